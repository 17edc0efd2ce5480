package com.braroto.login.maps.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroto.login.R;
import com.braroto.login.maps.OficinasFC;
import com.braroto.login.maps.ToxoMapFragment;
import com.braroto.login.maps.listeners.MapConfListener;
import com.elroro.CoreUtils;
import com.elroro.nomasystems.util.NomaLog;

import java.text.DecimalFormat;
import java.util.Hashtable;

/**
 * Dialog to choose the map type and a distance. OK applies both through the listener and registers
 * a configuration event.
 */
public class MapConfDialog {

    // Definimos o TAG de Registro do Log
    public static String LOG_TAG = "MapConfDialog";

    public MapConfListener mListener;

    public int modoSeleccionado;

    public AlertDialog alert;

    public TextView txtDistancia;

    public View chkSatelite, chkHibrido, chkNormal;

    // Seek Bar para Controlar Zoom
    public SeekBar zoomBar;

    public DecimalFormat df = new DecimalFormat("##,##0.00");

    /**
     * Static, so the last bar position outlives each dialog instance. -1 means nothing chosen yet,
     * and the default 10 is used.
     */
    public static int selectedProgressZoomBar = -1;

    /**
     * Cria o dialog de Mudar o modo de mapa e editar o zoom.
     *
     * @param activity Contexto.
     * @param listener Listener de eventos.
     */
    public MapConfDialog(Activity activity, MapConfListener listener) {

        int anchoPantalla;

        // The width in pixels feeds calculateZoomLevel. Before API 13 only the deprecated getWidth
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            anchoPantalla = size.x;
        } else
        {
            Display display = activity.getWindowManager().getDefaultDisplay();
            anchoPantalla = display.getWidth();  // deprecated
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.maps_configuration_title));

        this.mListener = listener;
        // With no listener the mode stays 0, the bar is not restored, and OK only dismisses.
        if (mListener != null) {
            setModoSeleccionado(mListener.getModoMapaActual());
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        View vw = inflater.inflate(R.layout.opciones_mapas, null);

        builder.setView(vw);
        builder.setCancelable(true);

        builder.setNegativeButton(R.string.cmd_Cerrar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(R.string.cmd_Ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (mListener != null) {
                    Hashtable<String, String> eventData = new Hashtable<String, String>();

                    // Preparando datos del Evento de Seleccion de Parametros
                    if (getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE) {
                        // If the mode matches no constant, the event carries no "tipo_mapa".
                        eventData.put("tipo_mapa",
                                OficinasFC.V_SATELITE);
                    } else if (getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO) {
                        eventData.put("tipo_mapa",
                                OficinasFC.V_HIBRIDO);
                    } else if (getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL) {
                        eventData.put("tipo_mapa",
                                OficinasFC.V_STANDARD);
                    }

                    // Cambia el modo del mapa
                    mListener.cambiarModoMapa(getModoSeleccionado());

                    // The current zoom is truncated before comparing, so 14.7 compares as 14.
                    final int currentZoom = (int) mListener.getZoomActual();
                    // desiredKm also stores the bar position in selectedProgressZoomBar, which is
                    // how the choice is remembered.
                    final int zoomSeleccionado= desiredKm();
                    final int desiredZoom = calculateZoomLevel(anchoPantalla, zoomSeleccionado);

                    // The zoom is changed, and "distancia" (the zoom level) reported, only when it
                    // differs.
                    if (currentZoom != desiredZoom) {
                        NomaLog.debug(LOG_TAG, "CurrentZoom [ " + currentZoom + " ] DesiredZoom [ " + desiredZoom + " ]");
                        eventData.put("distancia", String.valueOf(desiredZoom));
                        // Cambia el zoom dependiendo de los KM elegidos
                        mListener.cambiarZoom(desiredZoom);
                    }

                    // Realmente Registrando el Evento de Seleccion de Parametros
                    String eventTag = OficinasFC.EV_MAPA_CONFIGURACION_PARAMETROS;

                    CoreUtils.registrarEvento(eventTag, eventData);
                }
                dialog.dismiss();
            }
        });

        // Escribimos el valor metros del zoom en el TextView.
        txtDistancia = (TextView) vw.findViewById(R.id.txtDistancia);
        chkNormal = vw.findViewById(R.id.chkNormal);
        chkHibrido = vw.findViewById(R.id.chkHibrid);
        chkSatelite = vw.findViewById(R.id.chkSatelite);

        // Inicializamos el SeekBar.
        zoomBar = (SeekBar) vw.findViewById(R.id.zoom);
        zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The label shows (progress + 1) * 8 km, as desiredKm applies: progress 0 shows "8.00 km".
                txtDistancia.setText(df.format((progress + 1) * 8) + " " + "km");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Incrementa de 1 en 1
        zoomBar.incrementProgressBy(1);

        // Restauramos el valor previo o, si no lo hay, el valor por defecto
        if (mListener != null) {
            NomaLog.debug(LOG_TAG, "selectedProgressZoomBar [ " + selectedProgressZoomBar + " ]");
            // Restored only when a listener exists, and this runs after the listener is set so the
            // label updates.
            if (selectedProgressZoomBar != -1) {
                zoomBar.setProgress(selectedProgressZoomBar);
            } else {
                zoomBar.setProgress(10);
            }
        }

        // Marca el modo de mapa seleccionado
        changeChecks();

        // The button listeners below are set after create; they still work because vw is the
        // dialog's own view.
        alert = builder.create();

        // Listener de los iconos de los mapas
        final View btnNormal = vw.findViewById(R.id.btnNormalMap);
        final View btnHibrido = vw.findViewById(R.id.btnHibridMap);
        final View btnSatelite = vw.findViewById(R.id.btnSateliteMap);
        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setModoSeleccionado(ToxoMapFragment.MODO_MAPA_NORMAL);
                changeChecks();
            }
        });
        btnHibrido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setModoSeleccionado(ToxoMapFragment.MODO_MAPA_HIBRIDO);
                changeChecks();
            }
        });
        btnSatelite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setModoSeleccionado(ToxoMapFragment.MODO_MAPA_SATELITE);
                changeChecks();
            }
        });
    }

    /**
     * Calcula el Zoom que corresponde a los Kilometros elegidos por el usuario
     *
     * @param screenWidth ancho de la pantalla en pixeles
     * @param km distancia elegida en kilometros
     * @return nivel de zoom
     */
    private int calculateZoomLevel(int screenWidth, int km) {
        // Pasamos los km a metros
        km = km * 1000;
        // Zoom 1 uses the base metres per pixel. Each halving raises the level by one.
        int zoomLevel = 1;

        // Definir distancia máxima por píxel con Zoom == 1
        double dPxD = 156542.984375;

        // Halves metres per pixel until the screen width covers at most km metres. Example: width
        // 1080 and 88 km (88000 m) need 11 halvings (82552 m), giving zoom 12.
        while ((dPxD * screenWidth) > km) {

            NomaLog.debug(LOG_TAG, "calculateZoomLevel ((" + dPxD + " * " + screenWidth + ") > " + km + ")");

            dPxD = (dPxD * 1.0) / 2.0;

            zoomLevel++;
        }

        NomaLog.debug(LOG_TAG, "calculateZoomLevel = " + zoomLevel + " [ " + screenWidth + " ][ " + km + " ]");

        return zoomLevel;
    }

    /**
     * At most one check mark is visible; none if the mode matches no constant.
     */
    private void changeChecks() {
        chkSatelite.setVisibility((getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE) ?
                View.VISIBLE : View.GONE);
        chkHibrido.setVisibility((getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO) ?
                View.VISIBLE : View.GONE);
        chkNormal.setVisibility((getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL) ?
                View.VISIBLE : View.GONE);
    }

    /**
     * A radios que seteo a travez del seek bar lo paso a algo util para el
     * filtro
     */
    private int desiredKm() {
        // Side effect: remembers the bar position for the next dialog.
        selectedProgressZoomBar = zoomBar.getProgress();
        // Each bar step is worth 8 km: progress 10 gives 88 km.
        return (zoomBar.getProgress() + 1) * 8;
    }

    /**
     * Mostra o dialog de Configuracao
     */
    public void execute() {
        alert.show();
    }

    public int getModoSeleccionado() {
        return modoSeleccionado;
    }

    public void setModoSeleccionado(int modoSeleccionado) {
        this.modoSeleccionado = modoSeleccionado;
    }

}
