/*
 * Screen that hosts the contracts fragment and turns the view model's event streams into
 * navigation: onboarding, fingerprint reinforcement, the overview, campaign web pages and internal
 * deep links. onCreate sets the layout, adds the fragment, subscribes to navigation and campaign
 * events, then builds the toolbar. A deep link taken from the launch intent is kept in deepLink
 * and wins over the link carried by the overview event. Closing the screen with back needs a
 * second press within two seconds of the first.
 */
package com.braroto.features.contractselector.presentation.activity

import android.app.ActivityManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.contractselector.presentation.fragment.ContractsFragment
import com.braroto.features.contractselector.presentation.viewmodel.ContractsViewModel
import com.alnezo.presentation.OnboardingActivity
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.webview.CustomWebViewActivity

import org.koin.android.viewmodel.ext.android.getViewModel

class ContractsActivity : BaseKoinActivity<ContractsViewModel>() {
  /**
   * Time in milliseconds of the last back press that only showed the exit toast; starting at zero,
   * the first press always shows the toast.
   */
  var lastExitTimestamp = 0L

  /**
   * Filled from the DEEP_LINK extra in parseIntent; when non-null it replaces the overview event's
   * own deep link.
   */
  var deepLink: Uri? = null

  override val mViewModel by lazy {
    getViewModel<ContractsViewModel>()
  }

  override var hasActionBar: Boolean = false
  override var useWhiteThemes: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_contracts)

    loadDefaultFragment()
    loadNavigationObservables()
    registerObservables()
    loadToolbar()
  }

  override fun parseIntent() {
    super.parseIntent()
    // A missing extra leaves any earlier deepLink value in place.
    val filter = intent.getParcelableExtra<Uri?>("DEEP_LINK")
    if (filter != null) {
      deepLink = filter
    }
  }

  private fun loadToolbar() {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.run {
      setDisplayShowTitleEnabled(false)
      // The Up button appears only when the global cache already holds a current contract;
      // pressing it goes through onBackPressed.
      showBackButtonIfHasCurrentContract(this)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun loadDefaultFragment() {
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.contractsFrameLayout, ContractsFragment.newInstance())
      .commit()
  }

  private fun loadNavigationObservables() {
    mViewModel.run {

      navigationAction.observe(this@ContractsActivity, Observer { event ->
        when (event.getContentIfNotHandled()) {
          is ContractsViewModel.ContractsNavigation.ShowFingerprint -> {
            startActivity(Intent(this@ContractsActivity, OnboardingActivity::class.java))
          }
          is ContractsViewModel.ContractsNavigation.ShowNotifications -> {
            startActivity(Intent(this@ContractsActivity, OnboardingActivity::class.java))
          }
          is ContractsViewModel.ContractsNavigation.ShowFingerprintReinforcement -> {
            startActivity(IntentHelper.fingerprintReinforcementActivity(this@ContractsActivity))
          }
          else -> Unit
        }
      })

      navigateToOverviewEvent.observe(this@ContractsActivity, Observer {
        it.getContentIfNotHandled()?.let { deepLinkData ->

          val deeplink = deepLink?.toString() ?: deepLinkData.deepLink

          startActivity(
            IntentHelper.overviewActivityIntent(
              this@ContractsActivity,
              deeplink,
              null,
              deepLinkData.urlAd
            )
          )
          // Finishing removes this selector, so going back from the overview does not return here.
          finish()
        }
      })

    }
  }

  // A second back press within two seconds closes the activity
  override fun onBackPressed() {
    // When a UI test monkey is driving the app, back presses are ignored entirely.
    if (!ActivityManager.isUserAMonkey()) {
      val now = System.currentTimeMillis()
      // Example: presses at 10000 and 11500 ms differ by 1500, under 2000, so the second finishes;
      // at 10000 and 12500 the second only resets the timer and shows the toast again.
      if (now - lastExitTimestamp < 2000) {
        finish()
      } else {
        lastExitTimestamp = now
        Toast.makeText(
            this,
            getString(R.string.toxo_confirm_exit),
            Toast.LENGTH_SHORT
        )
            .show()
      }
    }
  }

  private fun showBackButtonIfHasCurrentContract(toolbar: ActionBar) {
    toolbar.setDisplayHomeAsUpEnabled(GlobalCache.getInstance().currentContract != null)
  }

  private fun registerObservables() {
    mViewModel.run {
      transferAdvertisingEvent.observe(this@ContractsActivity, Observer { event ->
        event?.let {
          val campaign = event.getContentIfNotHandled()
          if (campaign != null) {
            val intent = Intent(this@ContractsActivity, CustomWebViewActivity::class.java)
            // The campaign URL and its JavaScript flag are passed as extras to the web view
            // screen.
            intent.putExtra("uri", campaign.url)
            intent.putExtra("allowJavaScript", campaign.enableJavascript)
            startActivity(intent)
          }
        }
      })

      openInternalCampaingDeepLink.observe(this@ContractsActivity, Observer { event ->
        event?.let {
          val deepLink = event.getContentIfNotHandled()
          if (deepLink != null) {
            // Implicit VIEW intent with the parsed link, so whichever component handles that URI
            // receives it along with the append-to-stack extra.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deepLink)
            intent.putExtra("BUNDLE_EXTRA_APPEND_TO_STACK", true)

            startActivity(intent)
          }
        }

      })
    }
  }
}
