package com.elroro.screen.activity.base;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

/**
 * Clase base con habilidades para manejar el cargando.
 *
 */
public abstract class NCGActivity extends LangSupportAppCompatActivity {

    /**
     * Estado de la actividad, para saber si está o no escuchando eventos.
     */
    public boolean onWaitingState;
    /**
     * Built in onCreate by createLoadingDialog. Until then loadingDialog and loadingText are null.
     */
    public Dialog loadingDialog;
    public TextView loadingText;

    /**
     * ModelAction asociado a la actividad.
     */
    public ModelAction modelAction;

    /**
     * Estado de la timeout de la actividad.
     */
    public boolean onTimeoutState;

    /**
     * Metodo para obtener el estado de la Actividad, finalizada la espera de la
     * respuesta al servidor.
     *
     * @return boolean True si se ha producido un Timeout.
     */
    public boolean isOnTimeoutState() {
        return onTimeoutState;
    }

    /**
     * Metodo para obtener el estado de la Actividad, si esta a la espera de la
     * respuesta al servidor.
     */
    public boolean isOnWaitingState() {
        return onWaitingState;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In release builds FLAG_SECURE keeps the window out of screenshots and non-secure
        // displays.
        if (CoreIntegrator.getCoreIntegration().isRelease()) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setOnWaitingState(false);
        // The timeout state is true when the session is not ready at creation time.
        setOnTimeoutState(
                !CoreIntegrator.getCoreIntegration().isSessionReadyToRun(this));
        NomaLog.debug(getLogTag(),
                "onTimeoutState [ " + isOnTimeoutState() + " ]");
        createLoadingDialog();
    }


    /**
     * Metodo para configurar aquel estado que indica que la actividad está
     * esperando la respuesta del servidor.
     *
     * @param onWaitingState
     *            boolean te indica que si está a la escucha de eventos.
     */
    public void setOnWaitingState(final boolean onWaitingState) {
        this.onWaitingState = onWaitingState;
    }

    /**
     * Metodo para configurar aquell estado que indica que la sesión ha
     * expirado.
     *
     * @param onTimeoutState
     *            boolean te indica si la sesión ha expirado.
     */
    public void setOnTimeoutState(final boolean onTimeoutState) {
        this.onTimeoutState = onTimeoutState;
    }

    /**
     * Crea el diálogo de carga, y se deja a la espera de ser usado.
     */
    public void createLoadingDialog() {
        loadingDialog = new Dialog(this, R.style.DialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.cargando_layout);
        loadingText = (TextView) loadingDialog.findViewById(R.id.loadingText);
        final ProgressBar spinner = (ProgressBar) loadingDialog
                .findViewById(R.id.progress);
        // The spinner is tinted white only when it has an indeterminate drawable.
        if (spinner.getIndeterminateDrawable() != null)
            spinner.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN);
        // Not cancelable, so back does not dismiss it; only stopWaiting does.
        loadingDialog.setCancelable(false);
    }

    /**
     * Muestra de forma efectiva la espera.
     */
    public final void globalStartWaiting() {
        // The flag is set at once on the calling thread. The dialog and window changes are posted
        // to the UI thread, so the flag can be true before the dialog shows.
        setOnWaitingState(true);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setPullToRefreshActive(true,
                        getString(R.string.toxo_cargando));
                // While set, the window takes no touches until stopWaiting clears the flag.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Muestra el indicador de espera.
     */
    public void startWaiting() {
        globalStartWaiting();
    }

    /**
     * Termina la espera y desmonta el diálogo de carga.
     */
    public void stopWaiting() {
        // Clears the flag at once. Dismissing the dialog and restoring touch happen later on the
        // UI thread.
        setOnWaitingState(false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPullToRefreshActive(false, null);
                getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Método para establecer el estado de refresco pull-to-refresh.
     *
     * @param enable
     *            boolean Poner a true para habilitar , y a false para
     *            deshabilitar.
     */
    public void setPullToRefreshActive(final boolean enable,
                                          final String title) {
        // Any exception is logged and swallowed, so a missing or detached dialog does not stop the
        // caller.
        try {
            if (enable) {
                loadingText.setText(title);
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            final String exText = "Error en setPullToRefreshActive(" + enable
                    + ", " + title + ")";
            NomaLog.warning(getLogTag(), exText, e);
            final String continueText = getLogTag() + " " + exText + " SE INTENTA CONTINUAR";
        }
    }

    public abstract String getLogTag();

    /**
     * Same as globalStartWaiting but uses the caller's text, which may be null.
     */
    public void startWaiting(final String title) {
        setOnWaitingState(true);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setPullToRefreshActive(true, title);
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Muestra el diálogo de carga con el texto indicado; el entero se ignora.
     */
    public void startWaiting(String resourceId, int resourceId2) {
        startWaiting(resourceId);
    }

    /**
     * Muestra el diálogo de carga con el texto por defecto; el entero se ignora.
     */
    public void startWaiting(int resourceId) {
        // Ends in globalStartWaiting with the default loading text.
        startWaiting();
    }
}
