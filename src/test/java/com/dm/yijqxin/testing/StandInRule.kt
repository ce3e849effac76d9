/*
 * Wraps one server, shared by every Robolectric test in the JVM, in a JUnit rule. The server is
 * created lazily on first access, which also sets the system properties for the base URL and the
 * https proxy. So start() or a rule's first use must come before the app's first request. before()
 * resets per-test state, after() closes the main screen that openMain opened, and the helpers run
 * the main looper so that view-model callbacks can land.
 */
package com.dm.yijqxin.testing

import android.os.Looper
import android.provider.Settings
import android.view.View
import com.dm.yijqxin.YjqxIndexAct
import com.dm.yijqxin.network.user.vm.YjqxUserViewModel
import com.mm.pp.vv.ui.utils.PageRouter
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/**
 * Runs the app against the stand-in server (stubs/standin) in a Robolectric test.
 *
 * Usage:
 *   @RunWith(RobolectricTestRunner::class)
 *   class AreaSomethingTest {
 *       @get:Rule val standIn = StandInRule()
 *
 *       @Test fun x() {
 *           val vm = YjqxUserViewModel()
 *           vm.sendSmsCode("13800000001")
 *           standIn.await { standIn.server.smsCode("13800000001") != null }
 *           vm.phoneLogin("13800000001", standIn.server.smsCode("13800000001"))
 *           standIn.await { vm.phoneLoginResult.value != null }   // UserSession now holds the token
 *       }
 *   }
 *
 * One server per JVM on a free 127.0.0.1 port; the app's base URL (system property
 * yjqx.base_url, read once by YjqxApiManager and YjqxApiManagerVip) points at it. Data stays in
 * memory per user for the whole run, so use a phone number of your own per test. Test-only calls on
 * standIn.server: smsCode(phone), setPaid(token, expiration), addMessage(token, title, content),
 * setFault(status) (0 drops connections, else that HTTP status; cleared after each test).
 * await { } runs the main looper (where view-model callbacks land) until the condition holds
 * (10 s at most, then fails). login(phone) logs in through the app's view model with the sent code.
 * openMain() opens the main screen (closed after the test unless the test closed it); tap(view)
 * taps and lets the looper run.
 * Before each test the rule gives the device an ANDROID_ID (Robolectric has none; the tourist login
 * sends it) and points ARouter and PrefsHelper, which keep the first test's Application, at this
 * test's one.
 */
class StandInRule : ExternalResource() {

    /**
     * Every instance returns the same companion server, so data set through it is seen by all
     * later tests.
     */
    val server: StandInServer get() = shared

    override fun before() {
        // A fault set in one test stays in force until the next test's before() clears it here.
        shared.setFault(null)
        val app = RuntimeEnvironment.getApplication()
        Settings.System.putString(app.contentResolver, Settings.System.ANDROID_ID, "robolectric")
        // Both static fields are overwritten through reflection, and a missing class or field
        // throws and fails the test's set-up.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        Class.forName("device.repository.PrefsHelper").getDeclaredField("context")
            .apply { isAccessible = true }.set(null, app)
    }

    /**
     * Holds only the controller from the latest openMain call.
     */
    private var main: ActivityController<YjqxIndexAct>? = null

    override fun after() {
        // takeUnless skips an activity that the test already destroyed; otherwise pause, stop and
        // destroy run in lifecycle order.
        main?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        main = null
    }

    /** Opens the main screen as the splash does; it is closed after the test. */
    fun openMain(): ActivityController<YjqxIndexAct> =
        Robolectric.buildActivity(YjqxIndexAct::class.java).setup().also { main = it }

    fun settle() {
        // Runs the tasks due within the next 50 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** A tap; PageRouter drops a jump within 500 ms of the last one, which a person never meets. */
    fun tap(view: View) {
        PageRouter.lastJumpTime = 0
        settle()
        // performClick returns false when the view has no click listener, so a tap on a view that
        // handles no clicks fails the test.
        assertTrue(view.performClick())
        settle()
    }

    fun login(phone: String) {
        // A fresh view model is made each time, so an earlier phoneLoginResult cannot satisfy the
        // wait.
        val vm = YjqxUserViewModel()
        vm.sendSmsCode(phone)
        await { server.smsCode(phone) != null }
        // The code is read from the server again once the await has seen it there.
        vm.phoneLogin(phone, server.smsCode(phone))
        await { vm.phoneLoginResult.value != null }
    }

    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked first, so a condition that already holds returns without
        // running the looper.
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("stand-in: condition not met in 10 s")
            // idle runs only the tasks due now, and the 10 ms sleep then gives background threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so even concurrent first uses start only one server.
         */
        private val shared: StandInServer by lazy {
            // Port 0 lets the system pick a free port, which baseUrl then reports.
            StandInServer(0).also {
                it.start()
                System.setProperty("yjqx.base_url", it.baseUrl())
                // The player's https requests to the videos' fixed host go to the stand-in as a
                // proxy, so none leaves the machine.
                System.setProperty("https.proxyHost", "127.0.0.1")
                // The proxy port is the server's own port, read from its base URL.
                System.setProperty("https.proxyPort", java.net.URI(it.baseUrl()).port.toString())
            }
        }

        /** Starts the stand-in (once) and points the base URL at it; for code outside a test rule. */
        @JvmStatic
        fun start(): StandInServer = shared
    }
}
