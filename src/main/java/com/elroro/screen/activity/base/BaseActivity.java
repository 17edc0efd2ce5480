/*
 * Common activity base that holds the ActivaController singleton. On each resume it asks the core
 * integration to check the last activity, unless sesionCheck has been turned off. It also enables
 * the up button when an action bar exists and makes the home item finish the activity.
 */
package com.elroro.screen.activity.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import com.elroro.CoreIntegrator;
import com.elroro.nomasystems.activamovil.controller.ActivaController;
import com.elroro.nomasystems.util.NomaLog;

public abstract class BaseActivity extends NCGActivity {

	/**
	 * Referencia a la instancia singleton del controlador de operaciones.
	 */
	public ActivaController activaController;
	/**
	 * Defaults to true. setSesionCheck(false) skips the resume-time check.
	 */
	public boolean sesionCheck = true;

	public boolean isSesionCheck() {
		return sesionCheck;
	}

	@Override
	public String getLogTag() {
		return "BaseActivity";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activaController = ActivaController.getInstance(this);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		NomaLog.println("con el menuItem [ " + item + " ]");
		// Every item returns true, marking it handled, but only home also finishes the activity.
		if (item.getItemId() == android.R.id.home) {
			NomaLog.println("El item es Home salimos del activity");
			this.finish();
		}
		return true;
	}

	/**
	 * Android calls this two-argument overload only for activities declared persistable, so other
	 * activities skip this action bar setup.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
		if (this.getSupportActionBar() != null) {
			NomaLog.debug("BaseActivity",
					"Tiene definido el estilo windowActionbar");
			this.getSupportActionBar().setHomeButtonEnabled(true);
			this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} else {
			NomaLog.debug("BaseActivity",
					"No tiene definido el estilo windowActionbar");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Fetched again on resume as well as in onCreate.
		activaController = ActivaController.getInstance(this);
		if (sesionCheck) {
			boolean lastActivity = CoreIntegrator.getCoreIntegration().checkLastActivity(this);
			if(!lastActivity) {
			}
		}
	}

	public void setSesionCheck(boolean sesionCheck) {
		this.sesionCheck = sesionCheck;
	}

}
