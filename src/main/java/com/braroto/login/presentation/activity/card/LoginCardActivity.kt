/*
 * Runs the login start screen, which switches between a collapsed layout (tooltip, background and
 * fingerprint button) and an expanded layout showing the login ViewPager. The finishedAnimation
 * flag records which layout is visible. selectTab, the back button, onPause and a cancelled
 * fingerprint dialog toggle or reset that layout. LoginViewModel publishes wrapped events, and
 * setupObservers turns each event into navigation: overview, forced PIN change, PIN recovery,
 * provisioning, a deep link or an error screen. Fingerprint login follows one of two paths. The
 * normal path decrypts a stored PIN with the biometric cipher. The migration path re-saves a plain
 * PIN kept in preferences and then deletes it.
 */
package com.braroto.login.presentation.activity.card

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.braroto.login.R
import com.braroto.login.databinding.ActivityLoginCardBinding
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.adapters.LoginActivityPagerAdapter
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.braroto.login.utils.PermissionUtils
import com.alnezo.utils.FingerprintUtils
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.nomasystems.util.NomaLog
import com.elroro.utils.DeviceUtils

import es.nomasystems.util.digest.Util

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

import kotlin.text.Charsets

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class LoginCardActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    override var TAG: String? = "BaseLogin"
    private val loginProvider: LoginProvider by inject()
    private val liteLoginProvider: LiteLoginProvider by inject()
    private val mViewModel: LoginViewModel by viewModel()
    /**
     * Set by parseIntent from the DEEP_LINK extra and read after a successful login; the view
     * model receives its own copy in onCreate.
     */
    private var deepLink: Uri? = null

    lateinit var mPagerAdapter: LoginActivityPagerAdapter
    /**
     * True while the expanded pager layout is showing; only animateElementsUp sets it and only
     * resetActivityPosition clears it.
     */
    var finishedAnimation = false
    /**
     * Recomputed on every onStart by setPinFingerprintButton, and decides which listener and
     * crypto object the fingerprint dialog uses.
     */
    private var isFingerprintMigration = false

    /**
     * Listener for the normal path, where the PIN is already stored encrypted under the
     * fingerprint key.
     */
    val listenerFingerprint = object : FingerprintDialog.FingerprintAuthListener {
        override fun onCancel() {
            resetActivityPosition()
        }

        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            try {
                // The stored hex form is turned into bytes and decrypted by the cipher the
                // biometric prompt unlocked; if the crypto object or cipher is null, pinString is
                // null and no login is attempted.
                val encrypted: ByteArray? =
                Util.hexStr2bytes(CoreIntegrator.getPreferenceProvider().getForm("pin_key_name"))
                val pinString = result.cryptoObject?.cipher?.doFinal(encrypted)?.toString(Charsets.UTF_8)
                if (pinString != null) {
                    mViewModel.fingerprintLogin(pinString)
                }
            } catch (e: Exception) {
                // Only block-size and padding failures turn fingerprint login off, since the
                // stored PIN no longer matches the key. Any other exception shows the PIN page.
                if (e is IllegalBlockSizeException || e is BadPaddingException) {
                    NomaLog.warning("LoginActivity", "Error descifrando pin", e)
                    mViewModel.setFingerprintActivated(false)
                } else {
                    showPin()
                }
            }
        }

        override fun showPin() {
            // The guard matters because selectTab collapses the layout when it is already
            // expanded, so calling it unconditionally would undo an open PIN page.
            if (!finishedAnimation) {
                selectTab(findViewById(R.id.ibPin))
            }
            findViewById<ViewPager>(R.id.vpChoose).invalidate()
        }
    }

    /**
     * Listener for the migration path, used when hasFingerprintMigration found a legacy
     * fingerprint flag plus a plain PIN in preferences.
     */
    val listenerFingerprintMigration = object : FingerprintDialog.FingerprintAuthListener {
        override fun onCancel() {
            resetActivityPosition()
        }

        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            // The PIN is saved through the authenticated result before both legacy keys are
            // deleted, so that the next onStart finds no migration and uses the normal path.
            val pinString: String = preferences.getForm("PIN")
            FingerprintUtils.processSavePin(pinString, result)
            preferences.delete("FINGERPRINT_LOGIN")
            preferences.delete("PIN")
            mViewModel.fingerprintLogin(pinString)
        }

        override fun showPin() {
            if (!finishedAnimation) {
                selectTab(findViewById(R.id.ibPin))
            }
            findViewById<ViewPager>(R.id.vpChoose).invalidate()
        }
    }

    /**
     * Back first collapses the expanded layout; only from the collapsed layout does it leave the
     * activity.
     */
    override fun onBackPressed() {
        if (finishedAnimation) {
            resetActivityPosition()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoginCardBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_login_card)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        supportActionBar?.hide()
        setLoadingParams(
            LoadingParams(1)
        )
        // Provisioning is launched when needed, but this activity still finishes its own setup
        // below.
        if (!loginProvider.isProvisioned()) startActivity(loginProvider.provisionActivityIntent(this))
        setDeepLinkBundleToViewModel()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        val density = DeviceUtils.getDeviceDensity(this)
        val screenSize = DeviceUtils.getScreenSize(this)
        val permissions = PermissionUtils.setupPermissionState(this)
        // Screen size, density and permission state are handed to the view model before the views
        // read fingerprint state.
        mViewModel.onStart(screenSize, density, permissions)

        // These run on every onStart, so fingerprint availability and the pager adapter reflect
        // the current stored state after returning to the screen.
        setupViews()
        setupViewPager()
        loginProvider.clearCacheSession()
    }

    /**
     * Left empty so the base activity's session check does not run on this screen.
     */
    override fun checkSession() {
        // no-op
    }

    override fun onPause() {
        super.onPause()
        // The screen always comes back collapsed after a pause.
        resetActivityPosition()
    }

    /**
     * Gestiona que se tiene que hacer cuando pulsan en el botón Widget Pin.
     */
    fun selectTab(v: View) {
        // Acts as a toggle: collapsed expands and jumps to page 0, expanded collapses.
        if (!finishedAnimation) {
            animateElementsUp()
            registerEvent("AccLoginBotonPin")
            findViewById<ViewPager>(R.id.vpChoose).setCurrentItem(0, true)
        } else {
            resetActivityPosition()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        // Only page 0 logs the "Login" event through the provider.
        if (position == 0) {
            loginProvider.registerEvent("Login")
            val okPin: ImageButton = findViewById(R.id.ibPin)
            okPin.isSelected
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialogWithMigrationSupport() {
        // Both the listener and the crypto object come from the same flag: the migration path
        // needs a cipher that registers a PIN, and the normal path needs one that recovers it.
        val fingerprintListener: FingerprintDialog.FingerprintAuthListener =
            if (isFingerprintMigration) listenerFingerprintMigration else listenerFingerprint
        val cryptoObject =
            if (isFingerprintMigration) FingerprintUtils.getCryptoObjectToRegisterPin() else FingerprintUtils.getCryptoObjectToRecoverPin()
        FingerprintDialog.Builder()
            .withActivity(this)
            .withTitle(getString(R.string.fingerprint_access))
            .withDescription(getString(R.string.fingerprint_auth_dialog_description_login))
            .withNegativeButton(getString(R.string.accessibility_acceso_pin))
            .withShowPinOnNegative(true)
            .withCryptoObject(cryptoObject)
            .withCallback(fingerprintListener)
            .show()
    }

    override fun parseIntent() {
        super.parseIntent()
        // Opening the keyboard is done by simulating a tap on the PIN button.
        if (intent.getBooleanExtra(OPEN_LOGIN_KEYBOARD, false)) {
            findViewById<ImageButton>(R.id.ibPin).performClick()
        }

        // deepLink is only overwritten when the extra is present.
        intent.getParcelableExtra<Uri>(DEEP_LINK)?.let {
            deepLink = it
        }
    }

    private fun animateElementsUp() {
        val set = ConstraintSet()
        val view = findViewById<ConstraintLayout>(R.id.clStartActivity)

        // The current constraints are cloned and edited, and beginDelayedTransition is called
        // before applyTo so that the visibility change animates.
        set.clone(findViewById<ConstraintLayout>(R.id.clStartActivity))
        set.setVisibility(R.id.tvTooltip, View.GONE)
        set.setVisibility(R.id.vpChoose, View.VISIBLE)
        TransitionManager.beginDelayedTransition(view)
        set.applyTo(findViewById(R.id.clStartActivity))

        findViewById<ImageView>(R.id.ivBackground).visibility = View.GONE
        findViewById<LinearLayout>(R.id.fingerprintContainer).visibility = View.GONE

        finishedAnimation = true
    }

    private fun resetActivityPosition() {
        val set = ConstraintSet()
        val view = findViewById<ConstraintLayout>(R.id.clStartActivity)

        set.clone(findViewById<ConstraintLayout>(R.id.clStartActivity))
        set.setVisibility(R.id.tvTooltip, View.VISIBLE)
        set.setVisibility(R.id.vpChoose, View.GONE)
        TransitionManager.beginDelayedTransition(view)

        set.applyTo(findViewById(R.id.clStartActivity))

        findViewById<ImageView>(R.id.ivBackground).visibility = View.VISIBLE

        // The fingerprint container shows only when fingerprintActivated is exactly true; a null
        // value counts as not activated.
        findViewById<LinearLayout>(R.id.fingerprintContainer).visibility =
            if (mViewModel.fingerprintActivated.value == true) View.VISIBLE
            else View.GONE

        finishedAnimation = false
    }

    private fun startOverviewActivity() {
        startActivity(loginProvider.overviewActivityIntent(this))
        // finish removes the login screen from the back stack once the overview opens.
        finish()
    }

    private fun openForceChangePin(pin: List<Int>?) {
        startActivity(
            loginProvider.forceChangePinActivityIntent(
                this,
                pin as ArrayList<Int>
            )
        )
    }

    /**
     * Notifies the view model, then opens the provider's error screen only if it returns an
     * intent; the view model's deep link is passed, not the deepLink field.
     */
    internal fun errorLogin(incorrectPin: Boolean = false, showHelp: Boolean = false) {
        mViewModel.onErrorLogin()
        val errorIntent =
        loginProvider.loginErrorActivity(this, incorrectPin, showHelp, mViewModel.deepLink)
        if (errorIntent != null) {
            startActivity(errorIntent)
        }
    }

    /**
     * Priority order is forced PIN change, then deep link, then overview. A non-null openLink
     * result replaces the activity's intent and is started without finishing; a null result falls
     * through to the overview.
     */
    private fun loginSuccessful(forceChangePin: Boolean) {
        if (forceChangePin) {
            openForceChangePin(mViewModel.pin)
            return
        }

        deepLink?.let { uri ->
            intent = loginProvider.openLink(uri)
            intent?.let {
                startActivity(it)
                return
            }
        }

        startOverviewActivity()
    }

    /**
     * After a forced PIN change check, this acts only when deepLink carries a "data" query
     * parameter. That value is passed to startPagoSeguroActivityIntent, then deepLink is cleared
     * and the activity finishes.
     */
    private fun liteLoginSuccessful(forceChangePin: Boolean) {
        if (forceChangePin) {
            openForceChangePin(mViewModel.pin)
            return
        }

        deepLink?.let { uri ->
            uri.getQueryParameter("data")?.let { urlDeeplink ->
                liteLoginProvider?.startPagoSeguroActivityIntent(this, urlDeeplink, true)
                deepLink = null
                finish()
            }
        }
    }

    private fun setPinFingerprintButton() {
        val isDeviceReadyForFingerprint = FingerprintUtils.isDeviceReadyForFingerprintAuth(this)
        // ¿Es una migracion de huella dactilar?
        // True si la huella está activada en las preferencias, hay un pin guardado
        // en las preferencias y el dispositivo está configurado para usar la huella
        isFingerprintMigration = hasFingerprintMigration()
        // Fingerprint counts as activated if either condition holds, for example a device not
        // ready for fingerprint auth but with a pending migration.
        mViewModel.setFingerprintActivated(isDeviceReadyForFingerprint || isFingerprintMigration)
    }

    /**
     * All three must hold: the legacy flag is true, a non-empty PIN is stored, and the device is
     * configured for fingerprint.
     */
    private fun hasFingerprintMigration(): Boolean =
    preferences.getBoolean("FINGERPRINT_LOGIN", false) == true &&
        (preferences.getForm("PIN")?.isNotEmpty() == true) && FingerprintUtils.isDeviceConfiguredForFingerprint(
        this
    )

    private fun setupViewPager() {
        val hasToken = loginProvider.hasToken()
        val hasAutofill = loginProvider.hasOfficeMap()
        // Token and office map availability are read from the provider each time and passed to the
        // adapter.
        mPagerAdapter = LoginActivityPagerAdapter(
            supportFragmentManager,
            false,
            this,
            hasToken,
            hasAutofill
        )
        findViewById<ViewPager>(R.id.vpChoose).adapter = mPagerAdapter
        // Removing before adding keeps the activity registered once even though onStart calls this
        // repeatedly.
        findViewById<ViewPager>(R.id.vpChoose).removeOnPageChangeListener(this)
        findViewById<ViewPager>(R.id.vpChoose).addOnPageChangeListener(this)
    }

    private fun setDeepLinkBundleToViewModel() {
        if (intent.hasExtra(DEEP_LINK)) {
            mViewModel.deepLink = intent.getParcelableExtra(DEEP_LINK)
        }
    }

    private fun setupViews() {
        setPinFingerprintButton()
    }

    private fun setupObservers() {
        mViewModel.fingerprintDialogEvent.observe(
            this,
            Observer {
                // A null wrapper or already-consumed content counts as false, and the dialog also
                // needs API 23 or higher, as the dialog method requires.
                val shouldShowFingerprintDialog = it?.getContentIfNotHandled() ?: false
                if (shouldShowFingerprintDialog && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showFingerprintDialogWithMigrationSupport()
                }
            }
        )

        mViewModel.loginComplete.observe(
            this,
            Observer {
                it?.let {
                    it.getContentIfNotHandled()?.let { identification ->
                        loginSuccessful((identification as? IdentificationParticular)?.forcePinChange ?: false)
                    }
                }
            }
        )

        mViewModel.liteLoginComplete.observe(
            this,
            Observer {
                it?.let {
                    it.getContentIfNotHandled()?.let { identification ->
                        liteLoginSuccessful((identification as? IdentificationParticular)?.forcePinChange ?: false)
                    }
                }
            }
        )

        mViewModel.pinRecoveryEvent.observe(
            this,
            Observer {
                it?.let {

                    it.getContentIfNotHandled()?.let {
                        loginProvider.pinRecoveryActivity(this)?.let {
                            startActivity(it)
                        }
                    }
                }
            }
        )

        mViewModel.goToProvision.observe(
            this,
            Observer {
                it.getContentIfNotHandled()?.let {
                    loginProvider.provisionActivityIntent(this)?.let { startActivity(it) }
                }
            }
        )

        mViewModel.navigateToOverviewEvent.observe(
            this,
            Observer {
                it.getContentIfNotHandled()?.let {
                    // This route carries its own deep link and urlAd from the event and finishes
                    // the login screen after starting the overview.
                    val intent = loginProvider.overviewActivityIntent(this, it.deepLink, null, it.urlAd)
                    startActivity(intent)
                    finish()
                }
            }
        )

        mViewModel.isLoading.observe(
            this,
            Observer {
                // The view model's loading flag drives the base activity's loading indicator,
                // configured in onCreate.
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        )
    }

    companion object {
        /**
         * Intent extra keys: OPEN_LOGIN_KEYBOARD opens the PIN page on arrival and DEEP_LINK
         * carries the Uri to open after login.
         */
        const val OPEN_LOGIN_KEYBOARD: String = "OPEN_LOGIN_KEYBOARD"

        const val TOKEN: String = "TOKEN"

        const val DEEP_LINK: String = "DEEP_LINK"
    }
}
