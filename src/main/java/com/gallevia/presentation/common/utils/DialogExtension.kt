/*
 * Builds a dialog that lists a transfer's allowed operations and reports the chosen one by its
 * constant name. The Context version inflates the layout, makes each button call its callback and
 * dismiss the dialog, and shows only the listed operations' buttons. The Fragment version just
 * passes its context. The dialog is returned without being shown.
 */
package com.gallevia.presentation.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.gallevia.R
import com.gallevia.presentation.common.utils.DialogExtensionConstant.Companion.ENVIAR_A_BUZON
import com.gallevia.presentation.common.utils.DialogExtensionConstant.Companion.FIRMAR_Y_EJECUTAR
import com.gallevia.presentation.common.utils.DialogExtensionConstant.Companion.FIRMAR_Y_ENVIAR_A_BUZON

@SuppressLint("Inflate")
fun Fragment.alertAvailableOperations(
    tittle: String,
    message: String,
    availableOperations: List<String>,
    selectOperation: ((String)->Unit)? = null,
    cancel: (() -> Unit)? = null,
    cancelable:Boolean
): AlertDialog {
    // requireContext() throws if the fragment is not attached, so call this only while it is.
    return alertAvailableOperations(
        requireContext(),
        tittle,
        message,
        availableOperations,
        selectOperation,
        cancel,
        cancelable
    )
}

@SuppressLint("Inflate")
fun alertAvailableOperations(
    context: Context,
    tittle: String,
    message: String,
    availableOperations: List<String>,
    selectOperation: ((String) -> Unit)? = null,
    cancel: (() -> Unit)? = null,
    cancelable: Boolean
): AlertDialog {

    // The null parent is fine because setView below attaches the view; the lint warning about this
    // is suppressed.
    val customLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_available_operations, null)


    val builder = AlertDialog.Builder(context)

    builder.setView(customLayout)
    builder.setTitle(tittle)
    builder.setMessage(message)
    // Created before the listeners so each click handler can dismiss this same instance.
    val b = builder.create()



    val dialogButtonSave = customLayout.findViewById<TextView>(R.id.customDialogAvailableOperationMailBox)
    dialogButtonSave.setOnClickListener {
        // The callback gets the constant and then the dialog closes; a null selectOperation only
        // closes it.
        selectOperation?.invoke(ENVIAR_A_BUZON)
        b.dismiss()
    }

    val dialogButtonSaveAndSend = customLayout.findViewById<TextView>(R.id.customDialogAvailableOperationSignMailBox)
    dialogButtonSaveAndSend.setOnClickListener {
        selectOperation?.invoke(FIRMAR_Y_ENVIAR_A_BUZON)
        b.dismiss()
    }

    val dialogButtonSaveAndExecute = customLayout.findViewById<TextView>(R.id.customDialogAvailableOperationMailBoxAndPerform)
    dialogButtonSaveAndExecute.setOnClickListener {
        selectOperation?.invoke(FIRMAR_Y_EJECUTAR)
        b.dismiss()
    }


    val dialogCancell = customLayout.findViewById<TextView>(R.id.customDialogAvailableOperationCancell)
    dialogCancell.setOnClickListener {
        // Only this button calls cancel; closing the dialog with back press does not.
        cancel?.invoke()
        b.dismiss()
    }

    // show only the options that are available for this operation
    availableOperations.forEach {
        // Strings that match no constant are skipped, and duplicates set the same visibility
        // again; unlisted buttons keep their layout visibility.
        when(it){
            ENVIAR_A_BUZON ->{
                dialogButtonSave.visibility = View.VISIBLE
            }
            FIRMAR_Y_ENVIAR_A_BUZON ->{
                dialogButtonSaveAndSend.visibility = View.VISIBLE
            }
            FIRMAR_Y_EJECUTAR->{
                dialogButtonSaveAndExecute.visibility = View.VISIBLE
            }
        }
    }

    // With false, back press cannot close the dialog, so only its buttons can.
    b.setCancelable(cancelable)

    return b
}
