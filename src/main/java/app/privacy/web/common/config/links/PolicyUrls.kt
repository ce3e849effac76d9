/*
 * Holds no addresses of its own. Each companion call forwards to AgreementUrls, so a change made
 * there also reaches the dialog links.
 */
package app.privacy.web.common.config.links

import app.common.config.web.url.links.AgreementUrls

/**
 * The pages that the privacy dialog's links open: the same ones as the login and settings screens.
 */
class PolicyUrls {
    companion object {
        fun getAgreementUrl() = AgreementUrls.userAgreementUrl()

        fun getPrivacyUrl() = AgreementUrls.privacyPolicyUrl()
    }
}
