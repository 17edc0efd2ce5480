/*
 * Builds a dialog that summarises a completed operation. On construction it sets its layout,
 * records a screen hit, wires the close icon and fills a RecyclerView. The rows are built in a
 * fixed order from an OperationSuccessModel, and some are added only when their source fields are
 * non-empty. The finished list is then handed once to an OperationDetailAdapter.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.core.models.OperationSuccessModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils

class OperationDetailDialog(context: Context, private val operationSuccessModel: OperationSuccessModel) : AppCompatDialog(context, R.style.Braroto_NoActionBar) {

    /**
     * These fields must stay declared above the init block. Kotlin runs property initializers and
     * init blocks in declaration order, and setRecyclerView reads these fields during init.
     */
    private val llManager = LinearLayoutManager(context)
    private val operationDetailModelList = arrayListOf<OperationDetailModel>()
    private var adapter: OperationDetailAdapter? = null

    init {
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail on the !! operator.
        setContentView(R.layout.dialog_operation_detail)
        CoreUtils.analytics().registerScreenHit("GenericTransfersDetail")
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            dismiss()
        }
        setRecyclerView()
    }

    private fun setRecyclerView() {
        val rvOperationDetails: RecyclerView = findViewById<RecyclerView>(R.id.rvOperationDetails)!!
        rvOperationDetails.layoutManager = llManager
        // Six rows are always added: amount, source, destination, separator, concept and
        // commission. The beneficiary, email, SMS and proof rows are optional, so a model with all
        // three strings empty and proof not true gives exactly six rows. The amount is formatted
        // from importe_centimos in the source's moneda_host.
        operationDetailModelList.add(
            OperationDetailModel(
                R.drawable.icon_detail_info_importe,
                context.getString(R.string.operation_detail_sent),
                CurrencyUtils.formatCurrency(
                    operationSuccessModel.importe_centimos,
                    operationSuccessModel.source.moneda_host
                )
            )
        )
        operationDetailModelList.add(
            OperationDetailModel(
                R.drawable.ic_transfer_detail_source,
                context.getString(R.string.operation_detail_source),
                operationSuccessModel.source.alias
            )
        )
        operationDetailModelList.add(
            OperationDetailModel(
                R.drawable.ic_transfer_detail_destination,
                context.getString(R.string.operation_detail_destination),
                operationSuccessModel.destination
            )
        )
        // This row has no icon, empty texts and line set to true, and sits between the destination
        // and concept rows. How it is drawn depends on the item layout.
        operationDetailModelList.add(
            OperationDetailModel(
                null,
                "",
                "",
                true
            )
        )
        operationDetailModelList.add(
            OperationDetailModel(
                R.drawable.ic_transfer_detail_concept,
                context.getString(R.string.concept),
                operationSuccessModel.concept
            )
        )
        // Each optional row is skipped only for an exactly empty string, so a value of spaces
        // still adds a row.
        if (operationSuccessModel.beneficiary != "") {
            operationDetailModelList.add(
                OperationDetailModel(
                    R.drawable.ic_beneficiary,
                    context.getString(R.string.concept),
                    operationSuccessModel.beneficiary
                )
            )
        }
        if (operationSuccessModel.notifyEmail != "") {
            operationDetailModelList.add(
                OperationDetailModel(
                    R.drawable.ic_email,
                    context.getString(R.string.operation_detail_notify_email),
                    operationSuccessModel.notifyEmail
                )
            )
        }
        if (operationSuccessModel.notifySms != "") {
            operationDetailModelList.add(
                OperationDetailModel(
                    R.drawable.ic_phone,
                    context.getString(R.string.operation_detail_notify_sms),
                    operationSuccessModel.notifySms
                )
            )
        }
        operationDetailModelList.add(
            OperationDetailModel(
                R.drawable.ic_transfer_detail_comission,
                context.getString(R.string.comission),
                operationSuccessModel.comission
            )
        )
        // Comparing with true also treats a null proof as false.
        if (operationSuccessModel.proof == true) {
            // The proof row needs costeCorreo; when the config provider gives null, proofMessage
            // is null and no row is added. Otherwise the cost string is parsed to cents with
            // localeFormat. It is then formatted with the source currency, or with a null currency
            // when moneda_host is null.
            val proofMessage = CoreIntegrator.getConfigProvider().costeCorreo?.let { costeCorreo ->
                CoreIntegrator.getConfigProvider().localeFormat.let { localeFormat ->
                    operationSuccessModel.source.moneda_host?.let {
                        context.getString(R.string.operation_detail_proof).format(
                            CurrencyUtils.formatCurrency(CurrencyUtils.parseCentsFromString(costeCorreo, localeFormat), it))
                    } ?: context.getString(R.string.operation_detail_proof).format(CurrencyUtils.formatCurrency(CurrencyUtils.parseCentsFromString(costeCorreo, localeFormat), null))
                }
            }
            if (proofMessage != null) {
                operationDetailModelList.add(OperationDetailModel(
                    null,
                    proofMessage,
                    ""))
            }
        }
        // The list is complete before the adapter is created, so no change notification is needed.
        adapter = OperationDetailAdapter(operationDetailModelList)
        rvOperationDetails.adapter = adapter
    }
}
