/*
 * Drives the enterprise login UI from LoginViewModel events and LoginProvider lookups.
 * finishedAnimation records whether the pager is expanded. The first page choice expands it
 * through animateElementsUp, and a second tap on the open page, Back or onPause collapses it
 * again. onStart rebuilds the pager adapter from the current fingerprint, token and map flags, and
 * the fingerprint listener rebuilds it again when it falls back to the PIN. setupObservers turns
 * view-model events into navigation: contract choice, overview, provisioning, PIN recovery,
 * app-to-app and the loading overlay.
 */
package com.braroto.login.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.braroto.app2app.action.App2AppActivityAction
import com.braroto.login.R
import com.braroto.login.databinding.ActivityLoginBinding
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.presentation.adapters.LoginActivityPagerAdapter
import com.braroto.login.presentation.fragments.OfficesMapFragment
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.presentation.viewmodels.enterprise.LoginEnterpriseViewModel
import com.braroto.login.provider.LoginProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.utils.DeviceUtils

import es.nomasystems.util.digest.Util

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Enterprise login screen: the PIN (or fingerprint) page, the optional token generator and the
 * optional offices map in one pager, opened by the buttons under it.
 */
class LoginActivity : BaseActivity(), ViewPager.OnPageChangeListener, OfficesMapFragment.OfficesFragmentListener {
    override var TAG: String? = "BaseLogin"
    /**
     * Resolved lazily by Koin on first access.
     */
    private val loginProvider: LoginProvider by inject()
    /**
     * Koin's loginModule chooses the concrete class from the provider's login type; code here
     * casts to LoginEnterpriseViewModel only for enterprise-only calls.
     */
    private val mViewModel: LoginViewModel by viewModel()
    private lateinit var binding: ActivityLoginBinding

    /**
     * Replaced by every setupViewPager call and read by the button handlers and onPageSelected, so
     * onStart must have run before they do.
     */
    lateinit var mPagerAdapter: LoginActivityPagerAdapter
    var mapFragment: OfficesMapFragment? = null
    /**
     * True while the pager is expanded; selectPage, onBackPressed and showPin branch on it.
     */
    var finishedAnimation = false

