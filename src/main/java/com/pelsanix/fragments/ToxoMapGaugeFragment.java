/*
 * Shows a rotating "loading" gauge and then opens the map, with the device location if one can be
 * obtained in time. onStart shows the gauge and, if the fragment is visible, runs
 * fragmentIsSelected. That method records the start time and checks whether location is enabled
 * and permitted. posicionarme then uses a cached fix, or waits for LocationHelper to deliver one,
 * with a timeout that opens the map without a location. Every path ends in lanzarMapa, which keeps
 * the gauge on screen for at least MIN_TIME_ON_GAUGE ms before realLaunchMap starts
 * MapActivityAction on the UI thread. The hosting context must implement
 * ToxoMapGaugeFragmentListener, whose isWaitingForMap guard stops the map opening twice.
 */
package com.pelsanix.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alnezo.PermissionManager;
import com.alnezo.presentation.model.PermissionVO;
import com.elroro.CoreUtils;
import com.pelsanix.R;
import com.pelsanix.interfaces.MapCompat;
import com.pelsanix.maps.helpers.LocationHelper;
import com.pelsanix.maps.utils.MapsUtils;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.pelsanix.navigation.MapActivityAction;
import com.google.android.gms.location.LocationListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Implements the Play services LocationListener so LocationHelper can deliver fixes to
 * onLocationChanged.
 */
public class ToxoMapGaugeFragment extends Fragment implements LocationListener{
    public static String LOG_TAG = ToxoMapGaugeFragment.class.getSimpleName();

    /**
     * In milliseconds, counted from lastInteraction; lanzarMapa waits for whatever part of it is
     * left.
     */
    public static int MIN_TIME_ON_GAUGE = 2000;                // Tiempo mínimo que queremos mostrar el gauge

    public boolean launchOnStart = false;
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    public String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    public ToxoMapGaugeFragmentListener listener;
    public ScheduledFuture futureLaunch;

    /**
     * Written by fragmentIsSelected and read only by lanzarMapa.
     */
    public long lastInteraction;               // Ultima vez que se interactuo con el cuadro (equivalente en el tiempo a onStart)

    // Componentes visuales
    public TextView waitingLabel;
    public TextView waitingLabel2;
    public View waitingDialog;
    public ImageView waitingImage;
    public ImageView rotateComponent;

    //location
    public ScheduledFuture timeoutLocation;
    /**
     * If no fix arrives within this many milliseconds, the map opens without a location.
     */
    public static int TIMEOUT_LOCATION_MILISECONDS = 20000;

