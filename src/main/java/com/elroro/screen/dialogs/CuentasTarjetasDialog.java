/*
 * Shows a list of account and card entries in a vertical RecyclerView inside a dialog styled with
 * bottom_sheet_dialog_theme. Both constructors inflate the same layout, look up the views, store
 * the data, listener and context, and then call prepareData. prepareData connects the adapter to
 * the click listener and the origin flag. It also makes a tap on the main container close the
 * dialog, and sends a tap on the favourites management view to the core integration. show and
 * closeDialog animate gridViewContainer in and out, and the dialog is dismissed only when the hide
 * animation finishes.
 */
package com.elroro.screen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.adapter.CuentasAdapter;
import com.elroro.adapter.CuentasViewHolder;
import com.elroro.listeners.OnItemClickListener;
import com.elroro.vo.DirectOperationVO;

import java.util.Vector;

/**
 * Dialogo de selección de cuentas y tarjetas para traspasos.
 *
 */
public class CuentasTarjetasDialog extends Dialog {

    public RecyclerView listView;

    public Vector<DirectOperationVO> cuentasTarjetas;

    public OnItemClickListener listener;

    public boolean esOrigen;

    public View gridViewContainer;

    public View layGestionFavoritos;

    public Context context;

    /**
     * Always treats the selection as origin (esOrigen true) and takes the title text from the
     * caller instead of a string resource.
     */
    public CuentasTarjetasDialog(final Context context, final Vector<DirectOperationVO> cuentasTarjetas, final OnItemClickListener listener, final String tituloCuentas) {
        super(context, R.style.bottom_sheet_dialog_theme);

        setContentView(R.layout.traspasos_selector_dialog);

        esOrigen = true;
        listView = findViewById(R.id.listViewFavoritos);
        gridViewContainer = findViewById(R.id.gridViewContainer);
        layGestionFavoritos = findViewById(R.id.layGestionFavoritos);

        TextView tvTitulo = findViewById(R.id.tituloCuentas);
        tvTitulo.setText(tituloCuentas);

        this.cuentasTarjetas = cuentasTarjetas;
        this.context = context;
        this.listener = listener;

        // Must come after the field assignments, because prepareData reads cuentasTarjetas,
        // listener, esOrigen and context.
        prepareData();
    }

    /**
     * The title is replaced only when esOrigen is true. For a destination selection, the layout's
     * own title text stays.
     */
    public CuentasTarjetasDialog(final Context context, final Vector<DirectOperationVO> cuentasTarjetas, final OnItemClickListener listener, final boolean esOrigen) {
        super(context, R.style.bottom_sheet_dialog_theme);

        setContentView(R.layout.traspasos_selector_dialog);

        this.esOrigen = esOrigen;
        listView = findViewById(R.id.listViewFavoritos);
        gridViewContainer = findViewById(R.id.gridViewContainer);
        layGestionFavoritos = findViewById(R.id.layGestionFavoritos);

        if (esOrigen) {
            TextView tvTitulo = findViewById(R.id.tituloCuentas);
            tvTitulo.setText(context.getResources().getString(R.string.traspasos_titulo_selector_origen));
        }

        this.cuentasTarjetas = cuentasTarjetas;
        this.context = context;
        this.listener = listener;

        prepareData();
    }

    /**
     * Prepara cada uno de los datos del dialog.
     */
    private void prepareData() {
        RecyclerView.Adapter<CuentasViewHolder> clusterAdapter = new CuentasAdapter(getContext(), cuentasTarjetas, this.listener, esOrigen);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(clusterAdapter);
        clusterAdapter.notifyDataSetChanged();

        // A tap on the outer container goes through the animated close rather than calling dismiss
        // directly.
        findViewById(R.id.mainContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeDialog();
            }
        });

        layGestionFavoritos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Passes the context given to the constructor, not the dialog's own getContext(),
                // which is built from it with the dialog theme applied.
                CoreIntegrator.getCoreIntegration().editActivityAction(getDialogContext());
            }
        });
    }

    /**
     * Cierra el dialog con la animación previa de escondido.
     */
    public void closeDialog() {
        Animation animHide = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_out);

        animHide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // Dismissing here, rather than right after startAnimation, lets the hide animation
                // play to its end while the window is still visible.
                CuentasTarjetasDialog.this.dismiss();
            }
        });

        // The no-argument Handler binds to the calling thread's Looper, so closeDialog must run on
        // a thread that has one, such as the UI thread.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            public void run() {

                getGridViewContainer().clearAnimation();
            }
        }, animHide.getDuration());

        gridViewContainer.startAnimation(animHide);
    }

    /**
     * Método on backPressed.
     */
    @Override
    public void onBackPressed() {
        // Routes the back key through the animated close instead of the default immediate cancel.
        closeDialog();
    }

    @Override
    public void show() {

        super.show();
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_in);

        Handler handler = new Handler();

        // Waits 100 ms after the window is shown, then makes the container visible and starts the
        // entrance animation.
        handler.postDelayed(new Runnable() {
            public void run() {
                getGridViewContainer().setVisibility(View.VISIBLE);
                getGridViewContainer().startAnimation(animation);
            }
        }, 100);
    }

    /**
     * Devuelve la gridView.
     *
     * @return Devuelve la gridView.
     */
    public View getGridViewContainer() {
        return gridViewContainer;
    }

    /**
     * Devuelve el contexto con el que se invoca el dialog.
     *
     * @return Devuelve el contexto con el que se invoca el dialog.
     */
    public Context getDialogContext() {
        return context;
    }
}
