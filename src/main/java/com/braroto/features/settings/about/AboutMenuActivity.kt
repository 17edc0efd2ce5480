/*
 * Lists the about entries and sends the user to either the detail screen or a shared info screen.
 * onStart records a screen hit, and the click handlers record an event before navigating. The
 * legal and deposit guarantee entries both reuse GenericInfoActivity, passing a title, a content
 * title, an HTML body and a name under the keys in its companion object. That activity reads those
 * keys back, so the strings here must match them.
 */
package com.braroto.features.settings.about

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.elroro.coreui.base.BaseActivity

class AboutMenuActivity : BaseActivity() {

    /*************** LIFECYCLE  *******************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_menu)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.title_activity_about_menu)
    }

    override fun onStart() {
        super.onStart()

        // Placed in onStart, so a hit is logged each time the screen becomes visible again, not
        // only on first creation.
        AnalyticsUtil.registerScreenHit("About")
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

    /*************** NAVIGATION  ******************************************************************/

    @Suppress("UNUSED_PARAMETER")
    fun navigateToAbout(view: View) {
        // The event is sent before the activity starts, so it is logged even if navigation fails.
        AnalyticsUtil.registerEvent("AccItemProfileAcercaDeEstaApp")

        startActivity(IntentHelper.aboutDetailActivityIntent(this))
    }

    /**
     * Builds the legal warning page. The body template is filled with a privacy URL and a privacy
     * email as its two format arguments, in that order.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToLegal(view: View) {
        AnalyticsUtil.registerEvent("AccItemProfileAcercaDeLegal")

        val intent = IntentHelper.genericInfoActivityIntent(this)
        val bundle = Bundle()
        bundle.putString(GenericInfoActivity.TITLE,
                         resources.getString(R.string.title_activity_legal))
        bundle.putString(GenericInfoActivity.CONTENT_TITLE,
                         resources.getString(R.string.warning))
        bundle.putString(
                GenericInfoActivity.CONTENT_BODY,
                java.lang.String.format(resources.getString(R.string.legal_content_body),
                                        resources.getString(R.string.about_privacy_url_1),
                                        resources.getString(R.string.about_privacy_email_1)))
        // GenericInfoActivity uses this name as its TAG, so the info screen identifies itself as
        // "Legal".
        bundle.putString(
                GenericInfoActivity.ACTIVITY_NAME,
                GenericInfoActivity.NAME_LEGAL_WARNING)

        intent.putExtras(bundle)

        startActivity(intent)
    }

    /**
     * Builds the deposit guarantee page with the same keys as the legal page.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToFGD(view: View) {
        val intent = IntentHelper.genericInfoActivityIntent(this)
        val bundle = Bundle()
        bundle.putString(GenericInfoActivity.TITLE,
                         resources.getString(R.string.title_activity_fgd))
        bundle.putString(GenericInfoActivity.CONTENT_TITLE,
                         resources.getString(R.string.warning))
        // With no arguments, String.format still parses the template, so "%%" becomes "%" and any
        // specifier that needs an argument would throw.
        bundle.putString(
                GenericInfoActivity.CONTENT_BODY,
                java.lang.String.format(resources.getString(R.string.fgd_content_body)))
        bundle.putString(GenericInfoActivity.ACTIVITY_NAME,
                         GenericInfoActivity.NAME_FGD)

        intent.putExtras(bundle)

        startActivity(intent)
    }

}
