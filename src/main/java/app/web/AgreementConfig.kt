package app.web

/**
 * The agreements that the VIP page links to.
 */
object AgreementConfig {
    private const val H5_HOST = "https://h5.webapp.example"

    @JvmStatic
    fun autoRenewUrl(): String = "$H5_HOST/auto_renew_agreement.html"

    @JvmStatic
    fun memberAgreementUrl(): String = "$H5_HOST/member_agreement.html"
}
