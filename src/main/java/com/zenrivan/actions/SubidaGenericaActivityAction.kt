/*
 * Launches SubidaGenericaActivity from the given context after logging the execution, handing over
 * tipo and apiID as the "TIPO" and "API_ID" string extras of a Bundle, so those keys must match
 * what the launched screen reads.
 */
package com.zenrivan.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zenrivan.subidagenerica.SubidaGenericaActivity
import com.elroro.actions.ActivityAction

class SubidaGenericaActivityAction(context: Context, val tipo: String, val apiID: String): ActivityAction(context) {
    override fun execute() {
        loguearExecute("SubidaGenericaActivityAction")

        val bundle = Bundle()
        bundle.putString("API_ID", apiID)
        bundle.putString("TIPO", tipo)
        val intent = Intent(context, SubidaGenericaActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)

    }
}
