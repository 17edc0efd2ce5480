package com.elroro.utils.cardimages;

import com.elroro.nomasystems.util.NomaLog;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * GET request for one card representation, parsed from JSON with Gson. Responses are cached so
 * that CardImageCacheHelper can answer later lookups from the queue cache.
 */
public class CardImageRequest extends Request<CardRepresentationVO> {


    // Nombre de logs para poder filtrar y saber que pertenecen a esta comunicación
    public static final String LOG_TAG = "CardImageRequest";

    // Para el callbak en respuesta Ok
    public Response.Listener<CardRepresentationVO> okListener;

    /**
     * Constructor
     *
     * @param url - Url de la petición a tratar
     */
    public CardImageRequest(String url, Response.ErrorListener errorListener, Response.Listener<CardRepresentationVO> okListener) {

        super(Method.GET, url, errorListener);

        // Guardar listener de respuesta
        this.okListener = okListener;

        // Required for searchCardImage to find this response in the queue cache.
        setShouldCache(true);
    }

    /**
     * Método para la obtención del parser para trasladar la respuesta
     */
    @Override
    public Response<CardRepresentationVO> parseNetworkResponse(
            NetworkResponse response) {

        try {

            // Falls back to ISO-8859-1 when Content-Type names no charset.
            String charset = HttpHeaderParser.parseCharset(response.headers);
            String json = new String(response.data, charset);

            NomaLog.debug(LOG_TAG, " Response [ " + charset + " ][ " + json + " ]");

            // The cache TTLs come from the response's HTTP headers, and they decide how long
            // searchCardImage serves from cache. An empty body parses to null and is still
            // delivered as a success.
            return Response.success(parseResponse(json), HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Binds the object from json
     *
     * @param json
     * @return CardRepresentationVO object
     */
    public CardRepresentationVO parseResponse(String json) {
        return new GsonBuilder().create().fromJson(json, CardRepresentationVO.class);
    }

    /**
     * Método para notificación de respuesta
     *
     * @param response
     */
    @Override
    public void deliverResponse(CardRepresentationVO response) {
        // okListener must be non-null whenever this request goes to the network.
        okListener.onResponse(response);
    }
}
