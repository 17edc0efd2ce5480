/*
 * onCreate sets up the toolbar, logs the screen and starts the settings query. The query result is
 * kept in configuracion, passed to the mailbox integration and drawn as one switch per alert. A
 * toggle runs guardar, which changes that shared configuration in place before the request so the
 * server gets the new set. Afterwards guardar either stores the returned contract data or undoes
 * the change on both the item and the switch. The integration is updated after each successful
 * load or save, never after an error.
 */
package com.zenrivan.configuracionnotificaciones;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.configuracionnotificaciones.modelaction.ConsultaConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.modelaction.GestionConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.DatosContratoConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.ItemConfNotificacionesVO;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.utils.DialogUtils;

import java.util.Hashtable;

/**
 * Notification settings: one switch per alert of the contract. Turning one on or off sends the
 * whole set: a new alerts contract when there is none, its cancellation when none is left on, a
 * change otherwise. A refused change puts the switch back.
 */
public class ConfiguracionNotificacionesActivity extends NCGActivity {

    public LinearLayout contenedorAlertas;
    /**
     * Null until the first query succeeds; switches are created only after it is set, so guardar
     * always finds it.
     */
    public ConfNotificacionesVO configuracion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion_notificaciones);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.configuracion_notificaciones_titulo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contenedorAlertas = findViewById(R.id.ll_alertas);
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_AVISOS_CONFIGURACION);
        cargarConfiguracion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow arrives as android.R.id.home and acts as back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cargarConfiguracion() {
        // Balanced by stopWaiting in both callbacks.
        startWaiting();
        new ConsultaConfiguracionAvisosModelAction(new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object object) {
                stopWaiting();
                configuracion = (ConfNotificacionesVO) object;
                // Needs an integration already registered in BuzonIntegrator, since the result of
                // getBuzonIntegration is used directly.
                BuzonIntegrator.getBuzonIntegration().setConfiguracionNotificaciones(configuracion);
                pintarAlertas();
            }

            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable<String, String> pantalla, ModelAction.Acciones accion) {
                stopWaiting();
                // When checkTimeoutResult returns false no dialog is shown and the screen stays
                // open; otherwise closing the dialog finishes the screen.
                if (CoreUtils.checkTimeoutResult(ConfiguracionNotificacionesActivity.this, accion))
                    DialogUtils.showSimpleStandardDialog(ConfiguracionNotificacionesActivity.this, titulo, texto, 1, () -> finish());
            }
        }).execute();
    }

    private void pintarAlertas() {
        // Clearing first makes a repaint replace the switches rather than add a second set.
        contenedorAlertas.removeAllViews();
        for (ItemConfNotificacionesVO alerta : configuracion.getListaAlertas()) {
            Switch sw = new Switch(this);
            sw.setText(textoAlerta(alerta.getTipoAlerta()));
            // The switch is checked before its listener is attached, so showing the saved state
            // does not call guardar.
            sw.setChecked(alerta.isActivada());
            sw.setOnCheckedChangeListener((CompoundButton boton, boolean activada) -> guardar(alerta, activada, boton));
            contenedorAlertas.addView(sw);
        }
    }

    /**
     * Compared ignoring case; an unknown tipo is shown as its raw value.
     */
    private String textoAlerta(String tipo) {
        if (ItemConfNotificacionesVO.TIPO_ALERTA_DESCUBIERTOS_CUENTA.equalsIgnoreCase(tipo))
            return getString(R.string.configuracion_notificaciones_descubiertos);
        if (ItemConfNotificacionesVO.TIPO_ALERTA_INGRESOS_CUENTA.equalsIgnoreCase(tipo))
            return getString(R.string.configuracion_notificaciones_ingresos);
        if (ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_TARJETA.equalsIgnoreCase(tipo))
            return getString(R.string.configuracion_notificaciones_tarjetas);
        if (ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_VALORES.equalsIgnoreCase(tipo))
            return getString(R.string.configuracion_notificaciones_valores);
        if (ItemConfNotificacionesVO.TIPO_ALERTA_RECIBOS_DEVUELTOS.equalsIgnoreCase(tipo))
            return getString(R.string.configuracion_notificaciones_recibos);
        return tipo;
    }

    private void guardar(ItemConfNotificacionesVO alerta, boolean activada, CompoundButton boton) {
        // Set before counting, so the loop and the request both see the new state; the error path
        // reverts it.
        alerta.setActivada(activada);
        boolean alguna = false;
        for (ItemConfNotificacionesVO a : configuracion.getListaAlertas())
            alguna |= a.isActivada();
        // Without contract data the result is ALTA, even if every switch is now off. With contract
        // data, switching off the last one leaves alguna false and gives BAJA; anything else gives
        // MODIFICACION.
        int operacion = configuracion.getDatosContrato() == null ? GestionConfiguracionAvisosModelAction.ALTA_AVISOS
                : alguna ? GestionConfiguracionAvisosModelAction.MODIFICACION_AVISOS : GestionConfiguracionAvisosModelAction.BAJA_AVISOS;
        startWaiting();
        new GestionConfiguracionAvisosModelAction(configuracion, operacion, configuracion.getListaAlertas(), false, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object object) {
                stopWaiting();
                // After BAJA the contract data is dropped, so the next toggle sends ALTA again;
                // otherwise the returned object becomes the contract data.
                configuracion.setDatosContrato(operacion == GestionConfiguracionAvisosModelAction.BAJA_AVISOS ? null : (DatosContratoConfNotificacionesVO) object);
                BuzonIntegrator.getBuzonIntegration().setConfiguracionNotificaciones(configuracion);
            }

            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable<String, String> pantalla, ModelAction.Acciones accion) {
                stopWaiting();
                alerta.setActivada(!activada);
                // Detached while resetting, because otherwise setChecked would call guardar again
                // and send the reverted state to the server.
                boton.setOnCheckedChangeListener(null);
                boton.setChecked(!activada);
                // Same shape as the listener from pintarAlertas, with the same captured alerta.
                boton.setOnCheckedChangeListener((CompoundButton b, boolean a) -> guardar(alerta, a, b));
                if (CoreUtils.checkTimeoutResult(ConfiguracionNotificacionesActivity.this, accion))
                    DialogUtils.showSimpleStandardDialog(ConfiguracionNotificacionesActivity.this, titulo, texto, 1, () -> { });
            }
        }).execute();
    }

    @Override
    public String getLogTag() {
        return "ConfiguracionNotificacionesActivity";
    }
}
