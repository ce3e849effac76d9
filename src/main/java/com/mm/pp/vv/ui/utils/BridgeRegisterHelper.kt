/*
 * Lets a page's file input work through the hosting fragment. register wraps the chrome client so
 * that progress goes to the given client and a file request starts the system picker from the
 * fragment. The fragment must forward its onActivityResult here, which hands the picked file to
 * the page and drops the waiting callback. One callback is held at a time, and it is shared by
 * every page.
 */
package com.mm.pp.vv.ui.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import wendu.webviewjavascriptbridge.WVJBWebView

/**
 * Joins a web page's WVJBWebView to the fragment that shows it: the page's chrome client, the file
 * picker the page opens (started from the fragment, answered through onActivityResult), its web
 * client, the page's url and reloads.
 */
object BridgeRegisterHelper {
    /**
     * onActivityResult compares against this code to tell the picker's result apart from the
     * fragment's other results.
     */
    private const val REQUEST_FILE = 0x5742

    private var pendingFiles: ValueCallback<Array<Uri>>? = null

    fun register(fragment: Fragment, webView: WVJBWebView, client: WebChromeClient) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) =
                client.onProgressChanged(view, newProgress)

            override fun onShowFileChooser(
                view: WebView,
                callback: ValueCallback<Array<Uri>>,
                params: FileChooserParams
            ): Boolean {
                // Any chooser still waiting gets null, which ends its request, before the new
                // callback replaces it.
                pendingFiles?.onReceiveValue(null)
                pendingFiles = callback
                fragment.startActivityForResult(params.createIntent(), REQUEST_FILE)
                // Returning true tells the WebView that the request is taken and its callback will
                // be answered later.
                return true
            }
        }
    }

    fun setWebViewClient(webView: WVJBWebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    /**
     * The url already holds the page's path from the fragment's arguments.
     */
    fun attach(webView: WVJBWebView, url: String, arguments: Bundle?) {
        webView.loadUrl(url)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE) return
        // Only the single uri in data is passed on; a cancelled pick, or an OK result without
        // data, gives null, which means no file.
        val files = if (resultCode == Activity.RESULT_OK) data?.data?.let { arrayOf(it) } else null
        pendingFiles?.onReceiveValue(files)
        pendingFiles = null
    }

    fun reload(webView: WVJBWebView?) {
        webView?.reload()
    }
}
