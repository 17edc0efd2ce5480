/*
 * Runs the main signed-in screen: a toolbar, a navigation drawer whose header is bound to the view
 * model, and tabs that mirror a ViewPager. onCreate builds the views and subscribes to the view
 * model's one-shot events, which open other screens or recolour the correspondence badge in the
 * options menu. onResume refreshes contract, avatar, unread-count and user data, then acts on
 * deep-link and ad extras of the current intent. Each deep link string is opened once, tracked
 * through the handled set in GlobalCache. Leaving by back press needs two presses within two
 * seconds.
 */
package com.braroto.features.overview

import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.UriUtils
import com.braroto.databinding.ActivityOverviewBinding
import com.braroto.databinding.NavHeaderMainBinding
import com.braroto.features.overview.adapters.OverviewPagerAdapter
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.braroto.features.webview.WebViewActivity
import com.alnezo.presentation.OnboardingActivity
import com.elroro.CoreUtils
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.getViewModel

class OverviewActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set only by onCreateOptionsMenu, so it stays null until the options menu exists; the unread
     * observer skips the menu badge while it is null.
     */
    var menu: Menu? = null
    /**
     * Resolved on first use, which is setNavMenu inside onCreate, after super.onCreate has run.
     */
    private val mViewModel by lazy {
        getViewModel<OverviewViewModel>()
    }
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var lastExitTimestamp: Long = 0
    /**
     * Assigned in setViewPager; updateViewPagerPosition reads it, so onNewIntent depends on
     * onCreate having run first.
     */
    lateinit var adapter: OverviewPagerAdapter

    /**
     * Intent extra keys read by onCreate, onNewIntent, openLink and parseIntent.
     */
    companion object {
        const val SELECTED_TAB_ID = "SELECTED_TAB_ID"
        const val DEEP_LINK = "DEEP_LINK"
        const val URL_AD = "URL_AD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityOverviewBinding>(this, R.layout.activity_overview)

        loadToolbar()
        binding.lifecycleOwner = this
        setNavMenu()
        // Falls back to the account tab when the launching intent carries no tab extra.
        var selectedTabId = OverviewTabManager.ACCOUNT_TAB_ID
        intent?.apply {
            if (hasExtra(SELECTED_TAB_ID)) {
                selectedTabId = getIntExtra(SELECTED_TAB_ID, OverviewTabManager.ACCOUNT_TAB_ID)
            }
        }
        // The pager must exist before observers run, because the tab listener and
        // updateViewPagerPosition use the adapter.
        setViewPager(selectedTabId)
        setLoadingParams(LoadingParams(1))
        registerObservables()
        checkAvatar()
    }

    /**
     * A stored non-empty value becomes a Uri; null or empty posts null, so an avatar removed since
     * the last call is cleared on the next onResume.
     */
    private fun checkAvatar() {
        var avatar = CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR")
        if (avatar != null && avatar.isNotEmpty()) {
            val uri = Uri.parse(avatar)
            mViewModel.userAvatar.postValue(uri)
        } else {
            mViewModel.userAvatar.postValue(null)
        }
    }

    private fun loadToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Reads two extras from the given intent: a deep link string opened only if it is internal and
     * not yet marked handled, and an ad URL opened in WebViewActivity with JavaScript enabled.
     */
    private fun openLink(intent: Intent?) {
        intent?.run {
            if (hasExtra(DEEP_LINK)) {
                val deepLink = getStringExtra(DEEP_LINK)
                deepLink?.apply {
                    val uri = Uri.parse(deepLink)
                    if (!GlobalCache.getInstance().isDeeplinkHandled(deepLink)) {
                        if (UriUtils.isInternalDeeplink(uri)) {
                            // The link is marked handled before the screen starts, so a later
                            // onResume or the campaign observer will not open the same string
                            // again.
                            GlobalCache.getInstance().setDeeplinkHandled(deepLink)
                            startActivity(IntentHelper.openLink(uri))
                        }
                    }
                }
            }

            if (hasExtra(URL_AD)) {
                val url = getStringExtra(URL_AD)
                url?.let {
                    startActivity(
                        Intent(this@OverviewActivity, WebViewActivity::class.java).apply {
                            putExtra("uri", url)
                            putExtra("allowJavaScript", true)
                        }
                    )
                }
            }
            // Both extras are removed whether or not they were present or used, so the same intent
            // seen again on the next onResume triggers nothing.
            removeExtra(URL_AD)
            removeExtra(DEEP_LINK)
        }
    }

    /**
     * Asks for confirmation; both buttons log an event, and only the positive one clears the
     * session cache and restarts the start screen.
     */
    private fun performLogout() {
        AlertDialog.Builder(this, R.style.Braroto_Dialogs).setTitle(R.string.braroto_card_title)
            .setMessage(R.string.quit_app_confirmation).setPositiveButton(
                R.string.quit,
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface?, i: Int) {
                        registerEvent("AccPGLogoutYes")
                        GlobalCache.getInstance().clearCacheSession()
                        // CLEAR_TASK together with NEW_TASK drops the whole task, this activity
                        // included, so back cannot return to the signed-in screens.
                        startActivity(
                            IntentHelper.startActivityIntent(this@OverviewActivity)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }).setNegativeButton(R.string.dencline,
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    registerEvent("AccPGLogoutNo")
                    di?.dismiss()
                }
            }).show()
    }

    /**
     * Each observer calls getContentIfNotHandled, so an event already consumed is not replayed
     * when the LiveData re-delivers its last value.
     */
    private fun registerObservables() {
        mViewModel.navigationAction.observe(this, Observer {
            it.getContentIfNotHandled()?.let { overviewNavigation ->
                if (overviewNavigation is OverviewViewModel.OverviewNavigation.ShowFingerprint) {
                    startActivity(Intent(this, OnboardingActivity::class.java))
                } else if (overviewNavigation is OverviewViewModel.OverviewNavigation.ShowFingerprintReinforcement) {
                    startActivity(IntentHelper.fingerprintReinforcementActivity(this))
                } else if (overviewNavigation is OverviewViewModel.OverviewNavigation.ShowNotifications) {
                    startActivity(Intent(this, OnboardingActivity::class.java))
                }
            }
        })
        mViewModel.runIntentEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let { internalIntent ->
                startActivity(internalIntent)
            }
        })

        mViewModel.contractsNavigationEvent.observe(this, Observer {
            if (it?.getContentIfNotHandled() == true) {
                // This screen finishes before the contracts list starts, so back from that list
                // does not come back here.
                finish()
                startActivity(IntentHelper.getContractsListActivityIntent(this))
            }
        })

        // Same guard as openLink: a campaign link opens only if internal and not yet handled, and
        // is marked handled first.
        mViewModel.launchCampanaInternaEvent.observe(this, Observer { deepLink ->
            deepLink?.getContentIfNotHandled()?.run {
                val uri = Uri.parse(this)
                if (!GlobalCache.getInstance().isDeeplinkHandled(this)) {
                    if (UriUtils.isInternalDeeplink(uri)) {
                        GlobalCache.getInstance()
                            .setDeeplinkHandled(this)
                        startActivity(IntentHelper.openLink(uri))
                    }
                }
            }
        })

        // The payload is a map keyed by notification type; getValue requires a Signature entry and
        // throws if it is missing.
        mViewModel.unreadECorrespondence.observe(this, Observer {
            it?.apply {
                if (menu != null) {
                    menu?.findItem(R.id.actionCorrespondencia)?.let { menuItem ->
                        menuItem.actionView?.apply {
                            findViewById<TextView>(R.id.tvNotificationCount)
                                ?.let { tvNotificationCount ->
                                    tvNotificationCount.visibility =
                                        if (mViewModel.hasNotifications()) View.VISIBLE else View.GONE
                                    // Signature items take precedence: with 2 Signature and 5
                                    // Normal the badge reads "2"; with 0 Signature it reads the
                                    // Normal count.
                                    tvNotificationCount.text =
                                        if (mViewModel.hasNotificationsByType(OverviewViewModel.NotificationType.Signature)) {
                                            mViewModel.getNotificationsCountByType(OverviewViewModel.NotificationType.Signature)
                                                .toString()
                                        } else {
                                            mViewModel.getNotificationsCountByType(
                                                OverviewViewModel.NotificationType.Normal
                                            ).toString()
                                        }

                                    if (it.getValue(OverviewViewModel.NotificationType.Signature) > 0) {
                                        setNotificationBadgeRed()
                                    }
                                }
                        }
                    }
                }

                // Runs even when menu is null; the colour helpers search the activity view tree
                // and change nothing if no badge view is found.
                if (it.getValue(OverviewViewModel.NotificationType.Signature) > 0) {
                    setNotificationBadgeRed()
                } else {
                    setNotificationBadgeNormal()
                }
            }
        })
    }

    /**
     * Black text on the default counter background, the look used when no Signature notifications
     * are pending.
     */
    private fun setNotificationBadgeNormal() {
        findViewById<TextView>(R.id.tvNotificationCount)?.let { badge ->
            badge.setBackgroundResource(R.drawable.notification_counter)
            badge.setTextColor(ContextCompat.getColor(this, android.R.color.black))
        }
    }

    /**
     * The contract selector is clickable only with more than one contract; a null list counts as
     * 0, so 1 contract or none gives false.
     */
    private fun setCustomContractsButton() {
        val contractListSize = GlobalCache.getInstance().contractList?.size ?: 0
        mViewModel.contractData.postValue(GlobalCache.getInstance().currentContract)
        mViewModel.isContractClickable.postValue(contractListSize > 1)
    }

    /**
     * The drawer toggle drives the toolbar navigation icon; syncState aligns that icon with
     * whether the drawer is currently open.
     */
    private fun setNavMenu() {
        val toggle = object : ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            findViewById(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {}
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        // Inflated without attaching, then added as a header; the lifecycle owner lets the
        // header's LiveData bindings update while the activity lives.
        val binding: NavHeaderMainBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.nav_header_main,
            findViewById(R.id.navView), false
        )
        findViewById<NavigationView>(R.id.navView).addHeaderView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        findViewById<NavigationView>(R.id.navView).setNavigationItemSelectedListener(this)
    }

    /**
     * Red background with white text, used whenever Signature notifications are pending.
     */
    private fun setNotificationBadgeRed() {
        if (findViewById<TextView>(R.id.tvNotificationCount) != null) {
            findViewById<TextView>(R.id.tvNotificationCount).setBackgroundResource(R.drawable.notification_counter_red)
            findViewById<TextView>(R.id.tvNotificationCount).setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
        }
    }

    private fun setViewPager(selectedTabIndex: Int) {
        adapter = OverviewPagerAdapter(this, supportFragmentManager)

        findViewById<ViewPager>(R.id.vpOverview).apply {
            adapter = this@OverviewActivity.adapter
        }
        // Links tabs to the pager, so selecting a tab also moves the pager to that page.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.vpOverview))

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    adapter.getPageId(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        // Moves to the requested tab once the tabs have been built from the adapter.
        updateViewPagerPosition(selectedTabIndex)
    }

    /**
     * Converts a tab id to an adapter position, then selects that tab; getTabAt returns null for
     * an index outside the tab range.
     */
    private fun updateViewPagerPosition(selectedTabId: Int) {
        findViewById<TabLayout>(R.id.tabLayout).selectTab(
            findViewById<TabLayout>(R.id.tabLayout)
                .getTabAt(adapter.getItemPositionById(selectedTabId))
        )
    }

    override fun onBackPressed() {
        // An open drawer takes the back press and the screen stays.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (!ActivityManager.isUserAMonkey()) {
            // A second back press within two seconds closes the screen
            val now = System.currentTimeMillis()
            // Example: a press at 10000 ms shows the toast; a press at 11500 ms (1500 < 2000)
            // finishes; a press at 12500 ms instead shows the toast again and restarts the window.
            if (now - lastExitTimestamp < 2000L) {
                finish()
            } else {
                lastExitTimestamp = now
                Toast.makeText(this, getString(R.string.toxo_confirm_exit), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * The correspondence item uses a custom action view, which does not pass clicks to the menu
     * item, so the listener forwards them to onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_overview, menu)
        val menuItem = menu?.findItem(R.id.actionCorrespondencia)
        menuItem?.actionView?.run {
            setOnClickListener {
                onOptionsItemSelected(menuItem)
            }
        }

        // Stored so the unread observer can reach the badge inside the action view.
        this.menu = menu
        return true
    }

    /**
     * Returns true for every item, including ids not matched below, so no item selection is passed
     * on.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_operartions -> {
                startActivity(IntentHelper.getOperationBoxActivityIntent(this))
                mViewModel.contractData.value?.apply {
                    contractDenomination
                }
            }
            R.id.nav_security -> {
                registerEvent("AccPGMenuSeguridad")
                startActivity(IntentHelper.securitySettingsActivityIntent(this))
            }
            R.id.nav_about -> {
                registerEvent("AccPGMenuAcercaDe")
                startActivity(IntentHelper.aboutActivityIntent(this))
            }
            R.id.nav_customize_app -> {
                registerEvent("AccPGMenuPersonalizar")
                startActivity(IntentHelper.personalizeMenuActivityIntent(this))
            }
            R.id.nav_logout -> {
                registerEvent("AccPGMenuSalir")
                performLogout()
            }
        }
        return true
    }

    /**
     * setIntent is not called, so getIntent() in onResume still returns the launching intent and
     * this intent's deep-link and ad extras are not read; only the tab extra is handled here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.apply {
            if (hasExtra(SELECTED_TAB_ID)) {
                updateViewPagerPosition(getIntExtra(SELECTED_TAB_ID, -1))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionCorrespondencia -> {
                startActivity(IntentHelper.eCorrespondenceActivity(this@OverviewActivity))
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Sets the badge from the cached mail counter: 3 gives a visible "3", while no wrapper or 0
     * hides the badge with empty text.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        var notificationCount: Int? = null

        val pendingNotificationsItem = menu?.findItem(R.id.actionCorrespondencia)
        val notificationsCountWrapper =
            GlobalCache.getInstance()["CACHE_UNREAD_MAIL_COUNTER", UnreadNotificationWrapper::class.java]
        if (notificationsCountWrapper != null) {
            notificationCount = notificationsCountWrapper.counter
        }

        if (pendingNotificationsItem?.actionView?.findViewById<TextView>(R.id.tvNotificationCount) != null) {
            val hasPendingNotifications = notificationCount != null && notificationCount > 0

            pendingNotificationsItem?.actionView
                ?.findViewById<TextView>(R.id.tvNotificationCount)
                ?.text = if (hasPendingNotifications) {
                // Visibility is set inside the if expression, before the text assignment
                // completes.
                pendingNotificationsItem?.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.visibility =
                    View.VISIBLE
                notificationCount.toString()
            } else {
                pendingNotificationsItem?.actionView?.findViewById<TextView>(R.id.tvNotificationCount)?.visibility =
                    View.GONE
                ""
            }
        }
        // Asks for fresh counts; when they arrive, the unread observer can overwrite the text set
        // above with its own type-based counts.
        mViewModel.checkUnreadECorrespondence()

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Refreshes contract, unread, avatar and user data each time the screen returns, then handles
     * link extras of the current intent.
     */
    override fun onResume() {
        super.onResume()
        setCustomContractsButton()
        mViewModel.checkUnreadECorrespondence()
        checkAvatar()
        openLink(intent)
        mViewModel.updateUserData()
    }

    /**
     * Reads the deep link as a Uri parcelable rather than a string, opens it only if internal and
     * without the handled check, and removes the extra only when a Uri was found.
     */
    override fun parseIntent() {
        super.parseIntent()

        intent.getParcelableExtra<Uri>(DEEP_LINK)?.run {
            if (UriUtils.isInternalDeeplink(this)) {
                startActivity(IntentHelper.openLink(this))
            }
            intent.removeExtra(DEEP_LINK)
        }
    }

    override var TAG: String? = "GlobalPosition"

    override var hasActionBar: Boolean = false
}
