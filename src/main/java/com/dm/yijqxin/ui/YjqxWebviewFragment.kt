/*
 * Hosts a bridge-enabled web page inside a routed fragment, with a progress bar and a tap-to-retry
 * error view. initViews builds the URL from the "path" argument, finds the three views and sets up
 * the web view. Views are found there rather than in onCreateView. A chrome client reveals the
 * page when progress reaches 100. The web view client switches to the error view when the main
 * frame fails. The page and the error view take turns being visible: showErrorView and reloadPage
 * toggle them, and the progress callback shows the page again. Back presses are forwarded to the
 * page through its "goBack" handler.
 */
package com.dm.yijqxin.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.R
import com.dm.player.utils.YjqxProgressView
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.BridgeRegisterHelper
import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "/module_flavors/web_thrid")
class YjqxWebviewFragment : BaseFragment() {

    /**
     * This is a String when the "path" argument is present. Otherwise it is the Int 1, which is
     * why the type is Any.
     */
    private val path: Any by lazy {
        arguments?.getString("path") ?: 1
    }

    private var webView: WVJBWebView? = null
    private var errorLayout: ConstraintLayout? = null
    private var progressView: YjqxProgressView? = null
    private var url = ""

    private fun initWebView() {
        // The bridge helper needs an attached fragment, so setup is skipped when the fragment has
        // no context.
        if (context == null) return
        webView?.run {
            // The ProgressChromeClient passed here drives the progress bar and reveals the page.
            BridgeRegisterHelper.register(this@YjqxWebviewFragment, this, ProgressChromeClient())
            settings.apply {
                allowFileAccess = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            BridgeRegisterHelper.setWebViewClient(
                this,
                object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        e: WebResourceError?
                    ) {
                        // A part of the page that fails (an image, a script) leaves the page shown.
                        if (request?.isForMainFrame == true) showErrorView()
                    }

                    // Older platforms use this callback, which gives no way to tell subresources
                    // apart, so every error shows the error view.
                    @Deprecated("Deprecated in Java")
                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        showErrorView()
                    }
                }
            )
            // The helper receives the URL built in initViews together with the fragment arguments.
            BridgeRegisterHelper.attach(this, this@YjqxWebviewFragment.url, arguments)
        }
    }

    /**
     * Back goes back in the page first, once it shows; the error view leaves at once.
     */
    override fun onBackPressed(): Boolean {
        if (webView?.visibility != View.VISIBLE) return false
        // The page answers "0" when it has no history of its own to go back to
        webView?.callHandler("goBack", null, WVJBWebView.WVJBResponseCallback {
            if (it == "0") {
                navigator().back()
            }
        })
        // The page's answer arrives later through the callback, so the press is reported as
        // handled whatever the page replies.
        return true
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the bar is hidden rather than filled. reloadPage makes it visible again.
            if (newProgress == 100) {
                progressView?.visibility = View.GONE
            } else {
                progressView?.setProgress(newProgress)
            }
            // Reveal the page once loading finishes, unless the error view is shown
            if (webView?.visibility == View.GONE && errorLayout?.visibility == View.GONE) {
                if (newProgress == 100) webView?.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    private fun showErrorView() {
        // The web view stays GONE after a retry until progress reaches 100 again, and only then
        // does the chrome client show it.
        errorLayout?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BridgeRegisterHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.c89umq, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is torn down together with the fragment's view. The fields still point to
        // it afterwards.
        webView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun initViews() {
        super.initViews()

        url = "https://h5.webapp.example" + path

        // These lookups need the view that onCreateView inflated, so initViews must run after
        // onCreateView.
        webView = view?.findViewById(R.id.wv_king)
        errorLayout = view?.findViewById(R.id.cl_neterror)
        progressView = view?.findViewById(R.id.pb_loadnet)

        initWebView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        errorLayout?.setOnClickListener {
            // A retry happens only when a network is active. Otherwise the error view stays and a
            // toast is shown.
            if (isNetworkAvailable(context)) {
                reloadPage()
            } else {
                showToast(R.string.check_net_error)
            }
        }

        view?.findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener {
            navigator().back()
        }
    }

    fun reloadPage() {
        errorLayout?.visibility = View.GONE
        progressView?.visibility = View.VISIBLE
        BridgeRegisterHelper.reload(webView)
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // When there is no active network, activeNetworkInfo is null and this returns false.
        return activeNetworkInfo?.isAvailable ?: false
    }
}
