/*
 * Wraps a CentroSQLVO as a map cluster item that can also be passed in a Parcel. The constructor
 * copies position, name and address from the centre, then stores the user's location, which fills
 * in the distance in kilometres that OficinaComparator sorts by. writeToParcel and CREATOR handle
 * the same eight values in the same order, and the static assign helpers set each field on the
 * rebuilt item. getSearchableName, also returned by toString, gives a normalised text of code plus
 * name.
 */
package com.pelsanix.maps;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelsanix.maps.rutas.MapRouteResult;
import com.pelsanix.vo.CentroSQLVO;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Clase VO Que funciona como decorador de CentroSQLVO aplicando la interfaz ClusterItem para que funcione con el cluster de google maps
 */

public class OficinaClusterItem implements ClusterItem, Parcelable {

	/**
	 * Reads values back in exactly the order writeToParcel writes them: position, name, address,
	 * distance, rutaAPie, rutaCoche, centre, user location. Changing the order on one side without
	 * the other shifts every later field.
	 */
	public static final Parcelable.Creator<OficinaClusterItem> CREATOR = new Parcelable.Creator<OficinaClusterItem>()
	{
		public OficinaClusterItem createFromParcel(Parcel parcel)
		{
			OficinaClusterItem newMarkerItem = new OficinaClusterItem();
			OficinaClusterItem.assignPosition(newMarkerItem, (LatLng) parcel.readParcelable(getClass().getClassLoader()));
			OficinaClusterItem.assignName(newMarkerItem, parcel.readString());
			OficinaClusterItem.assignAddress(newMarkerItem, parcel.readString());
			OficinaClusterItem.assignDistanceToMyPositionKM(newMarkerItem, parcel.readFloat());
			OficinaClusterItem.assignRutaAPie(newMarkerItem, (MapRouteResult) parcel.readParcelable(getClass().getClassLoader()));
			OficinaClusterItem.assignRutaCoche(newMarkerItem, (MapRouteResult) parcel.readParcelable(getClass().getClassLoader()));
			OficinaClusterItem.assignCentro(newMarkerItem, (CentroSQLVO) parcel.readParcelable(getClass().getClassLoader()));
			// Fields are assigned directly rather than through setMyLocation, so the distance read
			// from the parcel is kept and not recomputed.
			OficinaClusterItem.assignMyLocation(newMarkerItem, (Location) parcel.readParcelable(getClass().getClassLoader()));


			return newMarkerItem;
		}

		public OficinaClusterItem[] newArray(int size)
		{
			return new OficinaClusterItem[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(mPosition, flags);
		out.writeString(name);
		out.writeString(address);
		// The stored distance is written as is; it stays 0 if no location was ever given.
		out.writeFloat(distanceToMyPositionKM);

		out.writeParcelable(rutaAPie, flags);
		out.writeParcelable(rutaCoche, flags);
		out.writeParcelable(centro, flags);
		out.writeParcelable(myLocation, flags);

	}

	public LatLng mPosition;
    public String name;
    public String address;
    public CentroSQLVO centro;
    public float distanceToMyPositionKM;

    //Informacion sobre rutas
	public MapRouteResult rutaAPie;
	public MapRouteResult rutaCoche;

	public Location myLocation;

	/**
	 * Each assign helper sets one field on the given instance and returns the value it set;
	 * createFromParcel uses them to fill a fresh item.
	 */
	public static LatLng assignPosition(OficinaClusterItem instance, LatLng position) {
		instance.mPosition = position;
		return position;
	}

	public static String assignName(OficinaClusterItem instance, String name) {
		instance.name = name;
		return name;
	}

	public static String assignAddress(OficinaClusterItem instance, String address) {
		instance.address = address;
		return address;
	}

	public static float assignDistanceToMyPositionKM(OficinaClusterItem instance, float distanceToMyPositionKM) {
		instance.distanceToMyPositionKM = distanceToMyPositionKM;
		return distanceToMyPositionKM;
	}

	public static MapRouteResult assignRutaAPie(OficinaClusterItem instance, MapRouteResult rutaAPie) {
		instance.rutaAPie = rutaAPie;
		return rutaAPie;
	}

	public static MapRouteResult assignRutaCoche(OficinaClusterItem instance, MapRouteResult rutaCoche) {
		instance.rutaCoche = rutaCoche;
		return rutaCoche;
	}

	public static CentroSQLVO assignCentro(OficinaClusterItem instance, CentroSQLVO centro) {
		instance.centro = centro;
		return centro;
	}

	public static Location assignMyLocation(OficinaClusterItem instance, Location myLocation) {
		instance.myLocation = myLocation;
		return myLocation;
	}


	/**
	 * Used by CREATOR; every field stays null or 0 until it is assigned.
	 */
	public OficinaClusterItem() {

	}
	public OficinaClusterItem(CentroSQLVO centro, Location posicionActual) {
		super();
		// Position must be set before setMyLocation, which reads it to compute the distance; with
		// the order reversed, getmPosition would still be null there.
		this.setmPosition(new LatLng(centro.getLatitud(), centro.getLongitud()));
		this.setName(centro.getName());
		this.setAddress(centro.getAddress());
		this.setMyLocation(posicionActual);
		this.setCentro(centro);
	}

	@Override
	public LatLng getPosition() {
		return this.getmPosition();
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public float getDistanceToMyPositionKM() {
		return distanceToMyPositionKM;
	}

	public void setDistanceToMyPositionKM(float distance) {
		this.distanceToMyPositionKM = distance;
	}

	public LatLng getmPosition() {
		return mPosition;
	}

	public void setmPosition(LatLng mPosition) {
		this.mPosition = mPosition;
	}
	public CentroSQLVO getCentro() {
		return centro;
	}
	public void setCentro(CentroSQLVO centro) {
		this.centro = centro;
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

	public Location getMyLocation() {
		return myLocation;
	}

	/**
	 * Converts the metre result of Location.distanceTo into kilometres, so 2500 m gives 2.5. A
	 * null location leaves the previous distance untouched.
	 */
	public void setMyLocation(Location myLocationActual) {
		this.myLocation = myLocationActual;
		if(myLocationActual != null) {
			Location oficina = new Location("");
			oficina.setLatitude(this.getmPosition().latitude);
			oficina.setLongitude(this.getmPosition().longitude);
			this.setDistanceToMyPositionKM(myLocationActual.distanceTo(oficina)/1000f);
		}
	}

	@Override
	public String toString() {
		return this.getSearchableName();
	}
	
	/**
	 * La cadena de este objeto para buscar
	 */
	public String getSearchableName() {
    	// Joins the centre code and the trimmed name, turns hyphens, dots and commas into spaces
    	// and collapses whitespace runs. For example, code 0123 with name "Of. Centro-Norte, 2"
    	// gives "0123 Of Centro Norte 2".
    	return (this.getCentro().getCodigo()+" "+getViewableName()).replaceAll("\\-", " ").replaceAll("\\.", " ").replaceAll("\\,", " ").replaceAll("\\s+"," ").trim();
    }

    /**
     * Nombre visible de las oficinas
     */
    public String getViewableName() {
    	return this.getCentro().getName().trim();
    }

}