    private val listenerFingerprint = object : FingerprintDialog.FingerprintAuthListener {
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
                val encrypted: ByteArray? =
                    Util.hexStr2bytes(CoreIntegrator.getPreferenceProvider().getForm("pin_key_name"))
                // With no crypto object or cipher the chain yields null and no login is attempted.
                val pinString = result.cryptoObject?.cipher?.doFinal(encrypted)?.toString(Charsets.UTF_8)
                if (pinString != null) {
                    mViewModel.fingerprintLogin(pinString)
                }
            } catch (e: Exception) {
                // A padding or block-size failure means the stored ciphertext did not decrypt, so
                // fingerprint login is switched off; any other failure falls back to the PIN page.
                if (e is IllegalBlockSizeException || e is BadPaddingException) {
                    mViewModel.setFingerprintActivated(false)
                } else {
                    showPin()
                }
            }
        }

        override fun showPin() {
            // The fingerprint page gives way to the PIN page until the next start.
            mViewModel.setFingerprintActivated(false)
            setupViewPager()
            // An expanded pager keeps its current page; a collapsed one goes to page 0, which also
            // expands it.
            if (!finishedAnimation) {
                selectPage(0)
            }
            binding.vpChoose.invalidate()
        }
    }

    override fun onBackPressed() {
        // Back first collapses an expanded pager; only a collapsed screen lets Back leave the
        // activity.
        if (finishedAnimation) {
            resetActivityPosition()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        supportActionBar?.hide()
        setLoadingParams(LoadingParams(1))
        // Provisioning is started on top without finishing this activity.
        if (!loginProvider.isProvisioned()) startActivity(loginProvider.provisionActivityIntent(this))
        if (intent.hasExtra(DEEP_LINK)) {
            // Kept on the view model and later handed to the error, contract-list and overview
            // intents.
            mViewModel.deepLink = intent.getParcelableExtra(DEEP_LINK)
        }
        binding.ibPin.setOnClickListener { selectPage(0) }
        binding.ibToken.setOnClickListener { selectPage(1) }
        // The map is the last page, so its index depends on which pages exist; count is read at
        // click time, after onStart has built the adapter.
        binding.ibMap.setOnClickListener { selectPage(mPagerAdapter.count - 1) }
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        mViewModel.onStart(DeviceUtils.getScreenSize(this), DeviceUtils.getDeviceDensity(this))
        // Fingerprint availability is checked again on each start, before the pager is rebuilt
        // from it.
        mViewModel.setFingerprintActivated(FingerprintUtils.isDeviceReadyForFingerprintAuth(this))
        setupViewPager()
        loginProvider.clearCacheSession()
    }

    override fun checkSession() {
        // no-op: no session yet on the login screen
    }

    override fun onPause() {
        super.onPause()
        // Collapsing on pause means the screen always comes back collapsed.
        resetActivityPosition()
    }

    override fun parseIntent() {
        super.parseIntent()
        // Opens the PIN page through the same path as a tap on its button.
        if (intent.getBooleanExtra(OPEN_LOGIN_KEYBOARD, false)) {
            binding.ibPin.performClick()
        }
    }

    /**
     * Opens the pager on the given page, or closes it when that page is already open.
     */
    private fun selectPage(page: Int) {
        // Example: with page 1 open and expanded, selectPage(1) collapses the pager, while
        // selectPage(0) switches pages.
        if (finishedAnimation && binding.vpChoose.currentItem == page) {
            resetActivityPosition()
        } else {
            if (!finishedAnimation) animateElementsUp()
            binding.vpChoose.setCurrentItem(page, true)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        binding.ibPin.isSelected = position == 0
        // Token and map buttons are marked only when their page exists, since otherwise index 1 or
        // the last index is another page.
        binding.ibToken.isSelected = mPagerAdapter.hasToken && position == 1
        binding.ibMap.isSelected = mPagerAdapter.hasOfficeMap && position == mPagerAdapter.count - 1
        // Each selection of page 0 registers a Login event with the provider.
        if (position == 0) loginProvider.registerEvent("Login")
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    /** The map opens while the map page is the selected one (its button stays so when onStart renews the pager). */
    override val isWaitingForMap: Boolean
        get() = binding.ibMap.isSelected

    /** Once the map opened, the pager goes back to the login page. */
    override fun onMapOpen() {
        binding.vpChoose.currentItem = 0
        binding.ibMap.isSelected = false
    }

    /**
     * Callers must check for API level M first, as the fingerprintDialogEvent observer does.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialog() {
        // The crypto object supplied here is the one whose cipher authenticated uses to decrypt
        // the stored PIN.
        FingerprintDialog.Builder()
            .withActivity(this)
            .withTitle(getString(R.string.fingerprint_access))
            .withDescription(getString(R.string.fingerprint_auth_dialog_description_login))
            .withNegativeButton(getString(R.string.accessibility_acceso_pin))
            .withShowPinOnNegative(true)
            .withCryptoObject(FingerprintUtils.getCryptoObjectToRecoverPin())
            .withCallback(listenerFingerprint)
            .show()
    }

    private fun animateElementsUp() {
        val set = ConstraintSet()
        set.clone(binding.clStartActivity)
        set.setVisibility(R.id.tvTooltip, View.GONE)
        set.setVisibility(R.id.vpChoose, View.VISIBLE)
        // beginDelayedTransition must run before applyTo so that the constraint change is
        // animated.
        TransitionManager.beginDelayedTransition(binding.clStartActivity)
        set.applyTo(binding.clStartActivity)
        binding.ivBackground.visibility = View.GONE
        finishedAnimation = true
    }

    /**
     * Reverses animateElementsUp: tooltip and background return, the pager hides and
     * finishedAnimation is cleared.
     */
    private fun resetActivityPosition() {
        val set = ConstraintSet()
        set.clone(binding.clStartActivity)
        set.setVisibility(R.id.tvTooltip, View.VISIBLE)
        set.setVisibility(R.id.vpChoose, View.GONE)
        TransitionManager.beginDelayedTransition(binding.clStartActivity)
        set.applyTo(binding.clStartActivity)
        binding.ivBackground.visibility = View.VISIBLE
        finishedAnimation = false
    }

    private fun setupViewPager() {
        // A fresh adapter picks up changed fingerprint, token and map flags; button visibility
        // then follows the adapter's own flags.
        mPagerAdapter = LoginActivityPagerAdapter(
            supportFragmentManager,
            mViewModel.fingerprintActivated.value,
            this,
            loginProvider.hasToken(),
            loginProvider.hasOfficeMap()
        )
        binding.ibToken.visibility = if (mPagerAdapter.hasToken) View.VISIBLE else View.GONE
        binding.ibMap.visibility = if (mPagerAdapter.hasOfficeMap) View.VISIBLE else View.GONE
        binding.vpChoose.adapter = mPagerAdapter
        // Removing before adding keeps exactly one registration of this listener across repeated
        // setups.
        binding.vpChoose.removeOnPageChangeListener(this)
        binding.vpChoose.addOnPageChangeListener(this)
    }

    internal fun errorLogin(incorrectPin: Boolean = false, showHelp: Boolean = false) {
        mViewModel.onErrorLogin()
        // The provider may return no intent, and then nothing is started.
        loginProvider.loginErrorActivity(this, incorrectPin, showHelp, mViewModel.deepLink)?.let {
            startActivity(it)
        }
    }

    /**
     * One contract is entered straight away (its stats call leads to the overview); with several
     * the user picks one in the contract list.
     */
    private fun loginSuccessful(identification: IdentificationEnterprise) {
        // Example: one contract is set as current and its stats are sent; zero contracts, or two
        // or more, open the contract list.
        if (identification.contractList.size == 1) {
            val contract = identification.contractList[0]
            loginProvider.setCurrentContract(contract)
            (mViewModel as? LoginEnterpriseViewModel)?.sendContractsStats(contract)
        } else {
            loginProvider.getContractsListActivityIntent(this, mViewModel.deepLink)?.let {
                startActivity(it)
                // Finishes only when a contract-list intent was returned.
                finish()
            }
        }
    }

    private fun setupObservers() {
        mViewModel.fingerprintDialogEvent.observe(this, Observer {
            // The event is consumed even below API M, where no dialog is shown.
            if (it?.getContentIfNotHandled() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showFingerprintDialog()
            }
        })

        // Only IdentificationEnterprise content leads anywhere; other content is consumed and
        // dropped.
        mViewModel.loginComplete.observe(this, Observer {
            (it?.getContentIfNotHandled() as? IdentificationEnterprise)?.let { identification ->
                loginSuccessful(identification)
            }
        })

        mViewModel.loginApp2AppComplete.observe(this, Observer {
            it?.getContentIfNotHandled()?.let { info -> App2AppActivityAction(this, info.data).execute() }
        })

        mViewModel.loginApp2AppError.observe(this, Observer {
            // The error content is treated as a URL and opened with an ACTION_VIEW intent.
            it?.getContentIfNotHandled()?.let { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        })

        mViewModel.pinRecoveryEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                loginProvider.pinRecoveryActivity(this)?.let { intent -> startActivity(intent) }
            }
        })

        mViewModel.goToProvision.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                loginProvider.provisionActivityIntent(this)?.let { intent -> startActivity(intent) }
            }
        })

        mViewModel.navigateToOverviewEvent.observe(this, Observer {
            // The activity's own deep link takes priority over the one in the event data, and then
            // the login screen closes.
            it.getContentIfNotHandled()?.let { data ->
                startActivity(loginProvider.overviewActivityIntent(this, mViewModel.deepLink?.toString() ?: data.deepLink, null, data.urlAd))
                finish()
            }
        })

        mViewModel.isLoading.observe(this, Observer {
            if (it) showLoading() else hideLoading()
        })
    }

    companion object {
        /**
         * Boolean extra read in parseIntent.
         */
        const val OPEN_LOGIN_KEYBOARD: String = "OPEN_LOGIN_KEYBOARD"

        const val TOKEN: String = "TOKEN"

        /**
         * Parcelable extra read in onCreate and stored as the view model's deepLink.
         */
        const val DEEP_LINK: String = "DEEP_LINK"
    }
}
