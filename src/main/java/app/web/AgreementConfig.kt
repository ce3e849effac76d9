/*
 * Returns two fixed page addresses from static functions, which Java code calls without going
 * through INSTANCE.
 */
package app.web

/**
 * The agreements that the VIP page links to.
 */
object AgreementConfig {
    @JvmStatic
    fun autoRenewUrl(): String = "https://h5.webapp.example/auto_renew_agreement.html"

    @JvmStatic
    fun memberAgreementUrl(): String = "https://h5.webapp.example/member_agreement.html"
}
