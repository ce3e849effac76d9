package app.common.config.web.url.links

import com.ralratec.cfleda.network.YjqxApiManager

/**
 * The user agreement and privacy policy pages that the login and settings screens open.
 */
object AgreementUrls {
    @JvmStatic
    fun userAgreementUrl(): String = "${YjqxApiManager.webUrl}/user_agreement.html"

    @JvmStatic
    fun privacyPolicyUrl(): String = "${YjqxApiManager.webUrl}/privacy_policy.html"
}
