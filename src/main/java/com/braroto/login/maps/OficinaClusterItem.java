/*
 * Holds one centre as a map cluster item. The constructor copies position, name and address from a
 * CentroSQLVO and, when a user location is given, computes the straight-line distance to it in
 * kilometres. Walking and driving routes can be attached later. Items cross components as
 * Parcelables, with every field written and read in one fixed order. getSearchableName builds
 * normalised text from the centre's code and name.
 */
package com.braroto.login.maps;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.braroto.login.maps.rutas.MapRouteResult;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * {@link Parcelable} clase que implementa {@link ClusterItem} y guarda todos los inputs que requiere el renderizado y su propia ruta.
 */
public class OficinaClusterItem implements ClusterItem, Parcelable {

    // region Members
    public LatLng            mPosition;
    public String            name;
    public String            address;
    /**
     * Stays 0 unless setMyLocation receives a non-null location or a parcel supplies a value.
     */
    public float             distanceToMyPositionKM;
    /**
     * Both routes stay null until set; a null route is written to the parcel and read back as
     * null.
     */
    public MapRouteResult rutaAPie = null;
    public MapRouteResult rutaCoche = null;
    public CentroSQLVO centro;
    public Location myLocation;
    // endregion
    // region Constructors
    public OficinaClusterItem() {
        // Used by CREATOR, which then fills the public fields straight from the parcel, leaving
        // centro null until that happens.
        super();
    }

    /**
     * The position must be set before setMyLocation, because the distance is computed from it. A
     * null center throws here.
     */
    public OficinaClusterItem(CentroSQLVO center, Location ubicacionMia) {
        setmPosition(new LatLng(center.getLatitud(), center.getLongitud()));
        setName(center.getName());
        setAddress(center.getAddress());
        setMyLocation(ubicacionMia);
        setCentro(center);

    }

    // endregion
    // region Interface
    @Override
    public String toString() {
        // Returns the searchable name, so calling it on an item without centro throws.
        return getSearchableName();

    }
    // endregion
    // region Getters & Setters
    public LatLng getmPosition() {
        return mPosition;
    }

    public void setmPosition(LatLng mPosition) {
        this.mPosition = mPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public LatLng getPosition() {
        return getmPosition();
    }

    public void setDistanceToMyPositionKM(float distanceToMyPositionKM) {
        this.distanceToMyPositionKM = distanceToMyPositionKM;
    }

    public float getDistanceToMyPositionKM() {
        return distanceToMyPositionKM;
    }

    public MapRouteResult getRutaAPie() {
        return rutaAPie;
    }

    public void setRutaAPie(MapRouteResult rutaAPie) {
        this.rutaAPie = rutaAPie;
    }

    public MapRouteResult getRutaCoche() {
        return rutaCoche;
    }

    public void setRutaCoche(MapRouteResult rutaCoche) {
        this.rutaCoche = rutaCoche;
    }

    public CentroSQLVO getCentro() {
        return centro;
    }

    public void setCentro(CentroSQLVO centro) {
        this.centro = centro;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /**
     * A non-null location recomputes the distance, while a null one keeps the previous value.
     */
    public void setMyLocation(Location ubicacion) {
        this.myLocation = ubicacion;
        if (this.myLocation != null) {
            // Calcular distancia
            Location desddeDonde = new Location("");
            // distanceTo needs a Location, so the item's LatLng is copied into a temporary one.
            desddeDonde.setLatitude(getmPosition().latitude);
            desddeDonde.setLongitude(getmPosition().longitude);
            // distanceTo returns metres, and dividing by 1000 gives kilometres; for example, 2,500
            // m becomes 2.5.
            setDistanceToMyPositionKM(this.myLocation.distanceTo(desddeDonde) / 1000);
        }
    }

    // endregion
    // region Static methods and classes
    public static final Creator<OficinaClusterItem> CREATOR = new Creator<OficinaClusterItem>() {
        @Override
        public OficinaClusterItem createFromParcel(Parcel in) {
            OficinaClusterItem t = new OficinaClusterItem();
            // Fields are read in exactly the order writeToParcel writes them. Changing one side
            // without the other corrupts every field that follows.
            t.mPosition = (LatLng) in.readParcelable(OficinaClusterItem.class.getClassLoader());
            t.name = in.readString();
            t.address = in.readString();
            t.distanceToMyPositionKM = in.readFloat();
            t.rutaAPie = (MapRouteResult) in.readParcelable(OficinaClusterItem.class.getClassLoader());
            t.rutaCoche = (MapRouteResult) in.readParcelable(OficinaClusterItem.class.getClassLoader());
            t.centro = (CentroSQLVO) in.readParcelable(OficinaClusterItem.class.getClassLoader());
            t.myLocation = (Location) in.readParcelable(OficinaClusterItem.class.getClassLoader());
            return t;
        }

        @Override
        public OficinaClusterItem[] newArray(int size) {
            return new OficinaClusterItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each value's class, so CREATOR can rebuild it with this
        // class's loader.
        dest.writeParcelable(mPosition, flags);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeFloat(distanceToMyPositionKM);
        dest.writeParcelable(rutaAPie, flags);
        dest.writeParcelable(rutaCoche, flags);
        dest.writeParcelable(centro, flags);
        dest.writeParcelable(myLocation, flags);
    }
    // endregion
    public String getSearchableName() {
        // Joins the centre code and trimmed name with a space. It then turns hyphens, dots and
        // commas into spaces, collapses runs of whitespace and trims the ends. For example, code
        // 12 and name "Av. Mayor-Sur, 3" give "12 Av Mayor Sur 3".
        String search = getCentro()
                .getCodigo() + " " + getViewableName();
        return search.replaceAll("\\-", " ").replaceAll("\\.", " ").replaceAll("\\,", " ").replaceAll("\\s+", " ").trim();
    }

    public String getViewableName() {
        // Reads the centre's name, not the name field, so a later setName does not change what is
        // shown here.
        return getCentro()
                .getName()
                .trim();
    }
}
