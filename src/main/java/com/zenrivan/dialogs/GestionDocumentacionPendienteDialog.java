/*
 * Shows a bottom menu for supplying a pending document by camera or gallery, reporting the choice
 * to an OnGestionDNIListener. The constructor inflates the layout through the base class, wires
 * both options and the backdrop, and animates the panel in. Each exit path goes through cerrar,
 * which closes only after the slide-down animation ends.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.detalledocumentacionpendiente.listener.OnGestionDNIListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class GestionDocumentacionPendienteDialog extends DialogoOperacionesBase {

    /**
     * Read on each tap, so the setter can replace the receiver after construction.
     */
    public OnGestionDNIListener listener;

    public View rootView;
    public View llOpcionesContainer;
    public View seccionHacerFoto;
    public View seccionAdjuntarFoto;


    public GestionDocumentacionPendienteDialog(Context context, OnGestionDNIListener listener, int dialogTheme) {
        super(context, null, true, R.layout.menu_operaciones_gestionar_documentacion_pendiente, dialogTheme);
        setDetalleClickListener(listener);

        rootView= findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);
        seccionHacerFoto = findViewById(R.id.seccionHacerFoto);
        seccionAdjuntarFoto = findViewById(R.id.seccionAdjuntarFoto);

        // Closing from the backdrop skips the listener entirely.
        rootView.setOnClickListener(v -> cerrar());
        seccionHacerFoto.setOnClickListener(v -> {
            // Notifies first, then starts the animated close.
            this.listener.onCameraClickListener();
            cerrar();
        });
        seccionAdjuntarFoto.setOnClickListener(v -> {
            this.listener.onGaleryClickListener();
            cerrar();
        });

        Animation animationshow = AnimationUtils.loadAnimation(context, R.anim.show_gestionar);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);
        rootView.startAnimation(animationshow);
        llOpcionesContainer.startAnimation(slideUpAnimation);
    }

    /**
     * The hide and slide-down animations run together; the inherited back handling waits for the
     * slide-down to finish.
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
                // Explicitly the base method; this class's override would re-enter cerrar instead
                // of closing.
                GestionDocumentacionPendienteDialog.super.onBackPressed();
            }
        });
    }

    public OnGestionDNIListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnGestionDNIListener listener){
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back press shares the animated exit used by the option taps.
        this.cerrar();
    }

}
