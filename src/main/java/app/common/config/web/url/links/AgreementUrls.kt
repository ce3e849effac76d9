/*
 * Returns the two fixed agreement page addresses from static functions, so Java callers use
 * AgreementUrls.userAgreementUrl() directly without going through INSTANCE.
 */
package app.common.config.web.url.links

/**
 * The user agreement and privacy policy pages that the login and settings screens open.
 */
object AgreementUrls {
    @JvmStatic
    fun userAgreementUrl(): String = "https://h5.webapp.example/user_agreement.html"

    @JvmStatic
    fun privacyPolicyUrl(): String = "https://h5.webapp.example/privacy_policy.html"
}
