package com.elroro.screen.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.utils.DialogUtils;

import java.util.Hashtable;

/**
 * Clase base para las activities que ejecutan una modelAction, muestran su resultado
 * y tratan los errores recibidos.
 */
public abstract class GenericReportActivity extends NCGActivity implements ResultWithObjectModelActionListener {

	public boolean sessionExpired = false;
	public ModelAction.Acciones currentAction;
	/**
	 * Created with the activity, so posted runnables run on the thread that built it.
	 */
	public Handler handler = new Handler();
	
	/**
	 * Crea la modelAction y la ejecuta.
	 */
	public void executeModelAction() {

		modelAction = createModelAction();
		modelAction.execute();
	}

	/**
	 * Crea la modelAction que ejecutara la activity.
	 * @return la modelAction a ejecutar
	 */
	public abstract ModelAction createModelAction();

	/**
	 * Metodo encargado de tratar los datos recibidos
	 * @param screenData
	 */
	@Override
	public void onSuccessProcessData(Object screenData) {
	}

	/**
	 * Metodo encargado de mostrar un dialogo sobre el error sucedido
	 * @param errorData
	 * @param accion
	 */
	@Override
	public void onErrorProcessData(final Hashtable errorData, final ModelAction.Acciones accion) {
		// Stored before the post so that exitActivity, reached from the dialog's OK button, acts
		// on the action of this error.
		this.currentAction = accion;
		this.stopWaiting();
		
		final DialogUtils.DialogOkAcceptor okAcceptor = new DialogUtils.DialogOkAcceptor() {

			@Override
			public void onDialogPressOk() {
				exitActivity();
			}
		};
		
		final GenericReportActivity activity = this;
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				// A dialog is shown only when checkTimeoutResult returns true. A null errorData
				// falls back to the generic server-error dialog.
				if (CoreIntegrator.getCoreIntegration().checkTimeoutResult(activity, currentAction)) {
					if (errorData != null) {
						DialogUtils.showSimpleHashDialog(activity, errorData, okAcceptor);
					}else{
						DialogUtils.showSimpleStandardDialog(activity, 
								getResources().getString(R.string.messages_ErrorTitle), 
								getResources().getString(R.string.messages_ErrorServer),
								1, okAcceptor);
					}
				}
			}
		});
	}	

	public void exitActivity() {
		// Defaults to going home when no action has been set. Actions not listed in the switch do
		// nothing.
		if (currentAction == null) {
			currentAction = ModelAction.Acciones.BASE_SCREEN_ACTION;
		}

		switch (currentAction) {
		case BASE_SCREEN_ACTION:
			//Vuelvo a la portada
			this.startWaiting();
			CoreIntegrator.getCoreIntegration().home(this, true, 0);
			break;
		case EXIT_ACTION:
		case TIMEOUT_EXIT_ACTION:
			// si la acción ha sido salir de la aplicación salgo
			CoreIntegrator.getCoreIntegration().registrarEvento("Sesion_Expirada");
			CoreIntegrator.getCoreIntegration().exit(this);
			break;
		case PREVIOUS_SCREEN_ACTION:
			//Si se recibe la acción de retroceder comprobamos si hay login
			if (CoreIntegrator.getCoreIntegration().getCuentas() != null) {
				//Si el usuario ya se ha logado cerramos la actividad actual y volvemos a la anterior
				super.onBackPressed();
			} else {
				//Vuelvo a la portada
				this.startWaiting();
				CoreIntegrator.getCoreIntegration().home(this, true, 0);
			}
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default exit action is going back one screen until an error sets another.
		currentAction = ModelAction.Acciones.PREVIOUS_SCREEN_ACTION;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Every menu item is reported as handled, including ones this method ignores.
		return true;
	}
	
	
	/**
	 * Debemos desactivar el botón atrás mientras la activity este en waiting
	 */
	@Override
    public void onBackPressed() {
		if (!isOnWaitingState())
			super.onBackPressed();
    }
	
	public void configureActionBar() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle("");
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toxo_corporate)));
			getSupportActionBar().setHomeButtonEnabled(true);
		}
	}
	
	@Override
	public void onResume() {
		if(this.isFinishing()){
			return;
		}
		super.onResume();
		NomaLog.info(getLogTag(), "onResume");
		//Comprobamos si la activity es válida.
		if (!CoreIntegrator.getCoreIntegration().checkLastActivity(this)) {
			//Si no lo es indicamos que la sesión ha expirado.
			this.setSessionExpired(true);
		} else {
			//En caso contrario volvemos a indicar que la sessión no ha expirado.
			this.setSessionExpired(false);
		}
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The toolbar must be installed before configureActionBar, which works on
            // getSupportActionBar(). Layouts without R.id.toolbar get no configuration.
            setSupportActionBar(toolbar);
            configureActionBar();
        }
	}

	/**
	 * @return si la sesión ha expirado
	 */
	public boolean isSessionExpired() {
		return sessionExpired;
	}

	/**
	 * @param isBlocked si la sesión ha expirado
	 */
	public void setSessionExpired(boolean isBlocked) {
		this.sessionExpired = isBlocked;
	}
}
