/*
 * Walks the app's start sequence under Robolectric and checks where each consent choice leads.
 * Each test builds the splash or main activity and reaches the policy dialogs through
 * ShadowDialog.getLatestDialog. It then clicks their buttons and advances the main looper so that
 * delayed posts run. Robolectric only records started activities, so the tests read the recorded
 * intent and build the next activity from it themselves. Consent lives in LauncherSP, which is
 * reset before every test, and PageRouter.lastJumpTime is zeroed before router calls so that its
 * jump throttle never drops them.
 */
package com.dm.yijqxin

import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.privacy.web.common.config.links.PolicyUrls
import com.android.ps.impl.impl.PrivacyPolicyImpl
import com.android.ps.impl.ui.PolicyDialog
import com.android.ps.impl.ui.PolicyDialogLayout
import com.android.ps.impl.ui.PolicyUnAgreeDialog
import com.android.ps.impl.ui.view.DiscolorationTextView
import com.android.ps.impl.utils.LauncherSP
import com.android.ui.commo.ViewIds
import com.cp.sdk.common.gui.RoundRectLayout
import com.dm.yijqxin.testing.StandInRule
import com.dm.yijqxin.ui.YjqxDiyFragment
import com.dm.yijqxin.ui.YjqxFindFragment
import com.dm.yijqxin.ui.YjqxHomeFragment
import com.dm.yijqxin.ui.YjqxMeFragment
import com.mm.pp.vv.ui.utils.PageRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start path as the manifest joins it: splash, privacy dialog, second chance, launch image,
 * main screen with its tabs, and fragment routes.
 */
@RunWith(RobolectricTestRunner::class)
class ShellStartTest {

    /**
     * Before each test the rule clears any server fault and points ARouter's and PrefsHelper's
     * static context at this test's Application.
     */
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun setUp() {
        // Runs first, so every test starts after ARouter's background set-up is done or after the
        // 10 s wait has run out.
        awaitRouter()
        // LauncherSP is a singleton that outlives a test's Application.
        LauncherSP.setPrivacyAgreed(false)
    }

