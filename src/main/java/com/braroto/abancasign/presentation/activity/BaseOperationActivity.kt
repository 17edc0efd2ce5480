/*
 * Shared base for operation screens: it turns a finished operation's wrapper into parameters for
 * the success screen and starts that screen. Most detail fields come from the operation detail,
 * while the title and amount come from the pending operation. Missing parts pass null to the
 * builder.
 */
package com.braroto.abancasign.presentation.activity

import com.braroto.abancasign.presentation.activity.success.OperationSuccessActivity
import com.braroto.abancasign.presentation.activity.success.OperationSuccessParamsBuilder
import com.braroto.abancasign.presentation.model.OperationSuccessWrapper
import com.braroto.abancasign.presentation.model.SignerVO
import com.elroro.coreui.base.BaseActivity

abstract class BaseOperationActivity : BaseActivity() {

    fun setOperationSuccess(operationSuccessWrapper: OperationSuccessWrapper) {
        // One newline-terminated line is added per signer whose name is not null or empty. For
        // example, names A and B give "A\nB\n". The string stays empty when there is no detail, no
        // signer list or no usable name.
        var signers = ""
        operationSuccessWrapper.operationDetailVO?.signers
            ?.filter { !it.nameSurname.isNullOrEmpty() }
            ?.forEach { signer: SignerVO -> signers += "${signer.nameSurname}\n" }

        val operationSuccessParams = OperationSuccessParamsBuilder()
            .withTitle(operationSuccessWrapper.pendingOperationVO?.titleOperation)
            .withConcept(operationSuccessWrapper.operationDetailVO?.operationConcept)
            .withSourceAccount(operationSuccessWrapper.operationDetailVO?.sourceAccount)
            .withStartDate(operationSuccessWrapper.operationDetailVO?.startDate)
            .withEndDate(operationSuccessWrapper.operationDetailVO?.endDate)
            .withDestAccount(operationSuccessWrapper.operationDetailVO?.destinationAccount)
            .withBeneficiary(operationSuccessWrapper.operationDetailVO?.beneficiaryName)
            .withPeriodicType(operationSuccessWrapper.operationDetailVO?.transferPeriodicityType)
            .withSigners(signers)
            .withAmountCents(
                operationSuccessWrapper.pendingOperationVO?.amountCents,
                operationSuccessWrapper.pendingOperationVO?.importCurrency
            )
            .withAmountTitle(getString(operationSuccessWrapper.operationTitle))
            .withModalNotice(operationSuccessWrapper.modalNoticeList)
            .withNoModalNotice(operationSuccessWrapper.noModalNoticeList)
            .build(this)

        // The built parameters go to the success screen through the intent from getCallingIntent.
        val intentSuccessActivity = OperationSuccessActivity.getCallingIntent(this,
            operationSuccessParams)

        startActivity(intentSuccessActivity)
    }

}
