package com.elroro.utils.cardimages;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.coreui.cardimages.VolleyImageSingleton;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.utils.ImageUtils;
import com.elroro.vo.TarjetaVO;
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Fetches a card's visual representation from the image service, using the card number prefix as
 * the key, and paints it into a CardImageViewHolder. Every response or error ends in
 * resolveHolderWithResponse. A rejected response falls back to the default drawable and default
 * colours.
 */
public class CardImageCacheHelper {

    public static String LOG_TAG = "CardImageCacheHelper";
    // Length of the card number prefix appended to the service URL
    public static int PREFIX_LENGTH = 9;
    /**
     * Used only to reach the VolleyImageSingleton request queue and its cache.
     */
    public Context padre;

    /**
     * Constructor.
     *
     * @param ctx - Contexto
     */
    public CardImageCacheHelper(Context ctx) {
        padre = ctx;
    }

    /**
     * painting the card with the image
     *
     * @param vo
     * @param cardHolder - {@link CardImageViewHolder} que servirá para aportar los destinos de
     *                   imagenes de tarjeta
     * @param listener   - Listener al que se invocará a la finalización del proceso
     * @param callback   - Callback para procesar el evento de pintado cuando haya un problema o no
     *                   lo haya
     * @param metrics    - Metirsc para conocer el tamaño del terminal y así pedir la imagen más apropiada
     */
    public void paintBackgroundFrontImage(final TarjetaVO vo, final CardImageViewHolder cardHolder, final CardImageResultListener listener, final Callback callback, final DisplayMetrics metrics) {
        // With alta false, the front image is chosen by screen size when metrics are given.
        this.paintBackgroundFrontImage(vo, cardHolder, listener, callback, metrics, false);
    }


