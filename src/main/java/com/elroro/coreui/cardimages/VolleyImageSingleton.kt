/*
 * Keeps one Volley RequestQueue for the whole process. requestQueue makes it on first call from
 * the application context, so the queue does not hold the caller's Activity, and returns the same
 * queue after that.
 */
package com.elroro.coreui.cardimages

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

object VolleyImageSingleton {
    private var mRequestQueue: RequestQueue? = null

    fun <T> addToRequestQueue(context: Context, req: Request<T>) {
        requestQueue(context).add(req)
    }

    fun requestQueue(mCtx: Context): RequestQueue {

        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
        }
        return mRequestQueue!!
    }
}
