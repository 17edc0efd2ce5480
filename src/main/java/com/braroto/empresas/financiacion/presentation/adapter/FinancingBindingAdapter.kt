/*
 * Binding adapters that label financing rows from a type string. balanceLeft sets a left label for
 * PRESTAMO, AVAL or LINEA_AVAL and empties the text for any other type. balanceRight shows a right
 * label only for PRESTAMO and AVAL, and hides the view otherwise.
 */
package com.braroto.empresas.financiacion.presentation.adapter

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.braroto.empresas.financiacion.R

import kotlin.jvm.JvmStatic

object FinancingBindingAdapter {
    @BindingAdapter("balanceLeft")
    @JvmStatic
    fun setbalanceLeft(tv: TextView, type: String) {
        tv.text = when(type){
            "PRESTAMO" -> tv.context.resources?.getString(R.string.financing_item_loan_label_left)
            "AVAL" -> tv.context.resources?.getString(R.string.financing_item_endorsement_label_left)
            "LINEA_AVAL" -> tv.context.resources?.getString(R.string.financing_item_endorsement_line_label_left)
            else -> ""
        }
    }

    @BindingAdapter("balanceRight")
    @JvmStatic
    fun setbalanceRight(tv: TextView, type: String) {
        if(type == "PRESTAMO"){
            tv.visibility = View.VISIBLE
            tv.text = tv.context.resources?.getString(R.string.financing_item_loan_label_right)
        }else if( type == "AVAL"){
            tv.visibility = View.VISIBLE
            tv.text = tv.context.resources?.getString(R.string.financing_item_endorsement_label_right)
        }else{
            // LINEA_AVAL also ends up here, so it gets a left label but its right view is hidden.
            tv.visibility = View.GONE
        }
    }
}
