package com.braroto.features.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.coreui.base.BaseActivity

/**
 * Generic WebView activity in charge of loading the content by a given URL
 *
 * Decides the action according to the URL scheme when the user has
 * to navigate outside of this custom WebViewActivity.
 **/

class WebViewActivity : BaseActivity() {

    private val webView: WebView by lazy {
        findViewById<WebView>(R.id.web_view)
    }
    private val progressIndicator: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.web_view_progress_indicator_loading)
    }

    private var uri: Uri? = null
    private var allowJavascript = false
    private var nextIntent: Intent? = null

    /**
     * Checks if the URI matches a known prefix and, if so, performs the related action.
     * @return true if the URI was handled, false otherwise
     **/
    private fun checkUri(uri: Uri?): Boolean =
        UrlPrefixType.getPrefixTypeByUri(uri)?.let {
            this.uri = uri
            makeActionByPrefixType(it)
            true
        } ?: false

    /**
     * Loads the arguments from the intent.
     **/
    private fun loadArguments(intent: Intent?) {
        intent?.extras?.let { bundle ->
            uri = bundle.getString(BUNDLE_URL)?.let { strUri -> Uri.parse(strUri) }
            allowJavascript = bundle.getBoolean(BUNDLE_ALLOW_JAVASCRIPT)
            nextIntent = bundle.getParcelable(BUNDLE_NEXT_INTENT)
        }
    }

    private fun loadView() {
        loadArguments(intent)
        uri?.let { loadWebView(it.toString()) }
        supportActionBar?.setTitle(R.string.app_name)
    }

    /**
     * Configures the WebView depending on the SDK version.
     * Also, it can support the navigation to other URL using other scheme
     * different than `https`, `http` or `file`.
     **/
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String) {
        webView.settings.apply {
            javaScriptEnabled = allowJavascript
            setSupportMultipleWindows(true)
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                val extra = view.hitTestResult.extra
                    ?: return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                val uri = Uri.parse(extra)
                if (!checkUri(uri)) {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                checkUri(request?.url)

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                if (uri != null) checkUri(Uri.parse(url))
                else super.shouldOverrideUrlLoading(view, url)

            override fun onPageFinished(view: WebView?, url: String?) {
                progressIndicator.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }

        webView.loadUrl(url)
    }

    /**
     * Based on the schemes loaded inside the WebView, it will open the
     * intent that corresponds to homologous checking.
     * If any other protocol is different than those considered, the app returns to the main activity
     **/
    private fun makeActionByPrefixType(prefixType: UrlPrefixType?) {
        uri?.let { notNullUri ->
            navigateToByIntent(
                when (prefixType) {
                    UrlPrefixType.PHONE -> IntentHelper.getDialActionIntent(notNullUri)
                    UrlPrefixType.MAIL -> IntentHelper.getMailIntent(notNullUri)
                    UrlPrefixType.BRAROTO -> IntentHelper.openLink(notNullUri)
                    else -> IntentHelper.overviewActivityIntent(this) // back to main screen
                }
            )
        }
    }

    private fun navigateToByIntent(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        loadView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionContinue) {
            nextIntent?.let { navigateToByIntent(it) } ?: finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {
        const val BUNDLE_URL = "uri"
        const val BUNDLE_ALLOW_JAVASCRIPT = "allowJavaScript"
        const val BUNDLE_NEXT_INTENT = "nextIntent"
    }

    /**
     * Mapped prefixes having the enum type
     **/
    @Suppress("unused")
    enum class UrlPrefixType(val prefix: String) {
        PHONE("tel:"),
        MAIL("mailto:"),
        BRAROTO("braroto.empresas");

        companion object {
            fun getPrefixTypeByUri(uri: Uri?): UrlPrefixType? =
                values().firstOrNull { "$uri".startsWith(it.prefix) }
        }
    }
}
