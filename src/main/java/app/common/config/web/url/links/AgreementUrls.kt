package app.common.config.web.url.links

/**
 * The user agreement and privacy policy pages that the login and settings screens open.
 */
object AgreementUrls {
    private const val H5_HOST = "https://h5.webapp.example"

    @JvmStatic
    fun userAgreementUrl(): String = "$H5_HOST/user_agreement.html"

    @JvmStatic
    fun privacyPolicyUrl(): String = "$H5_HOST/privacy_policy.html"
}
