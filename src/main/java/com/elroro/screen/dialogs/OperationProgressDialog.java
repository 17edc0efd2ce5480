package com.elroro.screen.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elroro.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Dialogo de progreso de Operación.
 *
 */
public class OperationProgressDialog extends DialogoOperacionesBase {

    /**
     * Field initialisers run after the super constructor has set the content view, so these
     * lookups find the inflated views.
     */
    public TextView tvTitle = findViewById(R.id.titulo);

    public TextView tvProgressText = findViewById(R.id.textoProgreso);

    public ImageView imgResultado;

    public LottieAnimationView lottieImgResultado;

    public View mainLayout;

    public View progressBar = findViewById(R.id.progressBar);

    public String okAnimation;

    public String errorAnimation;

    public OperationProgressDialog(final Context context, final DialogInterface.OnCancelListener cancelListener) {
        this(context, cancelListener, R.layout.operation_progress_dialog);
    }

    /**
     * Constructor del dialog de progreso de operación.
     *
     * @param context        Contexto.
     * @param cancelListener Listener de cancelación de operación.
     * @param idView         Identificador del layout que va a usar el dialog.
     */
    public OperationProgressDialog(final Context context, final DialogInterface.OnCancelListener cancelListener, final int idView) {
        // Not cancelable: back or outside taps do not close it while an operation runs.
        super(context, cancelListener, false, idView);

        if (progressBar != null && progressBar instanceof ProgressBar) {
            ((ProgressBar) progressBar).getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.toxo_corporate), PorterDuff.Mode.MULTIPLY);
        }

        imgResultado = findViewById(R.id.imagenResultado);
        lottieImgResultado = findViewById(R.id.lottieImagenResultado);

        // Only the error animation gets a default asset name; okAnimation stays null until set, so
        // success then shows the static drawable in the Lottie view.
        setErrorAnimation("error_operacion.json");
    }

    /**
     * Muestra el dialog en estado de progreso con el título y el mensaje indicados.
     */
    public void showProgress(final String title, final String message) {
        prepareLayouts(true);

        tvTitle.setText(title);
        tvProgressText.setText(message);
        super.show();
    }

    /**
     * Muestra el resultado correcto de la operación con el título y el mensaje indicados.
     */
    public void showSuccess(final String title, final String message) {
        // Does not call show(); it expects the dialog to be already shown through showProgress.
        tvTitle.setText(title);
        tvProgressText.setText(message);

        // A plain result image, when the layout has one, takes precedence over the Lottie view.
        if (imgResultado != null) {
            imgResultado.setImageResource(R.drawable.ic_operacion_ok);
        } else {
            startAnimation(okAnimation, R.drawable.ic_operacion_ok);
        }

        prepareLayouts(false);
    }

    /**
     * Muestra el error de la operación; sin título se usan los textos genéricos de error.
     */
    public void showError(String title, String message) {
        if (imgResultado != null) {
            imgResultado.setImageResource(R.drawable.ic_operacion_ko);
        } else {
            startAnimation(errorAnimation, R.drawable.ic_operacion_ko);
        }

        // A null or empty title replaces both title and message with the generic error texts,
        // discarding the given message.
        if (title == null || "".compareTo(title) == 0) {
            title = getContext().getResources().getString(R.string.toxo_timeout_vaya);
            message = getContext().getResources().getString(R.string.messages_ExceptionText);
        }

        tvTitle.setText(title);
        tvProgressText.setText(message);

        prepareLayouts(false);
    }

    /**
     * Prepara la vista para cada una de las fases de la operación.
     */
    private void prepareLayouts(final boolean isInProgress) {
        if (progressBar != null) {
            // INVISIBLE keeps each view's space, so switching phases does not shift the layout.
            progressBar.setVisibility(isInProgress ? View.VISIBLE : View.INVISIBLE);
        }

        if (imgResultado != null) {
            imgResultado.setVisibility(isInProgress ? View.INVISIBLE : View.VISIBLE);
        }

        if (lottieImgResultado != null) {
            lottieImgResultado.setVisibility(isInProgress ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void startAnimation( String jsonName, final int defaultImageResource) {
        if (lottieImgResultado != null) {
            // Without an asset name, the static drawable is shown instead of an animation.
            if(jsonName != null) {
                lottieImgResultado.clearAnimation();
                lottieImgResultado.setAnimation(jsonName);
                lottieImgResultado.playAnimation();
            } else {
                lottieImgResultado.setImageResource(defaultImageResource);
            }
        }
    }

    public void setErrorAnimation(String errorAnimation) {
        this.errorAnimation = errorAnimation;
    }

    public void setOkAnimation(String okAnimation) {
        this.okAnimation = okAnimation;
    }
}
