/*
 * Acts as the launch screen. It applies the theme, locale and light mode, schedules the Talratia
 * SDK start, makes sure a push token is stored, and then routes the user. A launch from a push
 * notification (extra "google.message_id") opens that notification's target, clearing the cached
 * session first if it has expired. Any other launch chooses between the carousel, provisioning and
 * the main start flow, based on provisioning state, the stored carousel version and data left by
 * an older version.
 */
package com.braroto.features.start

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.braroto.R
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.Braroto
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.notifications.MessagingService
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.preferences.PreferenceManager
import com.braroto.provision.viewmodels.ProvisionViewModel
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.coreutils.CoreUtils
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.google.firebase.iid.FirebaseInstanceId

class StartActivity : BaseViewModelActivity<ProvisionViewModel>() {

    private fun initTalratia() {
        // The SDK start is posted to this thread's looper, so it runs after onCreate returns
        // instead of inside it.
        Handler().post {
            TalratiaWrapper.getInstance().initSdK(this@StartActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that the views created there use it.
        setTheme(R.style.Braroto)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        CoreIntegrator.getLocaleProvider().setLocale(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setLoadingParams(LoadingParams(0))

        val prefManager = PreferenceManager(Braroto.application as Context)

        initTalratia()

        // A token is requested only when none is stored. The listener is scoped to this activity,
        // so it does not fire after the activity stops.
        if (PreferenceManager(Braroto.application as Context).firebaseToken.isNullOrEmpty()) {
            // Forzar generación del FCM Token si no está almacenado
            FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener(this) { instanceIdResult ->
                    // Se actualiza en las shared preferences
                    CoreIntegrator.getPreferenceProvider().saveFirebaseToken(instanceIdResult.token)
                }
        }

        if (intent.hasExtra("google.message_id")) {
            intent.extras?.let { bundle ->
                val notificationVO = MessagingService.getNotificationVO(this, bundle)

                val notificationIntent = MessagingService.getIntent(this, notificationVO)

                // An expired session's cache is cleared before the notification target opens.
                if (CoreIntegrator.getSessionProvider().isSessionExpired) {
                    GlobalCache.getInstance().clearCacheSession()
                }

                startActivity(notificationIntent)
                finish()
            }
        } else {
            // True only when an earlier run stored some version string.
            val hasCarouselVersion = CoreUtils.preferences().getForm("LAST_CARROUSEL_VERSION", "").length > 0
            // True unless the stored value is exactly "CARRUSEL_2_1"; an empty stored value also
            // gives true.
            val showCarousel = "CARRUSEL_2_1" != CoreUtils.preferences().getForm("LAST_CARROUSEL_VERSION", "")
            val carouselShowedBeforeInstalation: Boolean = CoreUtils.preferences().getBoolean("INSTALLATION_CAROUSEL_IS_VIEWED", false)
            // The current version is stored right away, so on the next launch showCarousel is
            // false.
            CoreUtils.preferences().storeForm("LAST_CARROUSEL_VERSION", "CARRUSEL_2_1")

            // Example: a provisioned device with an older stored version sees the carousel. A
            // provisioned device with no stored version sees it only if
            // INSTALLATION_CAROUSEL_IS_VIEWED is false; otherwise it falls through to the later
            // branches.
            if ((SessionUtil.isProvisioned && showCarousel && hasCarouselVersion) ||
                (SessionUtil.isProvisioned && showCarousel && !carouselShowedBeforeInstalation)
            ) {
                startActivity(IntentHelper.carruselActivityIntent(this))
            } else if (!SessionUtil.isProvisioned && !prefManager.hasOldDataFromVersion()) {
                startActivity(IntentHelper.provisionActivityIntent(this))
            } else {
                val hasOldData = prefManager.hasOldDataFromVersion()
                Log.d("StartActivity","hasOldData: $hasOldData")
                // When old data exists, PIN_LENGTH is stored as "4" before the start flow opens.
                if(hasOldData) NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH", 4.toString())
                startActivity(IntentHelper.startActivityIntent(this))

                // Only this branch finishes the activity; the carousel and provisioning branches
                // leave it on the back stack.
                finish()
            }
        }
    }

    /**
     * Overridden with an empty body, so no session check runs on this screen.
     */
    override fun checkSession() {}
}
