/*
 * Shows a bottom options menu for an uploaded document and forwards the chosen action (delete,
 * replace, rotate or view) to an OnEdicionDocumentoListener. The constructor inflates the layout
 * through the base class, binds the option views and plays the entry animations. Option taps,
 * backdrop taps and the back key all leave through cerrar. Callers choose between the rotate and
 * view rows with setImageOptions or setPDFOptions.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.subidagenerica.listener.OnEdicionDocumentoListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class EdicionDocumentoSubidaGenericaDialog extends DialogoOperacionesBase {

    /**
     * Read again on every tap, so setDetalleClickListener can redirect later option taps.
     */
    public OnEdicionDocumentoListener listener;

    public View rootView;
    public View llOpcionesContainer;
    public View seccionEliminar;
    public View seccionReemplazar, seccionRotar, seccionVer;

    public EdicionDocumentoSubidaGenericaDialog(Context context, OnEdicionDocumentoListener listener, int dialogTheme) {
        super(context, null, true, R.layout.menu_operaciones_editar_documentacion_pendiente, dialogTheme);
        setDetalleClickListener(listener);

        rootView= findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);
        seccionEliminar = findViewById(R.id.seccionEliminar);
        seccionReemplazar = findViewById(R.id.seccionReemplazar);
        seccionRotar = findViewById(R.id.seccionRotar);
        seccionVer = findViewById(R.id.seccionVer);

        // A backdrop tap closes the menu without notifying the listener.
        rootView.setOnClickListener(v -> cerrar());
        seccionEliminar.setOnClickListener(v -> {
            // The callback runs first, while the dialog is still showing, and the closing
            // animation starts after it.
            this.listener.onEliminarClickListener();
            cerrar();
        });
        seccionReemplazar.setOnClickListener(v -> {
            this.listener.onReemplazarClickListener();
            cerrar();
        });
        seccionRotar.setOnClickListener(v -> {
            this.listener.onRotarClickListener();
            cerrar();
        });
        seccionVer.setOnClickListener(v -> {
            this.listener.onVerPDFClickListener();
            cerrar();
        });

        Animation animationshow = AnimationUtils.loadAnimation(context, R.anim.show_gestionar);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);
        rootView.startAnimation(animationshow);
        llOpcionesContainer.startAnimation(slideUpAnimation);
    }

    /**
     * Fades the backdrop and slides the panel down together. The base back handling runs only when
     * the slide-down reports its end, so the panel stays visible while it slides.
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
                // Calls the inherited onBackPressed explicitly, because this class's override
                // would call cerrar again and restart the animation instead of closing.
                EdicionDocumentoSubidaGenericaDialog.super.onBackPressed();
            }
        });
    }

    public OnEdicionDocumentoListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnEdicionDocumentoListener listener){
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // Sends the back key through the animated close instead of closing at once.
        this.cerrar();
    }


    /**
     * Si el archivo a gestionar es una imagen, se muestra la opción de Rotar y se oculta la de Ver
     */
    public void setImageOptions() {
        // Only the rotate and view rows change here. Delete and replace keep their layout
        // visibility, and whichever of the two setters ran last decides which row shows.
        seccionRotar.setVisibility(View.VISIBLE);
        seccionVer.setVisibility(View.GONE);
    }

    /**
     * Si el archivo a gestionar es un PDF, mostrará las opciones Eliminar, Reemplazar y Ver
     */
    public void setPDFOptions() {
        seccionRotar.setVisibility(View.GONE);
        seccionVer.setVisibility(View.VISIBLE);
    }
}
