/*
 * Holds one location record with its code, coordinates, address, contact and type fields, and
 * passes it between Android components as a Parcelable. writeToParcel writes all fifteen fields in
 * a fixed order, and CREATOR reads them back through the setters in that same order, so the two
 * lists must always change together. The is* checks compare tipo and opening with the string
 * constants, ignoring case.
 */
package com.braroto.login.maps.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CentroSQLVO implements Parcelable {

	/**
	 * isOficina, isCajero and isMixta compare tipo with these values, ignoring case; the values
	 * are not final, so reassigning one changes what those checks accept.
	 */
	public static String TIPO_OFICINA = "oficina" ;
	public static String TIPO_CAJERO = "cajero" ;
	public static String TIPO_MIXTA = "mixta" ;
	public static String TIPO_DESCONOCIDO = "desconocido" ;

	/**
	 * isPm compares opening with OPENING_E, ignoring case.
	 */
	public static String OPENING_E = "E" ;
	public static String OPENING_N = "N" ;

	public String address;
	public String codigo;
	/**
	 * Stored as a float, which keeps about seven significant digits, and sent through the parcel
	 * as a float.
	 */
	public float latitud;
	public float longitud;
	public String name;
	public String phone;
	public String postCode;
	public String tipo ;
	public String opening;
	public String openingString;
	public String localidad;
	public String provicia;
	public String pais;
	public String urlInfoOficina;
	public String paramsInfoOficina;

	public String getAddress() {
		return address;
	}
	public String getCodigo() {
		return codigo;
	}
	public float getLatitud() {
		return latitud;
	}
	public String getLocalidad() {
		return localidad;
	}
	public float getLongitud() {
		return longitud;
	}
	public String getName() {
		return name;
	}
	public String getOpening() {
		return opening;
	}
	public String getPhone() {
		return phone;
	}
	public String getPostCode() {
		return postCode;
	}
	public String getTipo() {
		return tipo;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public void setLatitud(float latitud) {
		this.latitud = latitud;
	}
	public void setLocalidad(String pLocalidad) {
		this.localidad = pLocalidad;
	}
	public void setLongitud(float longitud) {
		this.longitud = longitud;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpening(String opening) {
		this.opening = opening;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	/**
	 * Each type check calls equalsIgnoreCase on the constant, so a null tipo gives false rather
	 * than an exception; for example, tipo "CAJERO" makes isCajero true.
	 */
	public boolean isMixta (){
		return TIPO_MIXTA.equalsIgnoreCase(getTipo());
	}
	public boolean isCajero (){
		return TIPO_CAJERO.equalsIgnoreCase(getTipo());
	}
	public boolean isOficina (){
		return TIPO_OFICINA.equalsIgnoreCase(getTipo());
	}
	/**
	 * True only when opening is "E" or "e"; null or any other value, "N" included, gives false.
	 */
	public boolean isPm (){
		return OPENING_E.equalsIgnoreCase(getOpening());
	}

	public String getProvicia() {
		return provicia;
	}
	public String getPais() {
		return pais;
	}
	public void setProvicia(String provicia) {
		this.provicia = provicia;
	}
	public void setPais(String pais) {
		this.pais = pais;
	}
	public void setOpeningString(String openingString) {
		this.openingString = openingString;
	}
	public String getOpeningString() {
		return openingString;
	}
	public void setUrlInfoOficina(String urlInfoOficina) {
		this.urlInfoOficina = urlInfoOficina;
	}
	public String getUrlInfoOficina() {
		return urlInfoOficina;
	}
	public void setParamsInfoOficina(String paramsInfoOficina) {
		this.paramsInfoOficina = paramsInfoOficina;
	}

	public String getParamsInfoOficina() {
		return paramsInfoOficina;
	}
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	public static final Parcelable.Creator<CentroSQLVO> CREATOR
			= new Parcelable.Creator<CentroSQLVO>() {
		@Override
		public CentroSQLVO createFromParcel(Parcel in) {

			// Reads the fields in exactly the order writeToParcel writes them, longitude before
			// latitude; any mismatch would shift every later field. Null strings round-trip as
			// null.
			CentroSQLVO oficina = new CentroSQLVO() ;
			oficina.setCodigo(in.readString());
			oficina.setLongitud(in.readFloat());
			oficina.setLatitud(in.readFloat());
			oficina.setAddress(in.readString());
			oficina.setName(in.readString());
			oficina.setOpening(in.readString());
			oficina.setPhone(in.readString());
			oficina.setPostCode(in.readString());
			oficina.setTipo(in.readString());
			oficina.setLocalidad(in.readString());
			oficina.setProvicia(in.readString());
			oficina.setPais(in.readString());
			oficina.setOpeningString(in.readString());
			oficina.setUrlInfoOficina(in.readString());
			oficina.setParamsInfoOficina(in.readString());

			return oficina ;
		}
		// Array factory that the Parcelable framework uses to build typed arrays of this class.
		@Override
		public CentroSQLVO[] newArray(int size) {
			return new CentroSQLVO[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int i) {

		// This order is the format that CREATOR reads back; a new field must be added at the same
		// position in both places.
		parcel.writeString(getCodigo());
		parcel.writeFloat(getLongitud());
		parcel.writeFloat(getLatitud());
		parcel.writeString(getAddress());
		parcel.writeString(getName());
		parcel.writeString(getOpening());
		parcel.writeString(getPhone());
		parcel.writeString(getPostCode());
		parcel.writeString(getTipo());
		parcel.writeString(getLocalidad()) ;
		parcel.writeString(getProvicia()) ;
		parcel.writeString(getPais()) ;
		parcel.writeString(getOpeningString());
		parcel.writeString(getUrlInfoOficina());
		parcel.writeString(getParamsInfoOficina());

	}
}
