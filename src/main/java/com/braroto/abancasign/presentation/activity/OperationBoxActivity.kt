/*
 * Hosts the operation mailbox: a toolbar with the contract name as subtitle, a tabbed pager of
 * sign lists, and observers on the view model. Sign and cancel events get their title resource
 * here and are then passed to the base class to open the success screen. A boolean event blocks or
 * restores touch input on the whole window, and a clear event rebuilds the pager. onCreate sets
 * the layout before loadView, because every view lookup depends on it.
 */
package com.braroto.abancasign.presentation.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.abancasign.presentation.adapter.SignPagerAdapter
import com.braroto.abancasign.presentation.model.OperationSuccessWrapper
import com.braroto.abancasign.presentation.viewmodel.OperationBoxViewModel
import com.braroto.abancasign.provider.SignBoxIntegrator
import com.elroro.coreui.base.Event
import com.braroto.braroto_sign.R
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.viewModel

class OperationBoxActivity : BaseOperationActivity() {

    override var hasActionBar: Boolean = false

    override var useWhiteThemes: Boolean = false

    /**
     * Obtained through Koin and tied to this activity.
     */
    private val viewModel: OperationBoxViewModel by viewModel()

    private fun loadPager() {
        val signPager = findViewById<ViewPager>(R.id.signPager)
        // A fresh adapter replaces the pager content, and the tabs are then bound again to the
        // same pager.
        signPager.adapter = SignPagerAdapter(this, supportFragmentManager)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(signPager)
    }

    private fun loadToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_signbox))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(resources.getText(R.string.mailbox_operation))
            // The subtitle is null when no integrator instance exists.
            subtitle = SignBoxIntegrator.instance?.getContractName()
            elevation = 0f
        }
    }

    private fun loadView() {
        loadToolbar()
        loadPager()
        setupObservers()
    }

    private fun setupObservers() {
        with(viewModel) {

            onSignSuccess.observe(
                this@OperationBoxActivity, Observer { event: Event<OperationSuccessWrapper>? ->

                    event?.getContentIfNotHandled()?.apply {
                        // Sets the title resource that setOperationSuccess later resolves with
                        // getString.
                        operationTitle = R.string.operation_authorised
                        this@OperationBoxActivity.setOperationSuccess(this)
                    }

                }
            )

            onCancelSuccess.observe(
                this@OperationBoxActivity, Observer { event: Event<OperationSuccessWrapper>? ->

                    event?.getContentIfNotHandled()?.apply {
                        // Same as the sign path, but with the cancelled title.
                        this.operationTitle = R.string.operation_cancelled
                        this@OperationBoxActivity.setOperationSuccess(this)
                    }

                }
            )

            onDisableTouchListeners.observe(
                this@OperationBoxActivity, Observer { event: Event<Boolean>? ->
                    event?.getContentIfNotHandled()?.let {
                        // true sets FLAG_NOT_TOUCHABLE so the window ignores all touches, and
                        // false clears it. If the clearing event never arrives, the screen stays
                        // unresponsive.
                        if (it) {
                            window.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }
                    }
                }
            )

            clearOperationList.observe(this@OperationBoxActivity, Observer {
                it.getContentIfNotHandled()?.let{
                    // The event's payload is ignored, and any unhandled content triggers a full
                    // pager reload.
                    this@OperationBoxActivity.loadPager()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation_box)
        loadView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar up arrow behaves like back. Every item, home or not, is reported as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }
}
