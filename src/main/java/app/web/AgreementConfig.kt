package app.web

import com.ralratec.cfleda.network.YjqxApiManager

/**
 * The agreements that the VIP page links to.
 */
object AgreementConfig {
    @JvmStatic
    fun autoRenewUrl(): String = "${YjqxApiManager.webUrl}/auto_renew_agreement.html"

    @JvmStatic
    fun memberAgreementUrl(): String = "${YjqxApiManager.webUrl}/member_agreement.html"
}
