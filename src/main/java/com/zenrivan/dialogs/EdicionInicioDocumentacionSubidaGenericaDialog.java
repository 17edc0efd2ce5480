/*
 * Shows a bottom options menu with delete and edit actions for an initial document entry,
 * reporting the choice to an OnEdicionInicioDocumentacionListener. The constructor inflates the
 * layout through the base class, wires the clicks and animates the menu in. Every exit goes
 * through cerrar, which animates the menu out before the inherited back handling runs.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.subidagenerica.listener.OnEdicionInicioDocumentacionListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class EdicionInicioDocumentacionSubidaGenericaDialog extends DialogoOperacionesBase {

    /**
     * Dereferenced at click time, so a listener set later through the setter receives subsequent
     * taps.
     */
    public OnEdicionInicioDocumentacionListener listener;

    public View rootView;
    public View llOpcionesContainer;
    public View seccionEliminar;
    public View seccionEditar;

    public EdicionInicioDocumentacionSubidaGenericaDialog(Context context, OnEdicionInicioDocumentacionListener listener, int dialogTheme) {
        super(context, null, true, R.layout.menu_operaciones_editar_inicio_documentacion_pendiente, dialogTheme);
        setDetalleClickListener(listener);

        rootView= findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);
        seccionEliminar = findViewById(R.id.seccionEliminar);
        // The edit action is bound to the view whose id is seccionReemplazar in this layout.
        seccionEditar = findViewById(R.id.seccionReemplazar);

        // Tapping outside the options dismisses without any listener callback.
        rootView.setOnClickListener(v -> cerrar());
        seccionEliminar.setOnClickListener(v -> {
            // The listener is notified before the close animation begins.
            this.listener.onEliminarClickListener();
            cerrar();
        });
        seccionEditar.setOnClickListener(v -> {
            this.listener.onEditarClickListener();
            cerrar();
        });

        Animation animationshow = AnimationUtils.loadAnimation(context, R.anim.show_gestionar);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);
        rootView.startAnimation(animationshow);
        llOpcionesContainer.startAnimation(slideUpAnimation);
    }

    /**
     * Dismissal waits for the slide-down to end, so the panel finishes animating before the dialog
     * goes away.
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
                // Uses the base implementation directly; calling this class's onBackPressed here
                // would loop back into cerrar.
                EdicionInicioDocumentacionSubidaGenericaDialog.super.onBackPressed();
            }
        });
    }

    public OnEdicionInicioDocumentacionListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnEdicionInicioDocumentacionListener listener){
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back presses get the same animated exit as option taps.
        this.cerrar();
    }
}
