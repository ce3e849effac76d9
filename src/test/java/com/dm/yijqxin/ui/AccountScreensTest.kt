/*
 * Drives the account pages behind the main screen's me tab the way a user would. It taps views
 * through StandInRule.tap and waits on toasts, on server state or on the top routed fragment.
 * Every test must call openMe first, since it sets app and me. openLogin and login then go through
 * the real login page and read the SMS code back from the server. Each test uses its own phone
 * number because the server keeps users for the whole run.
 */
package com.dm.yijqxin.ui

import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dm.yijqxin.R
import com.dm.yijqxin.YjqxIndexAct
import com.dm.yijqxin.YjqxPolicyWebAct
import com.dm.yijqxin.YjqxPolicyWebFgm
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.dm.yijqxin.session.UserSession
import com.dm.yijqxin.testing.StandInRule
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.PageRouter
import com.mm.pp.vv.ui.utils.data.MessageEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The account screens as the "me" tab of the main screen opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @get:Rule val standIn = StandInRule()

    /**
     * Set by openMe; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var app: ActivityController<YjqxIndexAct>
    private lateinit var me: BaseFragment


    /** Opens the main screen and taps the "me" tab. */
    private fun openMe() {
        app = standIn.openMain()
        standIn.tap(app.get().findViewById(R.id.tab_me))
        // The cast fails if the me tag holds a fragment of another type.
        me = app.get().supportFragmentManager.findFragmentByTag("/module_pure/me") as YjqxMeFragment
    }



    /**
     * Throws if no page has been routed yet.
     */
    private fun top(): BaseFragment = PageRouter.getTopFragment()!!

    private fun <T : View> find(id: Int, page: BaseFragment = top()): T = page.requireView().findViewById(id)

    private fun type(id: Int, text: String) = find<EditText>(id).setText(text)

    /**
     * Gives null when no dialog with the tag is attached.
     */
    private fun dialog(tag: String) = app.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun clipboard() = (RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** From the "me" tab, a tap on messages asks for a login first; returns the code the server sent. */
    private fun openLogin(phone: String): String {
        // The message button needs a login, so it routes to the login page and not to the message
        // list.
        standIn.tap(find(R.id.message_button, me))
        assertTrue(top() is YjqxLoginFragment)
        type(R.id.edit_phone, phone)
        standIn.tap(find(R.id.send_code_button))
        // The toast shows that the send succeeded, and only after that does the server hold a code
        // to return.
        standIn.await { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        return standIn.server.smsCode(phone)
    }

    /**
     * The default openLogin runs only when no code is passed, so a test that opened the login page
     * itself passes the code it got.
     */
    private fun login(phone: String, code: String = openLogin(phone)) {
        type(R.id.edit_code, code)
        find<CheckBox>(R.id.agree_check_box).isChecked = true
        standIn.tap(find(R.id.login_button))
        // Both must hold: the session is stored, and the login page is no longer on top.
        standIn.await { UserSession.isLoggedIn() && top() !is YjqxLoginFragment }
    }

    @Test
    fun loginWithTheSentCodeStoresTheUserAndGoesBack() {
        openMe()
        val code = openLogin("13800004001")
        // A countdown showing 60s shows that the send started the resend timer.
        standIn.await { find<TextView>(R.id.count_down_text).text == "60s" }
        // The privacy link of the agreement text opens the policy page with its url.
        val links = find<TextView>(R.id.agreement_text).text as Spanned
        PageRouter.lastJumpTime = 0
        // The last clickable span of the agreement text is the privacy link.
        links.getSpans(0, links.length, ClickableSpan::class.java).last().onClick(find(R.id.agreement_text))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(YjqxPolicyWebAct::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("url")!!.endsWith("privacy_policy.html"))

        login("13800004001", code)
        assertEquals("13800004001", UserSession.getUserInfo()?.phone)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongInputAndAWrongCodeAreRefused() {
        openMe()
        val code = openLogin("13800004002")
        // Seven digits are refused by toast before a code is sent, so the server holds no code for
        // that number.
        type(R.id.edit_phone, "1380000")
        standIn.tap(find(R.id.send_code_button))
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(standIn.server.smsCode("1380000"))

        type(R.id.edit_phone, "13800004002")
        type(R.id.edit_code, code)
        // The code is right but the agreement box is unchecked, so the login is refused by toast.
        standIn.tap(find(R.id.login_button))
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast())
        // Picks a code that is sure to differ from the sent one: 4321 if 1234 was sent, and 1234
        // otherwise.
        type(R.id.edit_code, if (code == "1234") "4321" else "1234")
        find<CheckBox>(R.id.agree_check_box).isChecked = true
        standIn.tap(find(R.id.login_button))
        // Fifty rounds of 50 ms looper time and a 20 ms real sleep give a wrong-code reply about a
        // second to land.
        repeat(50) { standIn.settle(); Thread.sleep(20) }
        assertFalse(UserSession.isLoggedIn())
        assertTrue(top() is YjqxLoginFragment)
    }

    @Test
    fun aPaidUserSeesTheBadgeAndTheContactNumberCopies() {
        openMe()
        // Held from before the login, and later checks read this same view object.
        val expire = find<TextView>(R.id.expire_text, me)
        login("13800004003")
        // A new user is unpaid, so the badge is hidden.
        assertEquals(View.GONE, find<View>(R.id.v_vip, me).visibility)

        // The reload that login started may answer after a later one, so each wait posts again
        // until the page shows the new state.
        standIn.server.setPaid(UserSession.getToken(), "2099-12-31 23:59:59")
        standIn.await { MessageEvent.post(3); find<View>(R.id.v_vip, me).visibility == View.VISIBLE }
        // The first expiration set above shows as the permanent label.
        assertEquals("有效期：永久", expire.text)
        standIn.server.setPaid(UserSession.getToken(), "2027-06-30 12:00:00")
        // A nearer expiration shows only its date part, without the time.
        standIn.await { MessageEvent.post(3); expire.text == "有效期：2027-06-30" }

        standIn.tap(find(R.id.contact_button, me))
        val phone = dialog("YjqxContactDialog")!!.requireView().findViewById<TextView>(R.id.tv_phone)
        standIn.tap(phone)
        // Tapping the number in the contact dialog copies exactly its text.
        assertEquals(phone.text.toString(), clipboard())
    }

    @Test
    fun settingsShowTheMaskedPhoneAndLogoutClearsTheSession() {
        openMe()
        login("13800004004")
        standIn.tap(find(R.id.setting_button, me))
        val settings = top() as ZxqxSettingFragment
        // The phone keeps its first three and last four digits, with four asterisks in between.
        assertEquals("138****4004", find<TextView>(R.id.tv_phone).text)

        standIn.tap(find(R.id.v_loginoff))
        val loginOff = dialog("YjqxLoginOffDialog")!!
        standIn.tap(loginOff.requireView().findViewById(R.id.copy_button))
        // The copy button of YjqxLoginOffDialog puts the contact address it shows on the
        // clipboard.
        assertEquals("contact@mail.example", clipboard())

        standIn.tap(find(R.id.tv_logout, settings))
        assertFalse(UserSession.isLoggedIn())
        assertNull(UserSession.getUserInfo())
        // Logging out clears the session and shows the settings page's login entry again.
        assertEquals(View.VISIBLE, find<View>(R.id.tv_login, settings).visibility)

        standIn.tap(find(R.id.v_argreement, settings))
        assertTrue(top() is YjqxPolicyWebFgm)
        // The agreement row routes to the policy page with the user agreement's url.
        assertTrue(top().requireArguments().getString("url")!!.endsWith("user_agreement.html"))
    }

    @Test
    fun messagesListTheUsersMessages() {
        openMe()
        login("13800004005")
        // The message is added before the tap, so the list's first load already holds it.
        standIn.server.addMessage(UserSession.getToken(), "欢迎", "欢迎使用衣橱")
        standIn.tap(find(R.id.message_button, me))
        val list = find<RecyclerView>(R.id.recycler_view)
        standIn.await { list.adapter!!.itemCount == 1 }
        // Settling lets the RecyclerView lay out its row, which findViewHolderForAdapterPosition
        // needs in order to return non-null.
        standIn.settle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("欢迎", row.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("欢迎使用衣橱", row.findViewById<TextView>(R.id.tv_content).text)
        assertEquals(View.GONE, find<View>(R.id.empty_view).visibility)
    }

    @Test
    fun anOrderIsListedAndItsRefundMarksItApplied() {
        openMe()
        login("13800004006")
        val pay = YjqxPayViewModel()
        // Creating a WeChat VIP order through the pay view model gives the account one order to
        // list.
        pay.loadWxVipOrderInfo(1, "月度会员")
        standIn.await { pay.wxVipInfo.value != null }
        standIn.tap(find(R.id.order_button, me))
        val orders = top() as YjqxOrderManagerFragment
        val list = find<RecyclerView>(R.id.recycler_view)
        standIn.await { list.adapter!!.itemCount == 1 }
        standIn.settle()
        fun row(id: Int) = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id)
        assertEquals("微信支付", row(R.id.tv_type).text)
        assertEquals(pay.wxVipInfo.value!!.order_no, row(R.id.tv_order_id).text)
        // A fresh order shows the refund request in its status column.
        assertEquals("申请退款", row(R.id.tv_status).text)

        standIn.tap(row(R.id.tv_status))
        assertTrue(top() is YjqxRefundFragment)
        assertEquals(pay.wxVipInfo.value!!.order_no, find<TextView>(R.id.tv_order_no).text)
        // A positive height shows that the submit button was laid out and not collapsed.
        assertTrue(find<View>(R.id.btn_submit).height > 0)
        type(R.id.edit_name, "张三")
        type(R.id.edit_phone, "12345")
        standIn.tap(find(R.id.btn_submit))
        // A five-digit phone gets the same refusal toast as on the login page.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        type(R.id.edit_phone, "13800004006")
        standIn.tap(find(R.id.btn_submit))
        standIn.await { dialog("YjqxRefundTipDialog") != null }
        standIn.tap(dialog("YjqxRefundTipDialog")!!.requireView().findViewById(R.id.btn_confirm))
        // Settling inside the condition gives each check the looper time to return to the order
        // page and rebind the row.
        standIn.await { standIn.settle(); top() === orders && row(R.id.tv_status).text == "已申请" }
    }
}