    /**
     * Pinta el fondo de la tarjeta con la imagen frontal
     *
     * @param vo         - {@link TarjetaVO} a representar
     * @param cardHolder - {@link CardImageViewHolder} que servirá para aportar los destinos de
     *                   imagenes de tarjeta
     * @param listener   - Listener al que se invocará a la finalización del proceso
     * @param callback   - Callback para procesar el evento de pintado cuando haya un problema o no
     *                   lo haya
     * @param metrics    - Metirsc para conocer el tamaño del terminal y así pedir la imagen más apropiada
     * @param alta       - Indica si debe pintarse la imagen de alta o no
     */
    public void paintBackgroundFrontImage(final TarjetaVO vo, final CardImageViewHolder cardHolder, final CardImageResultListener listener, final Callback callback, final DisplayMetrics metrics, final boolean alta) {
        // This listener runs in one of two ways. On a cache hit it runs synchronously inside
        // searchCardImage. Otherwise Volley delivers it later, after the network request.
        searchCardImage(vo, new Response.Listener<CardRepresentationVO>() {

            @Override
            public void onResponse(CardRepresentationVO repre) {
                // A null response, such as an empty body, or any colour that fails to parse sends
                // the default branch. No server data is painted in that case.
                if (isValidResponse(repre)) {
                    // Tratamos de elegir la imagen optima en funcion del terminal
                    String imagenElegir = repre.getFrontImage();
                    if (!alta) {
                        // Without metrics the normal front image is kept. ImageUtils picks among
                        // small, normal and big for the screen.
                        if (metrics != null) {
                            imagenElegir = ImageUtils.getImageUrlBySize(metrics, repre.getFrontImageSmall(), repre.getFrontImage(), repre.getFrontImageBig());
                        }

                    } else {
                        // Pintamos alta para adelantar trabajo a que finalice todo de pintarse
                        imagenElegir = repre.getFrontImageSmall();
                        // Pedimos las otras dos imagenes para tenerlas en caché
                        Picasso.get().load(repre.getFrontImage()).error(R.drawable.tarjeta_defecto).fetch();
                        Picasso.get().load(repre.getFrontImageBig()).error(R.drawable.tarjeta_defecto).fetch();
                    }

                    // Si tenemos un callback entonces hay que utilizarlo de forma encadenada con la carga de la imagen
                    if (callback != null) {
                        // The callback receives onSuccess or onError for this load. A failed URL
                        // still shows tarjeta_defecto through error(), but reports onError.
                        // resolveHolderWithResponse runs right after the load is queued, so the
                        // listener may fire before the image is visible.
                        Picasso.get().load(imagenElegir).error(R.drawable.tarjeta_defecto).into(cardHolder.getImageViewTarjeta(), callback);
                    } else {
                        Picasso.get().load(imagenElegir).error(R.drawable.tarjeta_defecto).into(cardHolder.getImageViewTarjeta());
                    }
                    // Resolvemos el holder
                    resolveHolderWithResponse(cardHolder, repre, listener);
                } else {
                    // Hay que devolver las imagenes por defecto
                    // Si tenemos un callback entonces hay que utilizarlo de forma encadenada con la carga de la imagen
                    if (callback != null) {
                        Picasso.get().load(R.drawable.tarjeta_defecto).into(cardHolder.getImageViewTarjeta(), callback);
                    } else {
                        Picasso.get().load(R.drawable.tarjeta_defecto).into(cardHolder.getImageViewTarjeta());
                    }
                    // Componemos objeto con los colores por defecto
                    CardRepresentationVO defaultRepre = new CardRepresentationVO();
                    // These are ARGB strings in Color.parseColor format. backTextColor stays null
                    // because resolveHolderWithResponse reads only chip, front text colour and
                    // background colour.
                    defaultRepre.setFrontTextColor("#ffffffff");
                    defaultRepre.setBackgroundColor("#ff215098");
                    defaultRepre.setChip(true);
                    // Resolvemos el holder
                    resolveHolderWithResponse(cardHolder, defaultRepre, listener);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse errors get the same default image and colours as an invalid
                // response, so the listener is still notified.
                if (callback != null) {
                    Picasso.get().load(R.drawable.tarjeta_defecto).into(cardHolder.getImageViewTarjeta(), callback);
                } else {
                    Picasso.get().load(R.drawable.tarjeta_defecto).into(cardHolder.getImageViewTarjeta());
                }
                // Componemos objeto con los colores por defecto
                CardRepresentationVO defaultRepre = new CardRepresentationVO();
                defaultRepre.setFrontTextColor("#ffffffff");
                defaultRepre.setBackgroundColor("#ff215098");
                defaultRepre.setChip(true);
                // Resolvemos el holder
                resolveHolderWithResponse(cardHolder, defaultRepre, listener);
            }
        });
    }


    /**
     * Pinta el 'view' pasado como parte de la tarjeta
     *
     * @param vo       - {@link TarjetaVO} a representar
     * @param cardView - view con la imagen
     */
    public void paintBackgroundBackImage(final TarjetaVO vo, final View cardView) {

    }

    /**
     * Pinta una imagen dado un objeto {@link View}
     *
     * @param urlImagen
     * @param tarjetaView
     */
    private void paintImageAsBackground(String urlImagen, View tarjetaView) {

    }

    /**
     * Resuelve el holder con la información de la representación
     *
     * @param holder
     * @param response
     * @param listener
     */
    public void resolveHolderWithResponse(CardImageViewHolder holder, CardRepresentationVO response, CardImageResultListener listener) {
        // ver si el chip es visible
        if (holder.getImageViewChip() != null) {
            if (response.isChip()) {
                NomaLog.debug(LOG_TAG, "Marcando CHIP como VISIBLE");
                holder.getImageViewChip().setVisibility(View.VISIBLE);
            } else {
                NomaLog.debug(LOG_TAG, "Marcando CHIP como INVISIBLE");
                holder.getImageViewChip().setVisibility(View.GONE);
            }
        }

        // Pasar color frontal del texto
        if (holder.getTextViewNumero() != null) {
            // A non-empty colour that cannot be parsed throws IllegalArgumentException. Colours
            // coming from paintBackgroundFrontImage have already passed isValidResponse. Null or
            // empty colours leave the view unchanged.
            if (response.getFrontTextColor() != null && !response.getFrontTextColor().isEmpty()) {
                holder.getTextViewNumero().setTextColor(Color.parseColor(response.getFrontTextColor()));
            }
        }

        // Pasar color de fondo general
        if (holder.getBackgroundView() != null) {
            if (response.getBackgroundColor() != null && !response.getBackgroundColor().isEmpty()) {
                holder.getBackgroundView().setBackgroundColor(Color.parseColor(response.getBackgroundColor()));
            }
        }

        // Decirle al listener que ya se ha hecho el trabajo
        if (listener != null) {
            // Called synchronously once the views are updated. The Picasso load may not have
            // finished yet.
            listener.processCardImageResult(response);
        }

    }

    /**
     * Comprueba si el objeto pasado es un objeto correctamente recibido
     * (Se comprueba el contenido de él)
     *
     * @param repre - {@link CardRepresentationVO} a comprobar
     * @return true si se ha rellenado el objeto aceptablemente. En caso contrario false
     */
    private boolean isValidResponse(CardRepresentationVO repre) {

        boolean validResponse = false;

        if (repre != null) {

            validResponse = false;

            try {
                // parseColor throws on null, empty or unknown strings. Catching Exception turns
                // any of these into a rejected response, so all three colours must parse, even
                // though only two are painted.
                Color.parseColor(repre.getBackgroundColor());
                Color.parseColor(repre.getBackTextColor());
                Color.parseColor(repre.getFrontTextColor());

                validResponse = true;
            } catch (Exception e) {
                // Algún color no es válido: la respuesta no se acepta
            }
        }

        return validResponse;
    }

    /**
     * Realiza una búsqueda de la imagen dado un número de tarjeta
     * <p></p>
     * Nos podemos topar con la respuesta de la caché para usarla y las respuestas que no se resuelven
     * con información como por ejemplo errores, esto último será responsabilidad del usuario
     *
     * @param tarjetaVO - {@link TarjetaVO} a buscar
     * @param okList    - Success listener para recibir el {@link CardRepresentationVO} resultado
     * @param errList   - Error listener para procesar el error devuelto
     */
    public void searchCardImage(final TarjetaVO tarjetaVO, final Response.Listener<CardRepresentationVO> okList,
                                final Response.ErrorListener errList) {
        // Obtener el url para recuperar lo cards necesitadas
        String urlRequest = cardBaseUrl(tarjetaVO);

        // request sin post params
        CardImageRequest request = new CardImageRequest(urlRequest, errList, okList);

        // Buscar en caché y resolver si hay que hacerlo
        Cache.Entry obtained_entry = VolleyImageSingleton.INSTANCE.requestQueue(padre).getCache().get(urlRequest);
        // Volley's cache key for a GET is its URL, so this finds entries stored by earlier
        // CardImageRequests. Only hard expiry is checked, so an entry past its soft TTL is still
        // served without a refresh.
        if (obtained_entry != null && !obtained_entry.isExpired()) {
            // Decoded with the platform default charset, while network responses use the charset
            // from the headers.
            String responseData = new String(obtained_entry.data);
            NomaLog.info("CACHE IMAGENES", responseData);
            // On a hit, okList is called before searchCardImage returns and errList is never used.
            // A JsonSyntaxException from malformed cached data propagates to the caller instead of
            // reaching errList.
            CardRepresentationVO myresponse = request.parseResponse(responseData);

            if (okList != null) {
                okList.onResponse(myresponse);
            }
        } else {
            // obtener del servidor
            VolleyImageSingleton.INSTANCE.addToRequestQueue(padre, request);
        }
    }


    /**
     * Obtiene el path de la tarjeta solicitada a traves del servicio.
     *
     * @param tarjetaVO La tarjeta solicitada.
     * @return El path de la tarjeta solicitada.
     */
    private String cardBaseUrl(TarjetaVO tarjetaVO) {
        // The card number must be non-null and at least PREFIX_LENGTH characters long, or
        // substring throws. Example: a 16-digit number contributes its first 9 digits, which are
        // appended to the service URL.
        String prefijo = tarjetaVO.getNumeroTarjeta().substring(0, PREFIX_LENGTH);
        return CoreIntegrator.getCoreIntegration().getUrlServicioImagenesTarjetas() + prefijo;
    }


    /**
     * Interfaz para recibir notificaciones consecuencia de procesar la invocación de pintado de una
     * imagen en tarjeta
     */
    public interface CardImageResultListener {

        /**
         * Se invoca tras haberse buscado el output y procesado el pintado
         *
         * @param repre {@link CardRepresentationVO} representado la información identificativa
         *              de la tarjeta
         */
        void processCardImageResult(CardRepresentationVO repre);
    }
}
