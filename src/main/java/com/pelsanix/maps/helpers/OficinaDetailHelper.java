/*
 * Fills the office detail panel of the map fragment in padre from one OficinaClusterItem: address,
 * distance, name, hours, phone, ATM status and walking and driving times. It also wires buttons to
 * SocialMediaHelper actions, each recorded as an analytics event. rellenarDetalle is the entry
 * point and calls rellenarCajero and rellenarRutas; rellenarRutas calls mostrarRuta, whose toggle
 * button switches route mode by calling mostrarRuta again with the other mode. Views are found
 * either in the whole activity through findViewById or in the fragment's own view. The final step
 * measures the panel header and opens the sliding panel at that height.
 */
package com.pelsanix.maps.helpers;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.utils.OficinasFC;
import com.pelsanix.maps.ToxoMapFragment;
import com.pelsanix.maps.rutas.MapRouteResult;
import com.pelsanix.vo.CentroSQLVO;
import com.elroro.CoreUtils;
import com.elroro.nomasystems.util.NomaLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class OficinaDetailHelper {

    public static String LOG_TAG = "OficinaDetailHelper";

    public ToxoMapFragment padre;

    public OficinaDetailHelper(ToxoMapFragment padreToxoMapFragment) {
        padre = padreToxoMapFragment;
    }

    /**
     * Searches the activity's whole view hierarchy, not only the fragment's view.
     */
    private View findViewById(int resId) {
        return padre.getmActivity().findViewById(resId);
    }

    /**
     * Sets the route toggle for the mode being shown: it displays that mode's icon, and a tap
     * switches to the other mode. Both duration labels show the current mode's time.
     */
    private void mostrarRuta(final OficinaClusterItem item, int tipoRuta) {

        FloatingActionButton changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);

        TextView routeDurationTextView = (TextView) padre.getView().findViewById(R.id.route_distance);
        TextView routeDurationTextViewSlide = (TextView) padre.getView().findViewById(R.id.sliding_route_distance);

        if (tipoRuta == padre.RUTA_ANDANDO) {

            int drawableRutaId = R.drawable.icon_peaton;

            // A collapsed panel uses the white variant of the icon.
            if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                drawableRutaId = R.drawable.icon_peaton_blanco;
            }

            changeRouteButton.setImageDrawable(padre.getResources().getDrawable(drawableRutaId));
            changeRouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    NomaLog.debug(LOG_TAG, "Cambiando la ruta");
                    // Re-entering with the car mode gives the button its car icon and a listener
                    // that switches back to walking. The fragment then stores the mode and draws
                    // the car route.
                    mostrarRuta(item, padre.RUTA_COCHE);

                    registrarEvento(OficinasFC.V_CAMBIAR_RUTA_COCHE);
                    padre.setTipoRutaActual(padre.RUTA_COCHE);
                    padre.showRoute(item.getRutaCoche(), item);
                }
            });

            routeDurationTextView.setText(routeDuration(item.getRutaAPie()));
            routeDurationTextViewSlide.setText(routeDuration(item.getRutaAPie()));

        } else {
            int drawableRutaId = R.drawable.icon_coche_azul;

            if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                drawableRutaId = R.drawable.icon_coche_blanco;
            }

            changeRouteButton.setImageDrawable(padre.getResources().getDrawable(drawableRutaId));
            changeRouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    NomaLog.debug(LOG_TAG, "Cambiando la ruta");
                    // The mirror of the walking case: the next tap returns to driving and the
                    // walking route is drawn.
                    mostrarRuta(item, padre.RUTA_ANDANDO);

                    registrarEvento(OficinasFC.V_CAMBIAR_RUTA_ANDANDO);
                    padre.setTipoRutaActual(padre.RUTA_ANDANDO);
                    padre.showRoute(item.getRutaAPie(), item);
                }
            });

            routeDurationTextView.setText(routeDuration(item.getRutaCoche()));
            routeDurationTextViewSlide.setText(routeDuration(item.getRutaCoche()));
        }
    }

    /**
     * The action name goes under the key "tipo_accion" of the single EV_MAPA_DETALLE_ACCION event.
     */
    private void registrarEvento(String evento) {
        Hashtable<String, String> params = new Hashtable<>();
        params.put("tipo_accion", evento);
        CoreUtils.registrarEvento(OficinasFC.EV_MAPA_DETALLE_ACCION, params);
    }

    private void rellenarCajero(OficinaClusterItem item) {
        //Handle cajero

        LinearLayout disponeCajero = (LinearLayout) findViewById(R.id.btnDisponeCajero);
        TextView cajero = (TextView) disponeCajero.findViewById(R.id.disponeCajeroText);
        ImageView cajeroIcon = (ImageView) disponeCajero.findViewById(R.id.icono_cajero);
        CentroSQLVO centro = item.getCentro();

        // A cajero or mixta centre is shown as having an ATM; every other centre gets the no-ATM
        // icon and text.
        if (centro.isCajero() || centro.isMixta()) {
            cajeroIcon.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_cajero));
            cajero.setText(R.string.maps_hay_cajero);
        } else {
            cajeroIcon.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_no_cajero));
            cajero.setText(R.string.maps_no_hay_cajero);
        }
    }

    /**
     * Returns "- - -" when there is no route; otherwise the duration in seconds is split into
     * units and formatted with the plural resources.
     */
    private String routeDuration(MapRouteResult route) {

        String resultado = "- - -";

        if (route != null) {

            final int seconds = route.getDurationValue();
            int mins;
            int hours;
            int days;

            // Worked example: 5400 s gives mins 30, hours 1 and days 0. 90000 s gives mins 0,
            // hours 1 and days 1. Below 60 s, mins is 0, and days wrap at 365.
            mins = (seconds / 60) % 60;
            hours = (seconds / 3600) % 24;
            days = (seconds / 86400) % 365;

            Resources resources = padre.getResources();

            // The largest nonzero unit chooses the branch, and only it and the next unit are
            // shown. For example, 90000 s shows days and hours, and its minutes are dropped.
            if (days > 0) {

                String textDays = resources.getQuantityString(R.plurals.map_dias, days, days);
                String textHours = resources.getQuantityString(R.plurals.map_horas, hours, hours);
                resultado = textDays + ", " + textHours;

            } else if (hours > 0) {

                String textHours = resources.getQuantityString(R.plurals.map_horas, hours, hours);
                String textMins = resources.getQuantityString(R.plurals.map_minutos, mins, mins);
                resultado = textHours + ", " + textMins;

            } else {

                String textMins = resources.getQuantityString(R.plurals.map_minutos, mins, mins);
                resultado = textMins;
            }
        }

        return resultado;
    }

    public void rellenarDetalle(final OficinaClusterItem item) {

        // Two decimals with grouping, using the default locale's separators; for example, 1234.5
        // formats as 1,234.50 where the comma groups thousands.
        DecimalFormat df = new DecimalFormat("##,##0.00");
        TextView adress = (TextView) findViewById(R.id.addressLabel);
        TextView sliding_adress = (TextView) findViewById(R.id.sliding_addressLabel);
        TextView distance = (TextView) findViewById(R.id.distanceLabel);
        TextView sliding_distance = (TextView) findViewById(R.id.sliding_distanceLabel);
        TextView openning = (TextView) findViewById(R.id.horarioLabel);
        Button tlfnoBut = (Button) findViewById(R.id.tlfnoButton);
        TextView tlfno = (TextView) findViewById(R.id.tlfnoLabel);
        View relSoloTel = findViewById(R.id.laySoloTelefonoOficina);
        View relWithTelPM = findViewById(R.id.layConTelefonoPM);
        Button tlfnoButPm = (Button) findViewById(R.id.tlfnoGeneralButton);

        final ImageButton close = (ImageButton) findViewById(R.id.btnCerrar);
        final Button abrirMapas = (Button) findViewById(R.id.btnAbrirMapas);
        final Button share = (Button) findViewById(R.id.btnCompartirSocial);
        final Button call = (Button) findViewById(R.id.btnLlamarTlf);

        final TextView nombre = (TextView) findViewById(R.id.nombreLabel);
        final TextView name = (TextView) findViewById(R.id.sliding_nombreLabel);
        final View btnMapaAndando = findViewById(R.id.btn_abrir_mapa_caminando);
        final View btnMapaCoche = findViewById(R.id.btn_abrir_mapa_coche);

        adress.setText(item.getCentro().getAddress());
        sliding_adress.setText(item.getCentro().getAddress());

        // Without a user location, both distance labels are cleared.
        if (item.getMyLocation() != null) {

            String sDistance = "";

            // Distances under 1 km are shown in metres: 0.45 km becomes "450.00 m", while 2.3 km
            // becomes "2.30 Km".
            if (item.getDistanceToMyPositionKM() < 1) {
                sDistance = df.format(item.getDistanceToMyPositionKM() * 1000) + " m";
            } else {
                sDistance = df.format(item.getDistanceToMyPositionKM()) + " Km";
            }

            distance.setText(String.format(padre.getResources().getString(R.string.maps_list_distance), sDistance));
            sliding_distance.setText(String.format(padre.getResources().getString(R.string.maps_list_distance), sDistance));

        } else {
            distance.setText("");
            sliding_distance.setText("");
        }


        nombre.setText(item.getCentro().getName());
        name.setText(item.getCentro().getName());
        openning.setText(item.getCentro().getOpeningString());

        tlfnoBut.setText(item.getCentro().getPhone());
        tlfno.setText(item.getCentro().getPhone());

        final SocialMediaHelper sp = new SocialMediaHelper(padre);

        // When dialling is unavailable, the three phone controls are disabled and their listeners
        // removed, so handlers from an earlier item cannot fire.
        if (sp.isDialAvailable()) {

            tlfno.setEnabled(true);
            tlfno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    registrarEvento(OficinasFC.V_LLAMAR);
                    sp.dialOffice(item);
                }
            });

            tlfnoBut.setEnabled(true);
            tlfnoBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    registrarEvento(OficinasFC.V_LLAMAR);
                    sp.dialOffice(item);
                }
            });

            tlfnoButPm.setEnabled(true);
            tlfnoButPm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    registrarEvento(OficinasFC.V_LLAMAR);
                    sp.dialPmOffice();
                }
            });

        } else {

            tlfno.setEnabled(false);
            tlfno.setOnClickListener(null);

            tlfnoBut.setEnabled(false);
            tlfnoBut.setOnClickListener(null);

            tlfnoButPm.setEnabled(false);
            tlfnoButPm.setOnClickListener(null);
        }

        // The map, share, call and close listeners are set whatever dialling availability is, and
        // they capture the current item.
        abrirMapas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrarEvento(OficinasFC.V_ABRIR_MAPAS);
                sp.openInMaps(item, null);
            }
        });

        btnMapaAndando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrarEvento(OficinasFC.V_ABRIR_MAPAS_ANDANDO);
                // The walking button passes "w" to openInMaps and the car button passes "d"; the
                // plain maps button passes null.
                sp.openInMaps(item, "w");
            }
        });

        btnMapaCoche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrarEvento(OficinasFC.V_ABRIR_MAPAS_COCHE);
                sp.openInMaps(item, "d");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrarEvento(OficinasFC.V_COMPARTIR);
                sp.publishOnMedia(item);
            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrarEvento(OficinasFC.V_LLAMAR);
                sp.dialOffice(item);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                padre.slideInactive();
            }
        });

        FloatingActionButton changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
        Button imgOficinaPM = (Button) findViewById(R.id.imgOficinaPM);

        // PM offices hide the route toggle and show the PM badge and the layout with the general
        // PM phone; other offices show the toggle and the single-phone layout.
        if (item.getCentro().isPm()) {

            changeRouteButton.setVisibility(View.GONE);
            imgOficinaPM.setVisibility(View.VISIBLE);
            relWithTelPM.setVisibility(View.VISIBLE);
            relSoloTel.setVisibility(View.GONE);

        } else {

            changeRouteButton.setVisibility(View.VISIBLE);
            imgOficinaPM.setVisibility(View.GONE);
            relWithTelPM.setVisibility(View.GONE);
            relSoloTel.setVisibility(View.VISIBLE);
        }

        // rellenarRutas runs after the visibility block and may hide or show the toggle again,
        // depending on whether location is enabled.
        rellenarCajero(item);
        rellenarRutas(item);

        View placeHolder = findViewById(R.id.oficina_info_main_header);

        int extraHeight = 25;
        // View.getHeight is 0 before the first layout pass, in which case the panel opens at only
        // the 25 extra units.
        int heightPlaceHolder = placeHolder.getHeight();

        int panelHeight = heightPlaceHolder + extraHeight;

        // The fragment opens the sliding panel at the header height plus the extra margin.
        padre.slideActive(panelHeight);
    }

    /**
     * A time label shows its route's duration when the route exists. Otherwise the label is
     * cleared.
     */
    public void rellenarRutas(OficinaClusterItem clusterItem) {

        if (clusterItem.getRutaAPie() != null) {
            String rutaAndando = routeDuration(clusterItem.getRutaAPie());
            TextView textHours = (TextView) findViewById(R.id.tvTiempoCaminando);
            String textoRutaAndando = rutaAndando + " " + padre.getResources().getString(R.string.maps_duration_walking);
            textHours.setText(textoRutaAndando);
        } else {
            ((TextView) findViewById(R.id.tvTiempoCaminando)).setText("");
        }

        if (clusterItem.getRutaCoche() != null) {
            String rutaCoche = routeDuration(clusterItem.getRutaCoche());
            TextView textDays = (TextView) findViewById(R.id.tvTiempoCoche);
            final String textoRutaCoche = rutaCoche + " " + padre.getResources().getString(R.string.maps_duration_car);
            textDays.setText(textoRutaCoche);
        } else {
            ((TextView) findViewById(R.id.tvTiempoCoche)).setText("");
        }

        FloatingActionButton changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);

        // With location enabled, non-PM offices show the toggle and mostrarRuta applies the
        // fragment's current route mode. mostrarRuta also runs for PM offices, but their toggle
        // stays hidden from rellenarDetalle. With location disabled, only non-PM offices hide the
        // toggle.
        if (padre.locationEnabled()) {

            if (!clusterItem.getCentro().isPm()) {
                changeRouteButton.setVisibility(View.VISIBLE);
            }
            mostrarRuta(clusterItem, padre.getTipoRutaActual());

        } else {

            if (!clusterItem.getCentro().isPm()) {
                changeRouteButton.setVisibility(View.GONE);
            }
        }
    }
}