    /**
     * Always attaches an empty arguments bundle; the fragment reads nothing from it.
     */
    public static ToxoMapGaugeFragment newInstance() {
        ToxoMapGaugeFragment fragment = new ToxoMapGaugeFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public static ToxoMapGaugeFragment newInstance(boolean launchOnStart) {
        ToxoMapGaugeFragment fragment = ToxoMapGaugeFragment.newInstance();
        fragment.launchOnStart = launchOnStart;
        return fragment;
    }

    public MapCompat mapCompat;

    public ToxoMapGaugeFragment() {

    }

    /**
     * Returns false at the first permission not granted and true when all are granted, including
     * for an empty array. Each granted permission checked before a failure is reported through
     * CoreUtils.crashLyticsBool.
     */
    private boolean checkPermissions(String[] permissions) {
        for (String pe : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), pe) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                CoreUtils.crashLyticsBool(pe, true);
            }
        }
        return true;
    }

    /**
     * Requests location permission if it is missing; otherwise goes straight to locating the
     * device.
     */
    private void pedirPermisosMapa() {

        if (!checkPermissions(locationPermissions)) {
            // The callback receives the grant result. A grant opens the installed-app details
            // screen and marks mapCompat as coming from maps. A refusal opens the map with no
            // location, still subject to the minimum gauge time.
            PermissionManager.requestPermission(getContext(), PermissionVO.LOCATION.INSTANCE, check -> {
                if (check) {
                    // Si nos da permiso volveremos
                    CoreUtils.startInstalledAppDetailsActivity(getActivity());

                    if (mapCompat != null)
                        mapCompat.setFromMaps(true);
                } else // Si no nos da permiso vamos al mapa sin ubicación
                    lanzarMapa(null);
                // The callback is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
            });
        } else {
            CoreUtils.crashLyticsBool(Manifest.permission.ACCESS_FINE_LOCATION, true);
            posicionarme(LocationHelper.getInstance());
        }
    }

    /**
     * Metodo llamado cuando el fragmento se deselecciona
     */
    public void fragmentIsDeselected() {
        // Stops location delivery and disarms the timeout, so a fix or timeout arriving after
        // deselection cannot open the map.
        LocationHelper helper = LocationHelper.getInstance();
        helper.unregisterListener(this);
        helper.stopLocation();
        cleanTimeoutLocation();
    }

    /**
     * Metodo llamado cuando el fragmento se selecciona
     */
    public void fragmentIsSelected() {
        // Must be set before any path can reach lanzarMapa, since the minimum gauge time is
        // measured from here.
        setLastInteraction(System.currentTimeMillis());       // Guarda el tiempo para tener en cuenta en lanzarMapa

        LocationHelper helper = LocationHelper.getInstance();

        // A missing or finishing activity cannot run permission checks or open the map.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (MapsUtils.locationEnabled(getActivity())) {
            // Before Android 6.0 (API 23) permissions are granted at install time, so no runtime
            // request is needed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                posicionarme(helper);
            } else {
                pedirPermisosMapa();
            }
        } else {
            // With location services off, the map opens without a position.
            lanzarMapa(null);
        }
    }

    public long getLastInteraction() {
        return lastInteraction;
    }

    public ScheduledFuture getTimeoutLocation() {
        return timeoutLocation;
    }

    /**
     * Opens the map now if the gauge has been shown long enough; otherwise schedules the launch
     * for the time that is left. Example: with 500 ms elapsed, the launch is delayed by 2000 - 500
     * = 1500 ms; with 2500 ms elapsed, realLaunchMap runs at once.
     */
    public void lanzarMapa(Location location) {
        // Clearing the field disarms the timeout runnable in posicionarme, which only fires while
        // the field is non-null.
        setTimeoutLocation(null);
        long currentMillis = System.currentTimeMillis();
        long timeInterval = (currentMillis - getLastInteraction());     // Tiempo transcurrido entre el onStart y aquí

        /**
         * Solo lanzaremos el mapa si ha pasado el tiempo suficiente, en caso contrario lanzaremos el mapa
         * tras un retardo de la diferencia de tiempo que queda para el minimo que pedimos.
         */
        if (timeInterval < MIN_TIME_ON_GAUGE) {
            // A new single-thread scheduler is used for each delayed launch. Calling shutdown
            // right after scheduling still lets the delayed task run, then lets the thread end.
            ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);
            // Cancels any earlier pending launch, so a later location replaces an earlier one
            // instead of launching twice.
            cleanFutureLaunch("lanzarMapa");
            futureLaunch = worker.schedule(new Runnable() {
                @Override
                public void run() {
                    realLaunchMap(location);
                }
            }, (MIN_TIME_ON_GAUGE - timeInterval), TimeUnit.MILLISECONDS);
            worker.shutdown();

        } else {
            realLaunchMap(location);
        }
    }

    /**
     * cancel(true) also interrupts a launch that is already running.
     */
    private void cleanFutureLaunch(String method) {
        if (futureLaunch != null) {
            futureLaunch.cancel(true);
        }
        futureLaunch = null;
    }

    /**
     * cancel(false) lets a timeout that has already started finish, but stops one that has not yet
     * fired.
     */
    private void cleanTimeoutLocation() {
        if (timeoutLocation != null) {
            timeoutLocation.cancel(false);
        }
        setTimeoutLocation(null);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // MapCompat is optional; when the activity does not implement it, the setFromMaps calls
        // are skipped.
        if (getActivity() instanceof MapCompat) {
            mapCompat = (MapCompat) getActivity();
        }
        try {
            // The listener is mandatory; any other host fails here with a descriptive
            // ClassCastException.
            listener = (ToxoMapGaugeFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ToxoMapGaugeFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are used by startWaiting, so onStart relies on this method having run first.
        View v = inflater.inflate(R.layout.toxo_appchoice_map_gauge, container, false);
        waitingLabel = (TextView) v.findViewById(R.id.waitingLabel);
        waitingLabel2 = (TextView) v.findViewById(R.id.waitingLabel2);
        waitingImage = (ImageView) v.findViewById(R.id.waitingImage);
        waitingDialog = v.findViewById(R.id.waiting_dialog);
        rotateComponent = (ImageView) v.findViewById(R.id.rotatingImage);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks after detach skip setFromMaps.
        mapCompat = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored; the pending timeout still covers the case where no real fix ever
        // arrives.
        if (location != null) {
            lanzarMapa(location);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Drops any launch scheduled during a previous visit before showing the gauge again.
        cleanFutureLaunch("onStart");
        startWaiting();

        // When not visible at start, setUserVisibleHint triggers the selection later.
        if (getUserVisibleHint()) {
            fragmentIsSelected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels both pending tasks and stops updates, so nothing opens the map while the
        // fragment is stopped.
        cleanFutureLaunch("onStop");
        cleanTimeoutLocation();
        LocationHelper.getInstance().stopLocation();
    }

    /**
     * Uses the cached location if there is one. Otherwise it registers for updates, arms the
     * timeout and then starts location.
     */
    public void posicionarme(LocationHelper helper) {

        if (helper.getCurrentLocation() != null) {
            lanzarMapa(helper.getCurrentLocation());
        } else {
            // The timeout is armed before startLocation, so a fix that arrives at once can still
            // disarm it through lanzarMapa.
            helper.registerListener(this);
            cleanTimeoutLocation();
            ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);
            setTimeoutLocation(worker.schedule(new Runnable() {
                @Override
                public void run() {
                    //si no se ha borrado envia null y lanza el mapa
                    if (getTimeoutLocation()!=null)
                        lanzarMapa(null);
                }
            }, TIMEOUT_LOCATION_MILISECONDS, TimeUnit.MILLISECONDS));
            worker.shutdown();
            helper.startLocation(getActivity());
        }
    }

    /**
     * Can be called from a scheduler thread; the activity checks and isWaitingForMap run on the
     * calling thread before work moves to the UI thread.
     */
    private void realLaunchMap(final Location location) {
        /**
         * Con este control de isWaitingForMap() nos aseguramos que si es rapida la carga del maps
         * no se vuelva a lanzar varias veces.
         */
        if (getActivity() != null && !getActivity().isFinishing() && listener.isWaitingForMap()) {
            // Map actions and toasts must run on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (location != null) {

                        ToxoLocationVO locationVO = new ToxoLocationVO(location.getLatitude(), location.getLongitude());
                        new MapActivityAction(getActivity(), locationVO).execute();

                    } else {

                        // Without a location the user is told, and the map still opens, with a
                        // null location.
                        Toast.makeText(getActivity(), R.string.maps_location_not_possible, Toast.LENGTH_SHORT).show();
                        new MapActivityAction(getActivity(), null).execute();
                    }
                    // Called after the map action starts, whether or not a location was available.
                    listener.onMapOpen();

                    if (mapCompat != null)
                        mapCompat.setFromMaps(true);
                }
            });
        }
    }

    public void setLastInteraction(long lastInteraction) {
        this.lastInteraction = lastInteraction;
    }

    public void setTimeoutLocation(ScheduledFuture future) {
        timeoutLocation = future;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers the fragment becoming visible after it has resumed; onStart covers the case where
        // it is already visible at start.
        if (isVisibleToUser && this.isResumed()) {
            fragmentIsSelected();
        }
    }

    /**
     * Pone el cuadro "Loading..." con una imagen rotando
     */
    public void startWaiting() {
        // Requires the views bound in onCreateView; calling it before then throws
        // NullPointerException.
        waitingLabel.setText(getString(R.string.maps_waiting_label1));
        waitingLabel2.setText(getString(R.string.maps_waiting_label2));
        waitingDialog.setVisibility(View.VISIBLE);
        rotateComponent.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.infinite_rotate));
    }

    /**
     * Quita el cuadro "Loading..." y el giro de imagen
     */
    public void stopWaiting() {
        waitingDialog.setVisibility(View.GONE);
        rotateComponent.setAnimation(null);
    }

    /**
     * Interfaz para permite al Activity padre responder a algunos aspectos a traves de callbacks
     */
    public interface ToxoMapGaugeFragmentListener {

        /**
         * Este metodo permite informar al activity padre de que el mapa se ha abierto desde el cuadro
         */
        void onMapOpen();

        /**
         * El activity padre responderá a esta llamada manteniendo uin flag con el valor esperado
         *
         * @return true si se debe abrir el mapa, false en caso contrario
         */
        boolean isWaitingForMap();
    }

}
