/*
 * Base for the app's activities. On create it installs a contrast provider for the widgets if none
 * exists, picks one of eight themes from the contrast, action bar and white flags, locks portrait
 * and, in release builds, marks the window secure. Each start re-reads the intent, rebuilds the
 * loading dialog and logs a screen hit under TAG. Each resume checks the session, registers the
 * activity as the error listener and recreates it if the contrast setting changed. Errors go
 * through handlerError to actions that show an animated error dialog and run a navigation step
 * when it is dismissed, and onDestroy closes any dialog still showing.
 */
package com.elroro.coreui.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreui.errorhandling.ErrorDialog
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.coreui.errorhandling.ErrorListener
import com.elroro.coreui.widgets.loadingcontroller.LoadingController
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.coreui.widgets.progressdialog.ProgressDialog
import com.elroro.coreutils.CoreUtils
import com.teldelix.widgets.provider.WidgetsIntegrator
import com.teldelix.widgets.provider.WidgetsProvider
import com.teldelix.widgets.utils.AccessibilityUtils

import java.util.Hashtable

import com.airbnb.lottie.LottieCompositionFactory

abstract class BaseActivity : AppCompatActivity(), ErrorListener {

    val preferences: PreferenceProvider by lazy {
        CoreIntegrator.getPreferenceProvider()
    }

    /**
     * Serves both as the log tag and as the analytics screen name; a null or empty value skips the
     * screen hit in onStart.
     */
    open var TAG: String? = null
    private var loadingDialog: LoadingController? = null
    /**
     * Read by createLoading on each onStart, so a value passed to setLoadingParams takes effect at
     * the next start; loading type 2 selects the translucent dialog style.
     */
    private var loadingParams: LoadingParams = LoadingParams(1)

    fun setLoadingParams(params: LoadingParams) {
        loadingParams = params
    }

    fun getLoadingDialog(): LoadingController? = loadingDialog
    var errorDialog: ErrorDialog? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Contrast state the current theme was built with; onResume compares it with the live setting
     * to decide whether to recreate.
     */
    private var isContrast = false

    /**
     * Together with hasActionBar this picks one of four style pairs in setAppTheme; subclasses
     * must set both before super.onCreate, since onCreate applies the theme.
     */
    open var useWhiteThemes: Boolean = false
    open var hasActionBar: Boolean = true
    var showItHere = false

    override fun attachBaseContext(base: Context) {
        // Passes the base context through the locale provider before the activity uses it.
        super.attachBaseContext(CoreIntegrator.getLocaleProvider().setLocale(base))
    }

    /**
     * Parse the intent of the activity
     */
    open fun parseIntent() {}

