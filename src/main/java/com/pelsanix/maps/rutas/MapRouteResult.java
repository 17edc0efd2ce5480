/*
 * Makes one route's mode, points and duration Parcelable. writeToParcel writes the mode, then the
 * point list, then the duration, and the Parcel constructor reads them back in that same order.
 * The two must change together, or fields would be read from the wrong positions. CREATOR is the
 * hook through which the platform rebuilds instances from a Parcel.
 */
package com.pelsanix.maps.rutas;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * One route found by GetDirectionsAsyncTask: its mode ("walking" or "driving"), the points of its
 * line and its duration in seconds. Kept on OficinaClusterItem, so it is parcelled with it.
 */
public class MapRouteResult implements Parcelable {

    public String mode;
    public ArrayList<LatLng> directionPoints;
    public int durationValue;

    public MapRouteResult(String mode, ArrayList<LatLng> directionPoints, int durationValue) {
        this.mode = mode;
        this.directionPoints = directionPoints;
        this.durationValue = durationValue;
    }

    protected MapRouteResult(Parcel in) {
        mode = in.readString();
        // createTypedArrayList rebuilds each point with LatLng.CREATOR, matching writeTypedList; a
        // list written as null is read back as null.
        directionPoints = in.createTypedArrayList(LatLng.CREATOR);
        durationValue = in.readInt();
    }

    public static final Creator<MapRouteResult> CREATOR = new Creator<MapRouteResult>() {
        @Override
        public MapRouteResult createFromParcel(Parcel in) {
            return new MapRouteResult(in);
        }

        @Override
        public MapRouteResult[] newArray(int size) {
            return new MapRouteResult[size];
        }
    };

    public String getMode() {
        return mode;
    }

    public ArrayList<LatLng> getDirectionPoints() {
        return directionPoints;
    }

    public int getDurationValue() {
        return durationValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode);
        dest.writeTypedList(directionPoints);
        dest.writeInt(durationValue);
    }
}
