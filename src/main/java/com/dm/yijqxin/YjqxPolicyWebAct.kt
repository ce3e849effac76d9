/*
 * Full-screen web page reached through the ARouter path "/module_mine/index/secrets_hw";
 * YjqxSplashAct opens it for the agreement and privacy pages. onCreate first injects url from the
 * intent, then inflates the layout and sets up one WebView with JavaScript, DOM storage and mixed
 * content before loading url. Link navigations are reloaded in the same WebView by
 * PolicyWebClient. Back, the toolbar arrow or any key press closes the page.
 */
package com.dm.yijqxin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.ui.commo.ViewIds
import com.mm.pp.vv.ui.utils.ImmersiveHelper

@Route(path = "/module_mine/index/secrets_hw")
class YjqxPolicyWebAct : AppCompatActivity() {

    @Autowired
    @JvmField
    var url: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupWebView so that url holds the intent's extra rather than the empty
        // default.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.atelhlh)
        ImmersiveHelper.Companion.setup(this)
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        findViewById<Toolbar>(ViewIds.toolbar)?.setNavigationOnClickListener {
            finish()
        }
        findViewById<WebView>(ViewIds.webView).settings.apply {
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            // Lets HTTPS pages load HTTP subresources instead of blocking them.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        findViewById<WebView>(ViewIds.webView).webChromeClient = android.webkit.WebChromeClient()
        findViewById<WebView>(ViewIds.webView).webViewClient = PolicyWebClient()
        // Loads whatever injection left in url, so the page shown is the one the caller passed as
        // the "url" extra.
        findViewById<WebView>(ViewIds.webView).loadUrl(url)
    }

    /**
     * 按下Back键时
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * 按下任意键时关闭页面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes every key, so any key, volume keys included, closes the activity
        // instead of getting default handling.
        finish()
        return true
    }

    /**
     * 简单的WebViewClient
     */
    class PolicyWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Loading the URL here and returning true keeps followed links inside this WebView
            // instead of passing them to another app.
            view?.loadUrl(request?.url.toString())
            return true
        }

        /**
         * Older-API callback that reloads in the same WebView the same way.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
