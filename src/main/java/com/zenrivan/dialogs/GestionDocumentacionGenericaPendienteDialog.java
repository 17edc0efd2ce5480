/*
 * Shows a bottom menu for supplying a pending document by taking a photo, picking an image from
 * the gallery or attaching a file, and reports the choice to an
 * OnGestionSeleccionDocumentoListener. The constructor inflates the layout through the base class,
 * binds the three sources and the backdrop, and starts the entry animations. Option taps, backdrop
 * taps and the back key all end in cerrar.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class GestionDocumentacionGenericaPendienteDialog extends DialogoOperacionesBase {

    /**
     * Looked up when a tap happens, not when the handler is created, so swapping it with the
     * setter affects later taps.
     */
    public OnGestionSeleccionDocumentoListener listener;

    public View rootView;
    public View llOpcionesContainer;
    public View seccionHacerFoto;
    public View seccionAdjuntarFoto;
    public View seccionAdjuntarDocumento;


    public GestionDocumentacionGenericaPendienteDialog(Context context, OnGestionSeleccionDocumentoListener listener, int dialogTheme) {
        super(context, null, true, R.layout.menu_operaciones_gestionar_documentacion_pendiente_generica, dialogTheme);
        setDetalleClickListener(listener);

        rootView= findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);
        seccionHacerFoto = findViewById(R.id.seccionHacerFoto);
        seccionAdjuntarFoto = findViewById(R.id.seccionAdjuntarFoto);
        seccionAdjuntarDocumento = findViewById(R.id.seccionAdjuntarDocumento);

        // A backdrop tap is treated as a cancel: no listener method is called.
        rootView.setOnClickListener(v -> cerrar());

        seccionHacerFoto.setOnClickListener(v -> {
            // The callback fires while the dialog is still visible; closing starts only after it
            // returns.
            this.listener.onCameraClickListener();
            cerrar();
        });

        seccionAdjuntarFoto.setOnClickListener(v -> {
            this.listener.onGaleryClickListener();
            cerrar();
        });

        seccionAdjuntarDocumento.setOnClickListener(v -> {
            this.listener.onDocumentoClickListener();
            cerrar();
        });

        Animation animationshow = AnimationUtils.loadAnimation(context, R.anim.show_gestionar);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);
        rootView.startAnimation(animationshow);
        llOpcionesContainer.startAnimation(slideUpAnimation);
    }


    /**
     * Runs both exit animations at once and defers the real close to the end of the slide-down.
     */
    private void cerrar() {
        Animation animationhide = AnimationUtils.loadAnimation(getContext(), R.anim.hide_gestionar);
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_to_bottom);
        rootView.startAnimation(animationhide);
        llOpcionesContainer.startAnimation(slideDownAnimation);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationStart(Animation animation)
            {
            }

            public void onAnimationRepeat(Animation animation)
            {
            }

            public void onAnimationEnd(Animation animation)
            {
                // Goes straight to the base back handling, since this class's own override would
                // call cerrar again.
                GestionDocumentacionGenericaPendienteDialog.super.onBackPressed();
            }
        });
    }

    public OnGestionSeleccionDocumentoListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnGestionSeleccionDocumentoListener listener){
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back key gets the animated exit rather than an immediate close.
        this.cerrar();
    }

}
