/*
 * Runs the map screen. onCreate reads the required extras into myLocation and destinoSolicitado
 * and logs an analytics event. onPostCreate then builds or reattaches the ToxoMapFragment from
 * those values, so the extras must be read first. Back presses, including the toolbar home button,
 * go through the fragment's canPressBack. Focus changes are forwarded to a registered
 * FocusListener, and mPendingTask runs once on the next onPostResume.
 */
package com.braroto.login.maps;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.login.R;
import com.braroto.login.maps.listeners.FocusListener;
import com.braroto.login.maps.vo.ToxoLocationVO;
import com.elroro.CoreUtils;
import com.elroro.screen.activity.base.LangSupportAppCompatActivity;

import java.util.Hashtable;

public class MapActivity extends LangSupportAppCompatActivity {

    // region Constants
    public static String LOG_TAG = MapActivity.class.getSimpleName();
    public static final int REQUEST_PERMISSION_STORAGE = 0;
    // endregion Constants

    // region Members
    public ToxoMapFragment mapFragment;
    public FocusListener listener;
    public ToxoLocationVO myLocation;
    public String destinoSolicitado;
    // endregion Members

    // region Interface methods

    @Override
    public void onBackPressed() {
        // When a fragment exists, the back press is ignored whenever canPressBack returns false;
        // without a fragment the default behaviour applies.
        if (null != mapFragment) {
            if (mapFragment.canPressBack())
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The overlay feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested once content has been added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toxo_map_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Home-as-up with an empty title leaves only the back arrow, and its clicks reach
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Argumentos, obligatorios
        Bundle mExtras = getIntent().getExtras();

        // Missing extras stop the screen with an exception. A bundle without "location" only
        // leaves myLocation null, and the event below then reports FALSE.
        if (mExtras == null) {
            throw new RuntimeException("Debe haber argumentos en la llamada a mapas");
        } else {
            myLocation = (ToxoLocationVO) mExtras.getSerializable("location");
            if (mExtras.containsKey("destination"))
                destinoSolicitado = mExtras.getString("destination");
            else
                destinoSolicitado = null;
        }

        Hashtable<String, String> props = new Hashtable<>();
        if (null == myLocation) {
            // No está localizado
            props.put("localizado", "FALSE");
        } else
            props.put("localizado", "TRUE");
        CoreUtils.registrarEvento(OficinasFC.EV_MAPA_GENERAL, props);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        // si no se ha añadido aún, añade el fragmento al layout
        if (mFragmentManager.findFragmentByTag("FRAGMENT_MAPAS") == null) {

            // A new fragment receives the location and destination read in onCreate, which has
            // already run by the time onPostCreate is called.
            mapFragment = ToxoMapFragment.newInstance(myLocation, destinoSolicitado);
            mFragmentTransaction.add(R.id.mapFragmentContainer, mapFragment, "FRAGMENT_MAPAS");

        } else {
            // si ya estaba añadido, recupéralo del FragmentManager para mostrarlo
            mapFragment = (ToxoMapFragment) mFragmentManager.findFragmentByTag("FRAGMENT_MAPAS");
            // After recreation the fragment is found by its tag and reattached instead of being
            // added twice, so mapFragment points at the existing instance.
            mFragmentTransaction.attach(mapFragment);
        }
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Ejecuta una sola vez la tarea pendiente
        if (mPendingTask != null) {
            mPendingTask.run();
            // Clearing the field after running the task stops it from repeating on later resumes.
            mPendingTask = null;
        }
    }

    /**
     * Other code sets this to defer work until the activity has resumed; null means nothing is
     * pending.
     */
    public Runnable mPendingTask;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus changes are dropped when no listener has been registered through setFocusListener.
        if (listener != null) {
            listener.windowsFocusChanged(hasFocus);
        }
    }

    public void setFocusListener(FocusListener fl) {
        listener = fl;
    }

    // endregion Interface methods
}
