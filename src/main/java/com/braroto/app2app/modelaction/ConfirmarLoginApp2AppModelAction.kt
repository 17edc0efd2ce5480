/*
 * Sends the user's accept or reject answer for an app-to-app login as the ConfirmarLoginApp2App
 * command. The command carries the app name and the ids of its scopes, taken from an
 * App2AppInfoVO. On either outcome it records an event and then passes the result to the optional
 * listener.
 */
package com.braroto.app2app.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.app2app.utils.App2AppFC
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithObjectModelActionListener
import java.util.Hashtable

class ConfirmarLoginApp2AppModelAction
    (private val aceptar:Boolean, private val info:App2AppInfoVO, private val callback: ResultWithObjectModelActionListener?) : ModelAction() {

    init {
        setCommandName("ConfirmarLoginApp2App")
    }


    private fun registrarEvento(exito:Boolean){
        val dataEvento = Hashtable<String,Any>()
        // Each event carries the outcome as OK/KO and the user's choice as TRUE/FALSE, so a failed
        // reject can be told apart from a failed accept.
        dataEvento[App2AppFC.P_RESULTADO_OPERACION] = if (exito) App2AppFC.V_OK else App2AppFC.V_KO
        dataEvento[App2AppFC.P_ACEPTAR] = if (aceptar) App2AppFC.V_TRUE else App2AppFC.V_FALSE
        CoreUtils.registrarEvento(App2AppFC.EV_APP2APP_CONFIRMAR_LOGIN,dataEvento)
    }


    override fun onError(h: Hashtable<String, Any>?, accion: ModelAction.Acciones?) {
        registrarEvento(false)
        @Suppress("UNCHECKED_CAST")
        callback?.onErrorProcessData(h as Hashtable<String, String>?, accion)
    }


    override fun execute() {
        resetParams()
        //envio ACEPTAR/RECHAZAR
        addParam("ACEPTAR",if (aceptar) "S" else "N")
        addParam("APP_NAME", info.appName)
        val lAppScopes = mutableListOf<String>()
        // Only scope ids are sent; the descriptions stay on the client.
        info.appScopes.forEach({scope -> lAppScopes.add(scope.id)})
        addParam("APP_SCOPES", lAppScopes)
        send()
    }

    override fun onSuccess(response: Hashtable<String, Any>?) {
        registrarEvento(true)
        // A null response still records a success event, but the callback is not called.
        response?.let {
            callback?.onSuccessProcessData(it["URL"])
        }
    }
}
