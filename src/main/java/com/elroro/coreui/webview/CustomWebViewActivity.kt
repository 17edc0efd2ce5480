/*
 * Shows a single web page whose URL, toolbar title and JavaScript setting come from Intent extras.
 * onCreate sets the layout and then calls loadView, which reads the extras through loadArguments
 * before it loads the page and sets the title. The WebView and progress bar are lazy, so they are
 * looked up on first use after setContentView. Selecting any options menu item closes the
 * activity.
 */
package com.elroro.coreui.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.elroro.R
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.operationsuccess.GenericSuccessViewModel

class CustomWebViewActivity : BaseViewModelActivity<GenericSuccessViewModel>() {
    private val webView: WebView by lazy { findViewById(R.id.custom_web_view) }
    private val progressIndicator: ProgressBar by lazy { findViewById(R.id.custom_web_view_progress_indicator_loading) }
    private var title: String? = null
    var uri: Uri? = null
    private var allowJavascript = false

    private fun loadArguments(intent: Intent?) {
        intent?.extras?.let {
            // Without a URL extra, uri stays null, no page is loaded, and only the title is set.
            uri = if (it.getString(BUNDLE_URL) != null) Uri.parse(it.getString(BUNDLE_URL)) else null
            // The app name is used only when the title key is missing or its value is null.
            title = it.getString(BUNDLE_TITLE, getString(R.string.app_name))
            allowJavascript = it.getBoolean(BUNDLE_ALLOW_JAVASCRIPT, false)
        }
    }

    private fun loadView() {
        loadArguments(intent)
        uri?.let { uri ->
            loadWebView(uri.toString())
        }
        supportActionBar?.title = title
    }

    private fun loadWebView(url: String) {
        webView.settings.apply {
            javaScriptEnabled = allowJavascript
            setSupportMultipleWindows(true)
        }
        webView?.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    // Hides the loading indicator when a page finishes loading, including pages
                    // reached by later navigation.
                    progressIndicator.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }
        webView?.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_web_view)
        loadView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        this.finish()
        return true
    }

    companion object {
        /**
         * Extra keys that callers must use when building the Intent that launches this activity.
         */
        const val BUNDLE_URL = "uri"
        const val BUNDLE_TITLE = "titleIntent"
        const val BUNDLE_ALLOW_JAVASCRIPT = "allowJavaScript"
    }
}
