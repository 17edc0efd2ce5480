/*
 * Builds a Directions request URL from the request map, reads the JSON reply on the background
 * thread and turns the first route into a MapRouteResult holding the mode, the decoded overview
 * polyline and the first leg's duration. Any exception on that path makes doInBackground return
 * null. onPostExecute runs on the UI thread and passes only non-null results to the fragment,
 * together with the centro item given to the constructor.
 */
package com.pelsanix.maps.rutas;

import android.os.AsyncTask;

import com.elroro.nomasystems.util.NomaLog;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.ToxoMapFragment;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * Asks Google's Directions service for the route between the points of the request map (keys
 * user_current_lat, user_current_long, destination_lat, destination_long, directions_mode) and
 * hands it to ToxoMapFragment.handleGetDirectionsResult. A failed request or a reply without a
 * route is logged and nothing is handed on.
 */
public class GetDirectionsAsyncTask extends AsyncTask<Map<String, String>, Void, MapRouteResult> {

    public static String LOG_TAG = "GetDirectionsAsyncTask";
    public static String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";

    public ToxoMapFragment fragment;
    public OficinaClusterItem centro;

    public GetDirectionsAsyncTask(ToxoMapFragment fragment, OficinaClusterItem centro) {
        this.fragment = fragment;
        this.centro = centro;
    }

    @Override
    protected MapRouteResult doInBackground(Map<String, String>... params) {
        Map<String, String> request = params[0];
        String mode = request.get("directions_mode");
        try {
            // Origin and destination are each sent as a "lat,long" pair, e.g.
            // origin=40.4,-3.7&destination=40.5,-3.6&mode=walking; a key missing from the map
            // appears in the query as the text null.
            URL url = new URL(DIRECTIONS_URL + "?origin=" + request.get("user_current_lat") + "," + request.get("user_current_long")
                    + "&destination=" + request.get("destination_lat") + "," + request.get("destination_long")
                    + "&mode=" + mode);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Both limits are 10 seconds, and passing either throws into the catch below, so the
            // task returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // getInputStream throws for an HTTP error status, so such replies also end in the
            // catch; the finally disconnects either way.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // An empty routes array makes getJSONObject(0) throw, which is how a reply without a
            // route ends up logged with a null result.
            JSONObject route = new JSONObject(out.toString("UTF-8")).getJSONArray("routes").getJSONObject(0);
            // The duration comes from the first leg only; any further legs add nothing to it.
            int duration = route.getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getInt("value");
            // PolyUtil.decode expands the encoded overview polyline into LatLng points, and
            // copying them gives the ArrayList type that MapRouteResult's constructor takes.
            ArrayList<LatLng> points = new ArrayList<>(PolyUtil.decode(route.getJSONObject("overview_polyline").getString("points")));
            return new MapRouteResult(mode, points, duration);
        } catch (Exception e) {
            NomaLog.warning(LOG_TAG, "Ruta " + mode + " no disponible", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(MapRouteResult result) {
        // Null stands for a failure, so in that case the fragment gets no call at all.
        if (result != null) {
            fragment.handleGetDirectionsResult(result, centro);
        }
    }
}