    /**
     * Set theme according to the accessibility setting (contrast)
     */
    open fun setAppTheme(accessibilityOn: Boolean) {
        // For example, contrast on, no action bar and white themes give the white contrast
        // NoActionBar style; setTheme has effect only before the layout is set.
        if (accessibilityOn) {
            if (hasActionBar) {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast else R.style.BrarotoContrast)
            } else {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast_NoActionBar else R.style.BrarotoContrast_NoActionBar)
            }
        } else {
            if (hasActionBar) {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite else R.style.Braroto)
            } else {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite_NoActionBar else R.style.Braroto_NoActionBar)
            }
        }
    }

    private fun registerScreenHit(screenName: String?) {
        if (screenName != null && screenName.isNotEmpty()) {
            CoreIntegrator.getAnalyticsProvider().registerScreenHit(screenName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The contrast chosen in AccessibilityActivity reaches AccessibilityUtils through the
        // widgets' provider.
        if (WidgetsIntegrator.INSTANCE == null) {
            // Set only when nothing else has installed a provider, so an existing one is kept; the
            // preference is read on every call, so a changed setting shows without reinstalling.
            WidgetsIntegrator.INSTANCE = object : WidgetsProvider {
                override fun isContrastEnabled() = CoreIntegrator.getPreferenceProvider()
                    .getBoolean(AccessibilityUtils.CONTRAST_PREFERENCE, false)
            }
        }
        isContrast = AccessibilityUtils.checkIfContrast(this)
        // Applied right after super.onCreate, so subclasses must set their content view only after
        // calling super.
        setAppTheme(isContrast)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (CoreIntegrator.getConfigProvider().isRelease) {
            // A secure window keeps its content out of screenshots and the recent-apps preview.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        resetTitle()
    }

    private fun resetTitle() {
        try {
            // Reads the label resource declared for this activity in the manifest; 0 means none,
            // so the current title is kept.
            val label = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).labelRes
            if (label != 0) {
                setTitle(label)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Failed to reset activity title")
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation; createLoading comes after it, so loading
        // params set while parsing apply to the new dialog.
        parseIntent()
        createLoading()
        registerScreenHit(TAG)
    }

    override fun onResume() {
        super.onResume()
        checkSession()
        // Re-registered on each resume so the activity in front receives reported errors.
        ErrorHandlerProvider.INSTANCE?.setListener(this)
        if (isContrast != AccessibilityUtils.checkIfContrast(this)) {
            // Rebuilds the activity with the new theme when contrast was toggled since it was
            // created.
            this.recreate()
        }
    }

    open fun checkSession() {
        if (CoreIntegrator.getSessionProvider().isSessionExpired) {
            errorTimeoutExitAction()
        }
    }

    private fun createLoading() {
        // Remembers whether the old dialog was visible so the replacement built here is shown
        // again; the old one is dismissed first so no stale dialog stays on screen.
        val wasShowing = loadingDialog?.isShowing == true
        hideLoading()
        loadingDialog = LoadingController(
            this,
            if (loadingParams.loadingType == 2)
                R.style.Braroto_Dialogs_Translucent
            else
                androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark,
            loadingParams
        )
        loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog?.setContentView(R.layout.fragment_dialog_loading)
        loadingDialog?.setCancelable(false)
        if (wasShowing) {
            showLoading()
        }
    }

    //Loading
    fun showLoading() {
        // Keeps show idempotent; before the first onStart there is no dialog and the call does
        // nothing.
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * CLOSE THE KEYBOARD
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Change the color of the status bar
     * @param color for the status bar
     */
    open fun statusBarColor(color: Int) {
        val window = this.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Luminance of 0.5 or above, for example white at 1.0, switches to dark status bar
                // icons; darker colors such as black at 0.0 clear the flags for light icons.
                // Assigning systemUiVisibility replaces every other flag.
                when (ColorUtils.calculateLuminance(color)) {
                    in 0.5..1.0 -> {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    else -> {
                        window.decorView.systemUiVisibility = 0
                    }
                }
            }
            // finally change the color
            window?.statusBarColor = color
        }
    }

    override fun onDestroy() {
        // Closes any dialog still showing before the window goes away.
        hideLoading()
        if (errorDialog?.isShowing == true) {
            errorDialog?.dismiss()
        }
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        super.onDestroy()
    }

    private fun addDismissHandler(dialog: ErrorDialog) {
        // Closes the error dialog after 5000 ms, which fires its dismiss listener and so the
        // action given to showDialogError, just as a user dismissal would.
        Handler().postDelayed(
            {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }, 5000
        )
    }

    /**
     * override from implemented ErrorListener serves to perform actions
     * depending on what was send the 'error.action' parameter
     */
    override fun handlerError(error: BaseError) {
        // BUSINESS_ACTION reuses the previous-screen behavior; any other action falls to
        // errorNotHandled, which logs the user out into a fresh task.
        when (error.action) {
            ModelAction.Acciones.EXIT_ACTION -> errorExitAction(error.popup)
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> errorPreviousScreenAction(error.popup)
            ModelAction.Acciones.BASE_SCREEN_ACTION -> errorBaseScreenAction(error.popup)
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> errorTimeoutExitAction()
            ModelAction.Acciones.BUSINESS_ACTION -> errorPreviousScreenAction(error.popup)
            else -> errorNotHandled()
        }
    }

    /*
     * Handling errors
     */
    fun errorExitAction(popup: PopupModel? = null) {
        // The block runs only once the dialog is dismissed, by the user or by the five-second
        // timer.
        showDialogError(popup) {
            CoreIntegrator.getCacheProvider().clearCacheSession()
            CoreIntegrator.getNavigationProvider().login(this)
            finish()
        }
    }

    /*
     * Handling errors
     */
    fun errorNotHandled(popup: PopupModel? = null) {
        showDialogError(popup) {
            CoreIntegrator.getCacheProvider().clearCacheSession()
            // The clear-task and new-task flags start login in a fresh task and drop the whole
            // back stack.
            CoreIntegrator.getNavigationProvider()
                .login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /*
     * Handling errors
     */
    fun errorPreviousScreenAction(popup: PopupModel? = null) {
        showDialogError(popup) { finish() }
    }

    /*
     * Handling errors
     */
    fun errorBaseScreenAction(popup: PopupModel? = null) {
        showDialogError(popup) {
            // Logged-in users simply return to the previous screen; anyone else is sent to login
            // in a fresh task.
            if (CoreUtils.session().isLogged) {
                finish()
            } else {
                CoreIntegrator.getNavigationProvider()
                    .login(this, listOf(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            finish()
        }
    }

    /*
     * Handling errors
     */
    fun errorTimeoutExitAction() {
        // Runs at once with no dialog, unlike the other error actions.
        CoreIntegrator.getCacheProvider().clearCacheSession()
        CoreIntegrator.getNavigationProvider().timeOut(this)
        finish()
    }

    /*
    * Handling errors
    */
    fun okHandling() {
        finish()
        CoreIntegrator.getNavigationProvider().ok(this)
    }


    /*
     * Dialogs handler
     */
    fun showDialogError(popup: PopupModel? = null, onDismiss: () -> Unit = {}) {
        // Posted to the UI thread so errors can be reported from background threads.
        runOnUiThread {
            // A dialog already up is replaced, so only the latest error stays visible; dismissing
            // it here also runs that dialog's own onDismiss action.
            if (errorDialog?.isShowing == true) {
                errorDialog?.dismiss()
            }
            errorDialog = ErrorDialog(this, popup)
            errorDialog?.let { dialog ->
                if (!dialog.isShowing) {
                    dialog.setCancelable(false)
                    dialog.setOnDismissListener { onDismiss() }
                    // The animation asset loads asynchronously; the dialog is shown only once it
                    // arrives and only if the activity is not finishing.
                    LottieCompositionFactory.fromAsset(this, "mobile-error-scene.json")
                        .addListener { lottieComposition ->
                            if (!isFinishing) {
                                dialog.show(lottieComposition)
                                addDismissHandler(dialog)
                            }
                        }
                }
            }
        }
    }

    /*
    * Dialogs handler
    */
    fun showProgressDialog(title: String? = null, description: String? = null) {
        // Each call overwrites the reference, so only the latest progress dialog can be closed
        // through dismissProgressDialog or onDestroy.
        progressDialog = ProgressDialog(this, title, description)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.let {
            it.dismiss()
        }
    }

    fun registerEvent(event: String, params: Hashtable<String, String>? = null) {
        // Params may be null; event and params go unchanged to the analytics provider.
        CoreIntegrator.getAnalyticsProvider().registerEvent(event, params)
    }

}
