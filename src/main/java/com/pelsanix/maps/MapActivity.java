package com.pelsanix.maps;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elroro.CoreUtils;
import com.elroro.screen.activity.base.LangSupportAppCompatActivity;
import com.pelsanix.R;
import com.pelsanix.maps.listeners.FocusListener;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.pelsanix.utils.OficinasFC;

import java.util.Hashtable;

// Esta actividad es la encargada de mostrar un mapa donde se podran visualizar
// una serie de oficinas del Banco.
// Hereda de LangSupportAppCompatActivity para que admita multiples idiomas y ademas para que pueda
// tener una barra superior custom con una acción personalizable.
public class MapActivity extends LangSupportAppCompatActivity {
	//Tarea pendiente que se ejecuta una sola vez en onPostResume
	public Runnable mPendingTask;
	public ToxoMapFragment mapFragment;

	public static final int REQUEST_PERMISSION_STORAGE = 0;
	public static String LOG_TAG = "MapActivity";
	public String destinoSolicitado;

	//Localizacion del usuario
	public ToxoLocationVO myLocation;
	@Override
	public void onBackPressed() {
		// Back only proceeds when the map fragment allows it; before the fragment exists, normal
		// back handling applies.
		if(mapFragment != null) {
			boolean canPressBack = mapFragment.canPressBack();
			if(canPressBack) {
				super.onBackPressed();
			}
		}
		else {
			super.onBackPressed();
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The overlay feature has to be requested before super.onCreate and setContentView,
		// because Android rejects requestFeature once content is set.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			MapActivity.this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.toxo_map_activity);

		//Creo la barra de la actividad
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		//Boton volver atras
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setHomeButtonEnabled(true);

		getSupportActionBar().setDisplayShowCustomEnabled(true);

		//Localizo los argumentos

		//Es obligatorio que haya argumentos; contienen el elemento "location" (instancia de ToxoLocationVO) y opcionalmente "destination" con informacion del destino
		Bundle arg = getIntent().getExtras();


		// Extras are required, but "location" may be absent, leaving myLocation null and logging
		// "FALSE".
		if(arg != null) {
			this.myLocation = (ToxoLocationVO) arg.getSerializable("location");

			if(arg.containsKey("destination")) {

				this.destinoSolicitado = arg.getString("destination");
			}
			else {
				this.destinoSolicitado = null;
			}
			// The event records only whether a user location arrived, as the strings "TRUE" or
			// "FALSE".
			Hashtable< String, String > map= new Hashtable< String, String >();
			if(myLocation==null) {
				map.put("localizado", "FALSE");
			}else {
				map.put("localizado", "TRUE");
			}
			CoreUtils.registrarEvento(OficinasFC.EV_MAPA_GENERAL,map);
		}
		else {
			// Opening this screen without extras aborts creation.
			throw new RuntimeException("Debe haber argumentos en la llamada a mapas");
		}
	}

	/**
	 * Manejador de eventos de la barra superior
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home goes through onBackPressed so the fragment can still veto it. Every item is
		// reported as handled, including ones this method ignores.
		if (item.getItemId() == android.R.id.home) {
			this.onBackPressed();
		}
		return true;
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();

		//Cargo el fragmento mapa
		Fragment f = fm.findFragmentByTag("FRAGMENT_MAPAS");
		// After recreation the tagged fragment is reused, so myLocation and destinoSolicitado from
		// the intent are not passed to it again. Creating a new one here would stack a second map.
		if(f == null) {
			//Si no existe lo creo pasandole al fragmento los argumentos necesarios para su construccion
			this.mapFragment = ToxoMapFragment.newInstance(this.myLocation, this.destinoSolicitado);
			fragmentTransaction.add(R.id.mapFragmentContainer,this.mapFragment, "FRAGMENT_MAPAS");
		}
		else {
			//Si ya existía recojo el fragmento y descarto los argumentos.
			this.mapFragment = (ToxoMapFragment)fm.findFragmentByTag("FRAGMENT_MAPAS");
			fragmentTransaction.attach(f);
		}

		//Cargar mapa
		fragmentTransaction
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// Runs at most once per assignment: cleared after running, so work queued on
		// mPendingTask is deferred until the next resume.
		if(this.mPendingTask != null){
			//Lanzo la tarea pendiente
			this.mPendingTask.run();
			this.mPendingTask = null;
		}
	}

	/**
	 * Notifica al listener, si lo hay, el cambio de foco de la ventana.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Without a registered FocusListener, focus changes are ignored.
		if(this.listener != null) {
			this.listener.windowsFocusChanged(hasFocus);
		}
	}
	public FocusListener listener;
	public void setFocusListener(FocusListener listener){
		this.listener = listener;
	}
	
}
