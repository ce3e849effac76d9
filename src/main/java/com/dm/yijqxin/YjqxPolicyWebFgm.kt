/*
 * Fragment form of the policy page, routed at "/module_mine/index/secrets", that shows url in a
 * WebView. onCreateView inflates the same layout as YjqxPolicyWebAct. onViewCreated then loads url
 * and installs FragmentWebClient so followed links stay in the view. Unlike the activity, it
 * changes no WebView settings, and its toolbar arrow calls navigator.goBack() instead of
 * finishing.
 */
package com.dm.yijqxin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.ui.commo.ViewIds
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_mine/index/secrets")
class YjqxPolicyWebFgm : BaseFragment() {

    @Autowired
    @Keep
    @JvmField
    var url: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.atelhlh, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    /**
     * requireView() succeeds here only because this runs from onViewCreated; called before the
     * view exists, it throws.
     */
    private fun setupWebView() {
        requireView().findViewById<Toolbar>(ViewIds.toolbar)?.setNavigationOnClickListener {
                        navigator.goBack()
        }
        requireView().findViewById<WebView>(ViewIds.webView).loadUrl(url)
        requireView().findViewById<WebView>(ViewIds.webView).webViewClient = FragmentWebClient()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Empty override that does not call the superclass, so hiding or showing this fragment
     * triggers nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 简单的WebViewClient
     */
    class FragmentWebClient : WebViewClient() {

        /**
         * Returning true after loading keeps followed links inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

}
