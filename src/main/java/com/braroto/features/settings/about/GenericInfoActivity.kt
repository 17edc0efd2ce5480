/*
 * Renders a page from intent extras: an optional action bar title, a plain content title and an
 * HTML body with clickable links. Senders put strings under the companion keys. onCreate copies
 * any present extras into fields, and loadContent then pushes those fields to the views. Missing
 * extras keep the defaults, which are an unchanged bar title and empty text.
 */
package com.braroto.features.settings.about

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem

import com.braroto.R
import com.elroro.coreui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_generic_info.*

class GenericInfoActivity : BaseActivity() {

    companion object {
        const val TITLE = "GenericInfoActivity.BundleParam.ActivityTitle"
        const val CONTENT_TITLE = "GenericInfoActivity.BundleParam.ContentTitle"
        const val CONTENT_BODY = "GenericInfoActivity.BundleParam.ContentBody"
        const val ACTIVITY_NAME = "GenericInfoActivity.ActivityName"
        /**
         * NAME_LEGAL_WARNING and NAME_FGD are the values senders pass under ACTIVITY_NAME.
         */
        const val NAME_LEGAL_WARNING = "Legal"
        const val NAME_FGD = "DepositsGuarantee"
    }

    /*************** LIFECYCLE  *******************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_info)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val intent = intent
        val bundle = intent.extras

        // CHECK BUNDLE DATA.
        if (bundle != null) {
            // Each key is checked separately, so an absent key keeps its field's default.
            if (null != bundle.getString(TITLE)) {
                activityTitle = bundle.getString(TITLE)
            }

            if (null != bundle.getString(CONTENT_TITLE)) {
                contentTitle = bundle.getString(CONTENT_TITLE) ?: ""
            }

            if (null != bundle.getString(CONTENT_BODY)) {
                contentBody = bundle.getString(CONTENT_BODY) ?: ""
            }


            // Replaces the inherited TAG with the caller's name, for example "Legal".
            bundle.getString(ACTIVITY_NAME)?.let {
                this.TAG = it
            }
        }

        loadContent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /*************** AUXILIARY  *******************************************************************/

    private var activityTitle: String? = null
    // These initialize at construction, before onCreate, so defaults hold until extras overwrite
    // them.
    private var contentTitle: String = ""
    private var contentBody: String = ""

    private fun loadContent() {
        activityTitle?.let{
            supportActionBar?.title = it
        }

        tvContentTitle.text = contentTitle

        // API 24+ uses the flagged overload. Older versions fall back to the single-argument one,
        // and both parse the body as HTML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContentBody.text = Html.fromHtml(contentBody, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvContentBody.text = Html.fromHtml(contentBody)
        }

        // Without this, anchors in the body render but ignore taps.
        tvContentBody.movementMethod = LinkMovementMethod.getInstance()

    }

}
