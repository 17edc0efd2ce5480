/*
 * Receives a deep link, passes its data Uri to the view model's checkDeepLink and turns each
 * LiveData event the view model emits into a screen launch. Observers are registered in onCreate
 * before the link is checked, and the append-to-stack flag is read from the launching Intent
 * first. That flag decides, inside startActivities, whether a target is started on the current
 * stack or behind a rebuilt overview screen. Most events only start the next screen. The login
 * event also finishes this activity.
 */
package com.braroto.core.deeplinks

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Observer
import com.braroto.R
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.viewmodels.DeepLinkViewModel
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.features.overview.OverviewTabManager
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreutils.OpenForTests
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Activity encargada de abrir un deep link.
 */
@OpenForTests
open class DeepLinkActivity : BaseActivity() {

    // Controla si añadir el intent al stack actual
    // falso: TaskStackBuilder, verdadero: startActivity
    private var appendToStack: Boolean = false

    /**
     * Koin creates the view model lazily on first access, which is the first observe call in
     * registerObservables, after super.onCreate has run.
     */
    private val viewModel: DeepLinkViewModel by lazy {
        getViewModel<DeepLinkViewModel>()
    }

    override var TAG: String? = "DeepLink"

    companion object {
        /**
         * Intent extra key read in onCreate; when true, detail, operations and Buzón targets are
         * pushed onto the existing stack instead of being placed above a rebuilt overview.
         */
        const val BUNDLE_EXTRA_APPEND_TO_STACK = "BUNDLE_EXTRA_APPEND_TO_STACK"
    }

    private fun registerObservables() {
        // The Boolean payload is ignored: any emitted value starts the login intent with the
        // original link data and then finishes this activity.
        viewModel.startLoginActivity.observe(this, object: Observer<Boolean> {
            override fun onChanged(shouldStartLoginActivity: Boolean?) {
                startActivity(IntentHelper.startActivityIntent(this@DeepLinkActivity, intent.data, true))
                finish()
            }
        })

        // Unlike the login case, this activity is not finished here, so it stays beneath the
        // contracts list.
        viewModel.startSelectContractActivity.observe(this, object: Observer<Boolean> {
            override fun onChanged(showContractsList: Boolean?) {
                startActivity(IntentHelper.getContractsListActivityIntent(this@DeepLinkActivity, intent.data))
            }
        })

        // The target intent carries FLAG_ACTIVITY_NEW_TASK and is routed through startActivities,
        // so it honours appendToStack and otherwise lands above the overview's accounts tab.
        viewModel.startBuzonActivity.observe(this, Observer {
            startActivities(IntentHelper.eCorrespondenceActivity(this, activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK))
        })

        // The four tab observers call startActivity directly, so appendToStack has no effect on
        // them and no overview is added beneath.
        viewModel.startOverviewTabAccountsActivity.observe(this, object: Observer<Boolean> {
            override fun onChanged(showOverViewTabAccounts: Boolean?) {
                startActivity(IntentHelper.overviewActivityIntent(this@DeepLinkActivity, selectedTabId = OverviewTabManager.ACCOUNT_TAB_ID))
            }
        })

        viewModel.startOverviewTabCardsActivity.observe(this, object: Observer<Boolean> {
            override fun onChanged(showOverViewTabCards: Boolean?) {
                startActivity(IntentHelper.overviewActivityIntent(this@DeepLinkActivity, selectedTabId = OverviewTabManager.CARD_TAB_ID))
            }
        })

        viewModel.startOverviewTabFinancingActivity.observe(this, object: Observer<Boolean> {
            override fun onChanged(showOverViewTabFinancing: Boolean?) {
                startActivity(IntentHelper.overviewActivityIntent(this@DeepLinkActivity, selectedTabId = OverviewTabManager.FINANCING_TAB_ID))
            }
        })

        viewModel.startOverviewTabInvestmentsActivity.observe(this, object: Observer<Boolean> {
            override fun onChanged(showOverViewTabInvestments: Boolean?) {
                startActivity(IntentHelper.overviewActivityIntent(this@DeepLinkActivity, selectedTabId = OverviewTabManager.INVESTMENT_TAB_ID))
            }
        })

        // Account, card and operation events carry the selected item, and the operations event
        // carries none. All four go through startActivities with the default accounts tab as the
        // back destination.
        viewModel.startAccountDetailActivity.observe(this, Observer { account ->
            startActivityAccountDetail(account)
        })

        viewModel.startCardDetailActivity.observe(this, Observer { card ->
            startActivityCardDetail(card)
        })

        viewModel.startOperationDetailActivity.observe(this, Observer { operation ->
            startActivityOperationDetail(operation)
        })

        viewModel.startOperationsActivity.observe(this, Observer {
            startActivityOperations()
        })
    }


    /**
     * Inicia la Activity con el Intent dado.
     * Si no se añade al stack actual, antepone en la pila la vista general con la pestaña seleccionada
     * para que el botón "Atrás" funcione.
     */
    private fun startActivities(intent: Intent, selectedTabId: Int? = OverviewTabManager.ACCOUNT_TAB_ID) {
        if (appendToStack) {
            startActivity(intent)
        } else {
            // Para que el botón atrás vuelva a la vista general
            val overviewIntentBack = IntentHelper.overviewActivityIntent(this, selectedTabId = selectedTabId)
            // Order matters: the overview is added first so it ends up beneath the target, and
            // Back from the target returns to it. Swapping the two calls would leave the overview
            // on top.
            val stackBuilder = TaskStackBuilder.create(this).addNextIntent(overviewIntentBack).addNextIntent(intent)
            stackBuilder.startActivities()
        }
    }

    private fun startActivityAccountDetail(account : AccountVO) {
        startActivities(IntentHelper.accountsActivityIntent(this, account))
    }

    private fun startActivityCardDetail(card : CardVO) {
        startActivities(IntentHelper.cardDetailIntent(this, card))
    }

    private fun startActivityOperationDetail(operation: BaseOperationVO) {
        startActivities(IntentHelper.operationDetailIntent(this, operation))
    }

    private fun startActivityOperations() {
        startActivities(IntentHelper.getOperationBoxActivityIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deeplink_activity)
        supportActionBar?.hide()
        registerObservables()
        // LiveData delivers to these observers only once the activity is started, so this flag is
        // already set when any launch runs.
        appendToStack = intent.getBooleanExtra(BUNDLE_EXTRA_APPEND_TO_STACK, false)

        // An expired session clears the global session cache before checkDeepLink evaluates the
        // link.
        if (CoreIntegrator.getSessionProvider().isSessionExpired) {
            GlobalCache.getInstance().clearCacheSession()
        }

        // Procesamos el DeepLink
        viewModel.checkDeepLink(intent.data)
    }
}
