/*
 * A Volley GET request that reads the response body as JSON into CardRepresentationVO. Volley
 * calls parseNetworkResponse off the main thread, then deliverResponse with the parsed value. That
 * value is saved in the CoreUtils cache under the request URL before the success listener gets it.
 * Parse failures become a ParseError sent to the ErrorListener.
 */
package com.elroro.coreui.cardimages

import com.elroro.coreutils.CoreUtils
import com.elroro.utils.cardimages.CardRepresentationVO
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class ImageRequestService(url: String, listener: Response.ErrorListener, okListener: Response.Listener<CardRepresentationVO>) : Request<CardRepresentationVO>(Method.GET, url, listener) {

    private val okListener: Response.Listener<CardRepresentationVO>

    init {
        this.okListener = okListener
        // This turns on Volley's own HTTP cache, which the cache headers parsed below make work.
        this.setShouldCache(true)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<CardRepresentationVO> {
        try {
            // The charset comes from the Content-Type header. Volley uses ISO-8859-1 when that
            // header names none.
            val jsonString = String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            return Response.success(parseResponse(jsonString), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(ParseError(e))
        } catch (e: JsonSyntaxException) {
            return Response.error(ParseError(e))
        }

    }


    private fun parseResponse(json: String): CardRepresentationVO {
        return GsonBuilder().create().fromJson(json, CardRepresentationVO::class.java)
    }

    override fun deliverResponse(response: CardRepresentationVO) {
        // Saving before the callback lets a later searchCardImage with the same URL skip the
        // network.
        CoreUtils.cache().save(url, response)
        okListener.onResponse(response)
    }

    companion object {

        var LOG_TAG = "CardImageRequest"
    }
}
