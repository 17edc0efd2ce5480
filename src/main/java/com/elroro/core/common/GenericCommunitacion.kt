/*
 * Fans a service-error event out to registered listeners: code holding the listener from
 * getDefaultListener calls onErrorService, which loops over the shared listeners list in
 * registration order.
 */
package com.elroro.core.common

import java.util.ArrayList

object GenericCommunitacion {
    interface Listener {
        fun onErrorService()
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice; removeListener drops only
     * its first occurrence per call.
     */
    private var listeners: MutableList<Listener?> = ArrayList()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun getDefaultListener(): Listener {
        return _listener
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    // Forwards the error event to every registered listener.
    private val _listener: Listener by lazy {
        object : Listener {
            override fun onErrorService() {
                for (listener in listeners) {
                    listener?.onErrorService()
                }
            }
        }
    }

}
