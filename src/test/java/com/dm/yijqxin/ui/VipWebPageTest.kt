/*
 * Opens the main activity through StandInRule and pushes the web route the way the home banner
 * does. It then calls the page's WebViewClient and WebChromeClient callbacks by hand through
 * Robolectric's WebView shadow to check how a failing sub-resource, a failing page load, a retry
 * with and without a network, and a finished load change what is shown. Last, it checks that back
 * is passed to the page's goBack handler first, and that the fragment leaves only once that
 * handler answers.
 */
package com.dm.yijqxin.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.dm.yijqxin.R
import com.dm.yijqxin.YjqxIndexAct
import com.dm.yijqxin.testing.StandInRule
import com.mm.pp.vv.ui.utils.PageRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import wendu.webviewjavascriptbridge.WVJBWebView

@RunWith(RobolectricTestRunner::class)
class VipWebPageTest {

    @get:Rule val standIn = StandInRule()

    /**
     * Set from openMain at the start of the test; it gives the running activity for system
     * services, strings and the back press.
     */
    private lateinit var app: ActivityController<YjqxIndexAct>



    @Test
    fun pageLoadsShowsTheErrorViewReloadsAndGoesBackInThePage() {
        app = standIn.openMain()
        // As the home banner opens it.
        PageRouter.lastJumpTime = 0
        // The route's path parameter is added to the web base address, as the loaded URL checked
        // below shows.
        PageRouter.push("/module_flavors/web_thrid", mapOf("path" to "/sh007/tab1?i=2"))
        // settle runs inside every poll, so queued main-thread work keeps moving until the web
        // fragment is on top of the router's stack.
        standIn.await { standIn.settle(); PageRouter.getTopFragment() is YjqxWebviewFragment }
        val page = PageRouter.getTopFragment()!!.requireView()
        val web = page.findViewById<WVJBWebView>(R.id.wv_king)
        val error = page.findViewById<View>(R.id.cl_neterror)
        // lastLoadedUrl records the argument of the last loadUrl on this WebView.
        assertEquals("https://h5.webapp.example/sh007/tab1?i=2", shadowOf(web).lastLoadedUrl)
        // Opening the page asks nothing of it.
        assertNull(shadowOf(web).lastEvaluatedJavascript)

        // A picture of the page that fails to load leaves the page as it is.
        shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            // Only the URL and isForMainFrame set this request apart from the page itself, and the
            // error argument is null, so the page can stay as it is only by judging the request.
            override fun getUrl() = Uri.parse("https://h5.webapp.example/a.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }, null)
        assertEquals(View.GONE, error.visibility)

        // -2 is WebViewClient.ERROR_HOST_LOOKUP. This older callback gets no request, only the
        // failing URL, which here is the page's own.
        shadowOf(web).webViewClient.onReceivedError(web, -2, "offline", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, web.visibility)

        val connectivity = app.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so that the same network can be put back before the second click.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // With no active network the click only shows the check_net_error toast. The reload count
        // of 1 after the second click shows that this first click reloaded nothing.
        error.performClick()
        assertEquals(app.get().getString(R.string.check_net_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, error.visibility)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        error.performClick()
        // reloadInvocations counts every reload() on this WebView during the test.
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertEquals(View.GONE, error.visibility)
        // The WebView's visibility is checked only after progress reaches 100, so the finished
        // load, not the click, is what is shown to bring the page back and hide pb_loadnet.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.pb_loadnet).visibility)

        // Back asks the page's goBack handler; "0" (no history of its own) leaves the page.
        app.get().onBackPressed()
        // The back press is turned into a script that calls the page's goBack handler. Until its
        // callback answers, the web fragment stays on top, as the next line checks.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"goBack\""))
        assertTrue(PageRouter.getTopFragment() is YjqxWebviewFragment)
        PageRouter.lastJumpTime = 0
        // evaluateJavascript hands its result over JSON-encoded, so a string "0" from the page
        // arrives with its quotes.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"0\"")
        // Runs the queued navigation before the top fragment is checked.
        standIn.settle()
        assertTrue(PageRouter.getTopFragment() !is YjqxWebviewFragment)
    }
}
