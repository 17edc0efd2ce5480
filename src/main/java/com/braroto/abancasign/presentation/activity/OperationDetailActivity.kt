/*
 * Shows the details of one operation received in the launching intent. The operation is handed to
 * the view model first, so the toolbar title can use its name. On first creation the detail
 * fragment fills the frame layout, and the activity then listens for view-model events. An
 * expression-data event pushes a second fragment with its own title; going back restores the
 * operation title. A cancel or action event sets RESULT_OK, calls setOperationSuccess and
 * finishes.
 */
package com.braroto.abancasign.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.braroto.braroto_sign.R
import com.braroto.abancasign.presentation.common.ExpressionDataFragment
import com.braroto.abancasign.presentation.fragment.OperationDetailFragment
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class OperationDetailActivity : BaseOperationActivity() {

    private val viewModel by viewModel<OperationDetailViewModel>()

    override var TAG: String? = "SignaturesDetail"

    companion object {
        const val OPERATION_DETAIL = "operation"
    }

    private fun loadArguments() {
        intent.extras?.apply {
            // The safe cast passes null when the extra is missing or has another type. If there
            // are no extras at all, onArgumentsLoaded is never called.
            viewModel.onArgumentsLoaded(getSerializable(OPERATION_DETAIL) as? BaseOperationVO)
        }
    }

    private fun loadFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.signatureDetailFrameLayout, fragment)
        // The detail fragment is the root and stays off the back stack, so back from it leaves the
        // activity. Any other fragment changes the title and can be popped.
        if(fragment !is OperationDetailFragment) {
            supportActionBar?.apply { title = getString(R.string.further_information) }
            ft.addToBackStack(null)
        }
        ft.commit()
    }

    private fun loadToolbar(){
        supportActionBar?.apply{
            setDisplayHomeAsUpEnabled(true)
            // Falls back to the mailbox string when there is no request or no name. This depends
            // on loadArguments having run first.
            title = viewModel.operationDetailRequest?.operationName?: getString(R.string.mailbox_operation)
        }
    }

    private fun loadView() {
        loadArguments()
        loadToolbar()
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.signatureDetailFrameLayout) == null) {
            loadFragment(OperationDetailFragment.newInstance())
        }

        setupObservers()
    }

    private fun setupObservers() {
        with(viewModel) {
            // The cancel and action events are handled the same way, and each handles its content
            // only when getContentIfNotHandled returns non-null.
            onCancelActionComplete.observe(this@OperationDetailActivity, Observer {
                it?.let {
                    it.getContentIfNotHandled()?.let {
                        setResult(Activity.RESULT_OK, Intent())
                        setOperationSuccess(it)
                        finish()
                    }
                }
            })
            showExpressionDataInfo.observe(this@OperationDetailActivity, Observer {
                it.getContentIfNotHandled()?.let { loadFragment(ExpressionDataFragment()) }
            })
            onActionComplete.observe(this@OperationDetailActivity, Observer {
                it?.let {
                    it.getContentIfNotHandled()?.let {
                        setResult(Activity.RESULT_OK, Intent())
                        setOperationSuccess(it)
                        finish()
                    }
                }
            })
        }
    }

    override fun onBackPressed() {
        // More than one fragment means a pushed fragment is showing. The title is reset before
        // super pops it.
        if (supportFragmentManager.fragments.size > 1) {
            supportActionBar?.apply { title = viewModel.operationDetailRequest?.operationName?: getString(R.string.mailbox_operation) }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation_detail)
        loadView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The up arrow follows the same path as back: it first pops a pushed fragment,
            // otherwise it finishes.
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, including ids other than home.
        return true
    }
}