    @Test
    fun agreeingStoresConsentAndOpensTheHomeTab() {
        // setup() runs create, start and resume, and the policy dialog is already showing when it
        // returns.
        val splash = Robolectric.buildActivity(YjqxSplashAct::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PolicyDialog
        assertTrue(dialog.isShowing)

        dialog.layout.getAgreeBtn().performClick()
        // One second of looper time runs whatever the click posted with a delay up to that long.
        idle(1000)

        assertTrue(LauncherSP.isPrivacyAgreed())
        assertFalse(dialog.isShowing)
        // Only the recorded intent exists at this point; openNext builds the main activity from
        // it.
        val index = openNext(splash)
        val home = index.supportFragmentManager.findFragmentByTag("/module_flavors/home")
        // The home route's fragment is found with its path as the tag, and it must be the one on
        // screen.
        assertTrue(home is YjqxHomeFragment && home.isVisible)
    }

    @Test
    fun storedConsentSkipsTheDialog() {
        LauncherSP.setPrivacyAgreed(true)
        val splash = Robolectric.buildActivity(YjqxSplashAct::class.java).setup().get()
        // No dialog has been shown in this test, so the shadow's latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog())
        idle(1000)
        // nextStartedActivity removes the intent it returns, so each recorded start can be read
        // only once.
        assertEquals(YjqxIndexAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingOffersASecondChanceWhoseAgreeGoesOn() {
        val splash = Robolectric.buildActivity(YjqxSplashAct::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PolicyDialog).layout.getDisAgreeBtn().performClick()
        // The refusal shows the second-chance dialog, which takes the first dialog's place as the
        // latest one.
        val second = ShadowDialog.getLatestDialog() as PolicyUnAgreeDialog
        assertTrue(second.isShowing)

        second.layout.getAgreeBtn().performClick()
        idle(1000)

        assertTrue(LauncherSP.isPrivacyAgreed())
        assertEquals(YjqxIndexAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingTwiceEndsTheApp() {
        val splash = Robolectric.buildActivity(YjqxSplashAct::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as PolicyDialog).layout.getDisAgreeBtn().performClick()
        (ShadowDialog.getLatestDialog() as PolicyUnAgreeDialog).layout.getDisAgreeBtn().performClick()
        idle(1000)

        // Two refusals finish the splash without storing consent and without starting any
        // activity.
        assertTrue(splash.isFinishing)
        assertFalse(LauncherSP.isPrivacyAgreed())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun privacyLinkOpensThePolicyPage() {
        Robolectric.buildActivity(YjqxSplashAct::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PolicyDialog
        val text = dialog.findViewById<DiscolorationTextView>(R.id.tv_private_content)
        val spanned = text.text as Spanned
        // indexOf gives the offset of the privacy title. The span that starts exactly there is the
        // privacy link, and first() throws if no span does.
        val policyStart = spanned.indexOf("《隐私政策》")
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.getSpanStart(it) == policyStart }.onClick(text)

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(YjqxPolicyWebAct::class.java.name, intent.component!!.className)
        // The page is built from the recorded intent, so it gets the same extras that the link put
        // in.
        val page = Robolectric.buildActivity(YjqxPolicyWebAct::class.java, intent).setup().get()
        assertEquals(PolicyUrls.getPrivacyUrl(), page.url)
        // Both the page's url field and the last URL the shadow WebView loaded must be the privacy
        // address.
        assertEquals(PolicyUrls.getPrivacyUrl(), shadowOf(page.findViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
    }

    @Test
    fun tabsShowTheirPagesAndRoutedPagesGoBack() {
        val index = Robolectric.buildActivity(YjqxIndexAct::class.java).setup().get()
        val tabBar = index.findViewById<ViewGroup>(R.id.tab_bar)
        val pages = listOf(
            "/module_flavors/home" to YjqxHomeFragment::class.java,
            "/module_flavors/diy" to YjqxDiyFragment::class.java,
            "/module_flavors/find" to YjqxFindFragment::class.java,
            "/module_pure/me" to YjqxMeFragment::class.java
        )
        // Going from the last tab back to the first means every click moves to a different tab,
        // and the loop ends on home.
        for ((i, page) in pages.withIndex().reversed()) {
            tabBar.getChildAt(i).performClick()
            idle(0)
            for ((path, type) in pages) {
                val fragment = index.supportFragmentManager.findFragmentByTag(path)
                // Exactly one route may be shown. For tab i, its own path needs a visible fragment
                // of its own type, and every other path must be missing, of another type or
                // hidden.
                assertEquals(path == page.first, fragment != null && type.isInstance(fragment) && fragment.isVisible)
            }
        }

        // A fragment route with an @Autowired argument, pushed over the tabs and popped again.
        PageRouter.lastJumpTime = 0
        // Zeroing lastJumpTime just above keeps this push from being dropped as a jump made too
        // soon after the tab clicks.
        PageRouter.push("/vip/secret", mapOf("url" to "http://127.0.0.1/secret"))
        idle(0)
        // The value under the url key of the pushed map lands in the top page's url field.
        val web = PageRouter.getTopFragment() as YjqxPolicyWebFgm
        assertEquals("http://127.0.0.1/secret", web.url)
        assertFalse(index.supportFragmentManager.findFragmentByTag("/module_flavors/home")!!.isVisible)
        // The first back pops the routed page and shows home again. Only the second back, with no
        // route left, finishes the activity.
        index.onBackPressed()
        idle(0)
        assertTrue(index.supportFragmentManager.findFragmentByTag("/module_flavors/home")!!.isVisible)
        assertFalse(index.isFinishing)
        index.onBackPressed()
        assertTrue(index.isFinishing)
    }

    @Test
    fun aboutRouteShowsNameAndVersion() {
        Robolectric.buildActivity(YjqxIndexAct::class.java).setup()
        // Without this reset, the push could fall within 500 ms of an earlier jump and be dropped.
        PageRouter.lastJumpTime = 0
        PageRouter.push("/module_mine/index/about")

        // The about route starts an activity instead of pushing a fragment, so its intent is read
        // from the record.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val about = Robolectric.buildActivity(YjqxAboutUsAct::class.java, intent).setup().get()
        assertEquals("衣橱", about.findViewById<TextView>(R.id.about_app_name).text.toString())
        assertEquals("版本 1.0.0", about.findViewById<TextView>(R.id.about_version).text.toString())
        about.findViewById<TextView>(R.id.about_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun policyLayoutBuildsItsRoundedFormAndHighlightsOnlyTheTextsItHas() {
        val splash = Robolectric.buildActivity(YjqxSplashAct::class.java).setup().get()
        // The cancelable policy type builds the agree button as a RoundRectLayout and the refuse
        // button as a plain TextView.
        val rounded = PolicyDialogLayout(splash, null, PrivacyPolicyImpl.policyTypeCancelable)
        assertTrue(rounded.getAgreeBtn() is RoundRectLayout)
        assertTrue(rounded.getDisAgreeBtn() is TextView)

        // A layout that gives the full text and one highlight only.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.fullText, "请阅读《用户协议》")
            .addAttribute(R.attr.firstText, "《用户协议》").addAttribute(R.attr.highlightColor, "#00C2FE").build()
        val text = DiscolorationTextView(splash, attrs)
        val spanned = text.text as Spanned
        // The text before 《 is three characters long, so the single clickable span starts at
        // offset 3.
        assertEquals(3, spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().let { spanned.getSpanStart(it) })
        // A highlight that the text no longer holds.
        text.setHighlightText("欢迎《用户协议》", "《用户协议》", "《隐私政策》", Color.BLUE)
        // Only the first highlight occurs in the new text, so one span is made and the absent
        // second highlight is skipped.
        assertEquals(1, (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).size)
    }

    @Test
    fun routerOpensUrlsWithListsAndReplacesAPageJustPushed() {
        val index = Robolectric.buildActivity(YjqxIndexAct::class.java).setup().get()
        PageRouter.lastJumpTime = 0
        // An untyped pair whose value holds '_' is skipped; the typed one reaches the page.
        PageRouter.openUrl("/vip/secret?from=a_b&url_str=http%3A%2F%2F127.0.0.1%2Fa")
        idle(0)
        // The percent-encoded value arrives decoded in the page's url.
        assertEquals("http://127.0.0.1/a", (PageRouter.getTopFragment() as YjqxPolicyWebFgm).url)

        // Passing the path being replaced makes the new page take the place of the one just
        // pushed.
        PageRouter.replace("/vip/secret", mapOf("url" to "http://127.0.0.1/b", "tags" to listOf("x", "y")), "/vip/secret")
        idle(0)
        val page = PageRouter.getTopFragment() as YjqxPolicyWebFgm
        assertEquals("http://127.0.0.1/b", page.url)
        // A list of strings reaches the page's arguments as a string array list.
        assertEquals(arrayListOf("x", "y"), page.requireArguments().getStringArrayList("tags"))
        // A single back-stack entry shows that the replace swapped the page and did not stack a
        // second one.
        assertEquals(1, index.supportFragmentManager.backStackEntryCount)

        // back() runs with no context set, and the test passes only if it returns without
        // throwing.
        PageRouter.context = null
        PageRouter.back()
    }

    private fun openNext(splash: YjqxSplashAct): YjqxIndexAct {
        // A splash that started nothing gives null here, and the next line then fails.
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(YjqxIndexAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(YjqxIndexAct::class.java, intent).setup().get()
    }

    private fun idle(millis: Long) {
        // idleFor runs every task due within the given span of looper time; with 0 it runs only
        // the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * BaseApplication sets ARouter up on a thread of its own.
     */
    private fun awaitRouter() {
        // The private static field is read through reflection and polled every 10 ms until it is
        // set.
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
            .getDeclaredField("interceptorService").apply { isAccessible = true }
        val end = System.currentTimeMillis() + 10_000
        // After 10 s the loop gives up without an error, and the test goes on.
        while (field.get(null) == null && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
