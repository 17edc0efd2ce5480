package com.elroro.screen.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Clase base para los dialogs de operaciones.
 * Infla el layout que se le pase y lo muestra sobre un fondo transparente.
 *
 */
public class DialogoOperacionesBase extends AppCompatDialog {

    /**
     * Constructor base.
     *
     * @param context        Contexto.
     * @param cancelListener Listener para cancelar el proceso.
     * @param cancelable     Permite salir cerrando el dialog.
     * @param idView         Identificador del layout que se va a tener como vista.
     */
    public DialogoOperacionesBase(final Context context, final DialogInterface.OnCancelListener cancelListener, final Boolean cancelable, final int idView) {
        // cancelable is unboxed by setCancelable, so it must not be null.
        super(context);

        this.setOnCancelListener(cancelListener);
        this.setCancelable(cancelable);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The width is 83% of the window's visible display frame; for example, 1080 px gives (int)
        // 896.4 = 896 px.
        Rect displayRectangle = new Rect();
        Window window = this.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(this.getWindow().getAttributes());
        layoutParams.width = (int) (displayRectangle.width() * 0.83f);

        this.getWindow().setAttributes(layoutParams);

        LayoutInflater viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = viewInflater.inflate(idView, null);

        // The root view gets the same minimum width so the content fills the widened window.
        myView.setMinimumWidth((int) (displayRectangle.width() * 0.83f));

        this.setContentView(myView);
    }

    /**
     * Constructor base.
     *
     * @param context        Contexto.
     * @param cancelListener Listener para cancelar el proceso.
     * @param cancelable     Permite salir cerrando el dialog.
     * @param idView         Identificador del layout que se va a tener como vista.
     * @param theme          tema del dialog.
     */
    public DialogoOperacionesBase(final Context context, final DialogInterface.OnCancelListener cancelListener, final Boolean cancelable, final int idView, final int theme) {
        // With a theme, the window is not resized here; its size comes from the theme and the
        // layout.
        super(context, theme);

        this.setOnCancelListener(cancelListener);
        this.setCancelable(cancelable);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LayoutInflater viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = viewInflater.inflate(idView, null);

        this.setContentView(myView);
    }
}
