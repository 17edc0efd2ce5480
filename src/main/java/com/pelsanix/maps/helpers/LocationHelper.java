/*
 * Holds one shared, lazily created instance that connects a Google Play services GoogleApiClient,
 * gets a location fix, stores it and passes it to registered listeners. startLocation builds the
 * client once and connects. onConnected then uses the last known location, or, when there is none,
 * requests a single update with this object as the receiver. onLocationChanged records the fix and
 * forwards it to each non-null listener. stopLocation removes updates and disconnects.
 * currentActivity is used to start a resolution when the connection fails and is cleared on
 * suspension.
 */
package com.pelsanix.maps.helpers;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elroro.nomasystems.util.NomaLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

public class LocationHelper implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    public static String LOG_TAG = "LocationHelper";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static LocationHelper instance;

    /**
     * Declares nothing beyond LocationListener.
     */
    public interface LocationHelperContext extends LocationListener {

    }

    /**
     * Last fix received; null until the first onLocationChanged.
     */
    public Location currentLocation;

    public GoogleApiClient mGoogleApiClient;

    public ArrayList<LocationListener> listeners;

    public Activity currentActivity;

    public LocationHelper() {

        setListeners(new ArrayList<LocationListener>());
    }

    public static LocationHelper getInstance() {
        if (instance==null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public ArrayList<LocationListener> getListeners() {
        return listeners;
    }

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    @Override
    public void onConnected(Bundle bundle) {
        NomaLog.debug(LOG_TAG, "onConnected()");
        // A cached fix is delivered at once; only when none exists does the helper wait for the
        // location service.
        Location loc = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (loc != null) {
            NomaLog.debug(LOG_TAG, "onConnected() - loc != null");
            onLocationChanged(loc);
        } else {

            NomaLog.debug(LOG_TAG, "onConnected() - loc == null. Requesting location updates");

            // setNumUpdates(1) makes the service deliver one fix and then stop, with intervals of
            // 5000 ms and at most one update per 1000 ms.
            LocationRequest mLocationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setNumUpdates(1).setInterval(5000).setFastestInterval(1000);

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        NomaLog.debug(LOG_TAG, "onConnectionFailed() - location [ " + connectionResult.toString() + " ]");

        if (connectionResult.hasResolution() && currentActivity != null) {
            try {
                // The activity receives the outcome of the resolution flow in its result callback
                // under request code 6.
                connectionResult.startResolutionForResult(currentActivity, 6);
            } catch (IntentSender.SendIntentException e) {
                NomaLog.warning(LOG_TAG, "onConnectionFailed", e);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

        NomaLog.debug(LOG_TAG, "onConnectionSuspended( " + i + " ) - Cleaning");
        // With the activity cleared, a later onConnectionFailed skips the resolution until
        // startLocation sets an activity again.
        currentActivity = null;
    }

    @Override
    public void onLocationChanged(Location location) {

        NomaLog.debug(LOG_TAG, "onLocationChanged() - location [ " + location.getLatitude() + ", " + location.getLongitude() + " ]");
        setCurrentLocation(location);

        // The fix is stored before listeners are notified, so a listener that calls
        // getCurrentLocation sees the new value.
        for (LocationListener locationListener : getListeners()) {

            if (locationListener != null) {
                locationListener.onLocationChanged(location);
            }
        }
    }

    public void registerListener(LocationListener locationListener) {

        // The contains check keeps each listener in the list once, so each one is notified once
        // per fix.
        if (!getListeners().contains(locationListener)) {
            getListeners().add(locationListener);
        }
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setListeners(ArrayList<LocationListener> listeners) {
        this.listeners = listeners;
    }

    public void setmGoogleApiClient(GoogleApiClient mGoogleApiClient) {
        this.mGoogleApiClient = mGoogleApiClient;
    }

    public void startLocation(Activity activity) {

        currentActivity = activity;

        // The client is built only on the first call and stays bound to that first activity's
        // context; later calls only update currentActivity and reconnect.
        if (getmGoogleApiClient() == null) {

            mGoogleApiClient = new GoogleApiClient.Builder(currentActivity)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }

        mGoogleApiClient.connect();
    }

    public void stopLocation() {

        // Does nothing when there is no client or it is not connected.
        if (getmGoogleApiClient() != null && getmGoogleApiClient().isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            getmGoogleApiClient().disconnect();
        }
    }

    public void unregisterListener(LocationListener locationListener) {
        getListeners().remove(locationListener);
    }
}
