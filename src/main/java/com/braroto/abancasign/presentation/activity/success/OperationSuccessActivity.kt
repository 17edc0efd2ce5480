/*
 * Shows the result screen after an operation, built from the OperationSuccessParams that
 * getCallingIntent stores under OPERATION_SUCCESS_PARAMS. onCreate reads them back and builds a
 * list of SuccessOption items: a header, the amount, an action row that opens DetailActivity, then
 * optional alerts. It hands the list to SuccessView, whose own action closes the screen.
 */
package com.braroto.abancasign.presentation.activity.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braroto.braroto_sign.R
import com.elroro.coreui.base.BaseActivity
import com.teldelix.widgets.components.activities.detail.DetailActivity
import com.teldelix.widgets.components.success.AlertColor
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.components.success.SuccessView

class OperationSuccessActivity : BaseActivity(){
    private val successView by lazy{
        findViewById<SuccessView>(R.id.successView)
    }

    companion object {
        const val OPERATION_SUCCESS_PARAMS = "OPERATION_SUCCESS_PARAMS"
        fun getCallingIntent(context: Context?, params: OperationSuccessParams): Intent {
            return Intent(context, OperationSuccessActivity::class.java).apply {
                putExtra(OPERATION_SUCCESS_PARAMS, params)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation_success)

        // The key must match the one used in getCallingIntent, or nothing is found.
        val operationSuccessParams = intent.getParcelableExtra<OperationSuccessParams>(OPERATION_SUCCESS_PARAMS)

        successView.addAction { finish() }

        val icon = R.drawable.ic_info_outlined
        val reasonTitle = getString(R.string.operation_success_item_title)
        val reasonSubtitle = getString(R.string.operation_success_item_subtitle)
        // Tapping the row does nothing when detailActivityParams is null.
        val action: (SuccessOption) -> Unit = {
            operationSuccessParams.detailActivityParams?.let{ params ->
                startActivity(DetailActivity.getCallingIntent(this, params))
            }
        }

        val successData = mutableListOf<SuccessOption>().apply{
            add(SuccessOption.Header)

            // The amount, currency and title may each be null; they are passed through as they
            // are.
            add(
                SuccessOption.Amount(
                operationSuccessParams.amountCents,
                operationSuccessParams.amountCurrency,
                operationSuccessParams.amountTitle
                )
            )

            add(SuccessOption.Action(
                icon,
                reasonTitle,
                reasonSubtitle,
                true,
                false,
                true,
                action
            ))

            // An alert is added only for a non-null, non-empty notice. The modal notice uses the
            // default color and comes before the yellow no-modal notice.
            if(operationSuccessParams.modalNotice?.isNotEmpty() == true){
                add(SuccessOption.Alert(content = operationSuccessParams.modalNotice))
            }

            if(operationSuccessParams.noModalNotice?.isNotEmpty() == true){
                add(SuccessOption.Alert(
                    color = AlertColor.YELLOW,
                    content = operationSuccessParams.noModalNotice
                ))
            }
        }

        successView.setNotificationBarTransparent()
        // Items appear in list order: header, amount, action, then the alerts.
        successView.addItemsToShow(successData)
    }
}
