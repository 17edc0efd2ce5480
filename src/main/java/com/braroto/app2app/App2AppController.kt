/*
 * Holds process-wide app-to-app state in one shared instance: the flow flag, the initial link, the
 * deep-link start flag and an error counter, all cleared by initState.
 */
package com.braroto.app2app

import android.net.Uri

class App2AppController {

    var isApp2AppProcess = false
    var contadorErrores = 0
    var initialLink: Uri? = null
    var isStartedFromDeeplink = false


    /**
     * Resets the app-to-app state and the error counter
     */
    fun initState() {
        isApp2AppProcess = false
        initialLink = null
        isStartedFromDeeplink = false
        reiniciaContador()
    }

    fun reiniciaContador() {
        contadorErrores = 0
    }

    fun aumentaContador() {
        contadorErrores++
    }

    companion object {
        /**
         * HOLDER is built on the first getInstance call, and later calls return the same
         * controller.
         */
        private val instanceDelegate = lazy { HOLDER.INSTANCE }

        @JvmStatic
        fun getInstance(): App2AppController {
            return instanceDelegate.value
        }
    }

    private object HOLDER {
        val INSTANCE = App2AppController()
    }

}
