/*
 * Fetches a card's look from the first nine characters of its card number. It answers from the
 * CoreUtils cache when the URL is already stored, or else queues an ImageRequestService.
 */
package com.elroro.coreui.cardimages

import android.content.Context
import com.elroro.coreutils.CoreUtils
import com.elroro.utils.cardimages.CardRepresentationVO
import com.android.volley.Response

const val PREFIX_LENGTH_CARD = 9

class ImageHelper {

    fun searchCardImage(context: Context?, urlPath: String?, panCard: String?, listener: Response.Listener<CardRepresentationVO>, errorListener: Response.ErrorListener) {
        // With any null argument it returns without calling either listener.
        if (context == null || urlPath == null || panCard == null) {
            return
        }

        // A panCard shorter than nine characters makes substring throw. With urlPath "u/" and
        // panCard "1234567890123456", newUrl is "u/123456789".
        val prefix = panCard.substring(0, PREFIX_LENGTH_CARD)
        val newUrl = "$urlPath$prefix"
        val newRequest = ImageRequestService(newUrl, errorListener, listener)
        // The key is the full URL, the same key ImageRequestService saves under.
        val cached: CardRepresentationVO? = CoreUtils.cache().get(newUrl, CardRepresentationVO::class.java)

        if (cached == null) {
            VolleyImageSingleton.addToRequestQueue(context, newRequest)
        } else {
            listener.onResponse(cached)
        }
    }

}
