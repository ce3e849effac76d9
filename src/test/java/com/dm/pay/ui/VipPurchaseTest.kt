/*
 * Robolectric tests that drive the VIP page against the server that standIn runs. Each test logs
 * in its own phone number, so sessions and server records stay apart. It then opens the main
 * screen, pushes the VIP route and waits for the plans. The tests check plan texts, plan and
 * pay-way switching, the agreement link, a refused payment and a successful one, reading the
 * result dialog through its view binding.
 */
package com.dm.pay.ui

import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.web.AgreementConfig
import com.alipay.sdk.app.PayTask
import com.dm.yijqxin.R
import com.dm.yijqxin.YjqxIndexAct
import com.dm.yijqxin.databinding.PayResultDialogBinding
import com.dm.yijqxin.session.UserSession
import com.dm.yijqxin.testing.StandInRule
import com.dm.yijqxin.ui.YjqxPayResultDialog
import com.mm.pp.vv.ui.utils.PageRouter
import com.mm.pp.vv.ui.utils.data.MessageEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    /**
     * The rule provides login, the main screen, taps, settling, waiting, and the server whose
     * records the tests read.
     */
    @get:Rule val standIn = StandInRule()

    private lateinit var app: ActivityController<YjqxIndexAct>


    /** Logs in, opens the main screen and then the VIP page as the tabs do, with its plans shown. */
    private fun openVipPage(phone: String): YjqxVipFragment {
        standIn.login(phone)
        app = standIn.openMain()
        PageRouter.lastJumpTime = 0
        PageRouter.push("/qmdr_mine/vip")
        // Each check settles pending work first; the page counts as ready once name3 has text.
        standIn.await { standIn.settle(); (PageRouter.getTopFragment() as? YjqxVipFragment)?.view?.let { text(it, R.id.name3) != "" } == true }
        return PageRouter.getTopFragment() as YjqxVipFragment
    }


    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun tap(view: View, id: Int) = standIn.tap(view.findViewById(id))

    /**
     * Null until a dialog with the tag YjqxPayResultDialog has been added and has a view, which is
     * why the tests poll it with await.
     */
    private fun resultDialog(): PayResultDialogBinding? =
        (app.get().supportFragmentManager.findFragmentByTag("YjqxPayResultDialog") as? YjqxPayResultDialog)
            ?.view?.let { PayResultDialogBinding.bind(it) }

    @Test
    fun plansShowTheStandInsPackages() {
        val page = openVipPage("13900000701").requireView()
        // The plans must appear in slots 1 to 3, with names and prices in matching positions.
        assertEquals(listOf("月度会员", "季度会员", "年度会员"), listOf(R.id.name1, R.id.name2, R.id.name3).map { text(page, it) })
        assertEquals(listOf("18", "48", "128"), listOf(R.id.money1, R.id.money2, R.id.money3).map { text(page, it) })
        assertEquals(listOf("30.00", "元"), listOf(text(page, R.id.price1), text(page, R.id.unit1)))
        // The tip matches the first plan's price of 18, shown with two decimals.
        assertEquals("VIP会员试用仅需18.00元", text(page, R.id.vip_tip))
        // The default pay way of the data is Alipay.
        assertTrue(page.findViewById<CheckBox>(R.id.alipay).isChecked)
    }

    @Test
    fun choosingAPlanAndAPayWay() {
        val page = openVipPage("13900000702").requireView()
        // The first plan renews itself: its agreement texts name both agreements.
        assertEquals("我已阅读并同意《会员协议》与《自动续费协议》，确认开通该套餐", text(page, R.id.tv_agreement_desc2))
        assertEquals("开通月度会员", text(page, R.id.btn_pay_vip))
        // Tapping the second plan updates both the button and the agreement text, and the renewal
        // agreement drops out.
        tap(page, R.id.type2)
        assertEquals("开通季度会员", text(page, R.id.btn_pay_vip))
        assertEquals("我已阅读并同意《会员协议》，确认开通该套餐", text(page, R.id.tv_agreement_desc2))
        // Tapping the row background ticks the second pay way and unticks the first, so the two
        // boxes act as one choice.
        tap(page, R.id.wechat_bg)
        assertTrue(page.findViewById<CheckBox>(R.id.wechat).isChecked)
        assertTrue(!page.findViewById<CheckBox>(R.id.alipay).isChecked)
        // WeChat is not installed on this device.
        page.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        tap(page, R.id.btn_pay_vip)
        assertEquals("未安装微信~", ShadowToast.getTextOfLatestToast())

        // The agreement link opens the agreement page with its url.
        val agreement = page.findViewById<TextView>(R.id.tv_agreement_desc2).text as android.text.Spanned
        PageRouter.lastJumpTime = 0
        // Clicks the first link span in the agreement text, as a user's tap would.
        agreement.getSpans(0, agreement.length, ClickableSpan::class.java)[0].onClick(page)
        standIn.settle()
        assertEquals(AgreementConfig.memberAgreementUrl(), PageRouter.getTopFragment()!!.requireArguments().getString("url"))
    }

    @Test
    fun refusedPaymentShowsTheFailureAndLogsIt() {
        val page = openVipPage("13900000703").requireView()
        // Paying with the agreement unticked asks first; its button ticks the box and pays.
        tap(page, R.id.btn_pay_vip)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.agree_layout).visibility)
        tap(page, R.id.btn_pay_vip2)
        assertTrue(page.findViewById<CheckBox>(R.id.checkbox).isChecked)

        // No answer is queued on PayTask here, unlike in the success test, and the test waits for
        // the result dialog to be added.
        standIn.await { standIn.settle(); resultDialog() != null }
        assertEquals(View.VISIBLE, resultDialog()!!.failureView.visibility)
        // The log gets its own wait, because it may appear after the dialog does.
        standIn.await { standIn.server.payLogs(UserSession.getToken()).isNotEmpty() }
        // single() also checks that exactly one log entry was written.
        assertEquals("6001", standIn.server.payLogs(UserSession.getToken()).single()["code"])
    }

    @Test
    fun paymentMadeGoodByTheTestShowsTheSuccess() {
        val page = openVipPage("13900000704").requireView()
        val events = mutableListOf<Int>()
        // The activity is the owner, so codes posted while it is active are collected.
        MessageEvent.observe(app.get()) { events += it }
        // The stand-in answers the order with the user's expiry, set here as a paid order would.
        standIn.server.setPaid(UserSession.getToken(), "2099-12-31 23:59:59")
        // Queues 9000 as the next payment result, which this test expects to show as success.
        PayTask.answerNextPayment("9000")
        page.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        tap(page, R.id.btn_pay_vip)

        standIn.await { standIn.settle(); resultDialog() != null }
        assertEquals(View.VISIBLE, resultDialog()!!.successView.visibility)
        // Only the date part of the expiry set above is shown.
        assertEquals("VIP会员有效期至2099-12-31", resultDialog()!!.expireText.text.toString())
        // Success posts exactly one event, code 3.
        assertEquals(listOf(3), events)
        assertTrue(standIn.server.payLogs(UserSession.getToken()).isEmpty())
        // Its button leaves the VIP page.
        PageRouter.lastJumpTime = 0
        resultDialog()!!.cancelButton.performClick()
        standIn.settle()
        assertTrue(PageRouter.getTopFragment() !is YjqxVipFragment)
    }
}
