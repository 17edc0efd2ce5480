/*
 * Hosts the send-money screen. On creation it sets up the toolbar, hands the optional source
 * transferable from its intent to the view model, observes two view-model flags and adds the main
 * fragment. When either flag becomes true, it starts the matching transfer screen with the view
 * model's current transferable. The two intent builders are public and also accept an extra
 * Hashtable payload.
 */
package com.gallevia.presentation.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.elroro.coreui.base.BaseViewModelActivity
import com.gallevia.R
import com.gallevia.presentation.common.fragment.SendMoneyFragment
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.common.viewmodel.SendMoneyViewModel
import com.gallevia.presentation.internaltransfer.activity.InBankTransfersActivity
import com.gallevia.presentation.transfer.activity.TransfersActivity
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Hashtable

class SendMoneyActivity : BaseViewModelActivity<SendMoneyViewModel>(){
    companion object{
        const val BUNDLE_SOURCE = "Source"
    }
    val TAG_FRAGMENT = "SEND_MONEY_FRAGMENT"

    private val viewModel: SendMoneyViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money)
        loadView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so each menu item counts as handled, but only home goes
        // back.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    private fun loadView() {
        loadToolbar()
        // Arguments are read before the observers and the fragment are set up, so the view model
        // already holds the source when either of them reads it.
        loadArguments()
        setUpObservers()
        loadMainFragment()
    }

    private fun loadToolbar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = resources.getText(R.string.send_money_fragment_menu)

        }

    }

    private fun loadArguments() {
        val extras: Bundle?
        val intent = intent
        extras = intent.extras
        if (extras != null) {
            // When the intent has any extras, they must hold a TransferableVO under BUNDLE_SOURCE,
            // because this non-null cast throws on a missing value.
            viewModel.setCurrentTransferable(extras.getSerializable(BUNDLE_SOURCE) as TransferableVO)
        }

    }

    private fun setUpObservers() {
        viewModel.getSendMoneyBankOrPerson().observe(this, Observer<Boolean> {
            if (it) {
                // The current value may be null when no source was passed; the builder then adds
                // no source extra.
                this.startActivity(this.transfersActivity(this, viewModel.getCurrentTransferableVO().value))
            }
        })

        viewModel.getSendMoneyBetweenAccounts().observe(this, Observer<Boolean> {
            if (it) {
                this.startActivity(this.inbankTransfersActivity(this, viewModel.getCurrentTransferableVO().value))
            }
        })
    }

    private fun loadMainFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added with a tag so it can later be found with findFragmentByTag.
        transaction.add(R.id.sendMoneyFrameLayout, SendMoneyFragment.instance(), TAG_FRAGMENT)
        transaction.commit()
    }

    fun inbankTransfersActivity(context: Context, source: TransferableVO? = null, inbankTransfersBundle: Hashtable<*, *>? = null): Intent{
        val intent = Intent(context, InBankTransfersActivity::class.java)
        inbankTransfersBundle?.apply {
            intent.putExtra(InBankTransfersActivity.BUNDLE_INBANK_TRANSFER_REQUEST, this)
        }
        source?.apply {
            intent.putExtra(BUNDLE_SOURCE, this)
        }
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished and that instance is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    fun transfersActivity(context: Context, source: TransferableVO? = null, transfersBundle: Hashtable<*, *>? = null):Intent{
        val intent = Intent(context, TransfersActivity::class.java)
        transfersBundle?.apply {
            intent.putExtra("", this)
        }
        source?.apply {
            intent.putExtra(BUNDLE_SOURCE, this)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

}
