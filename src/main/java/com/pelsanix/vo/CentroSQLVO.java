/*
 * Holds the data for one location record: identifiers, coordinates, address and contact text, and
 * type and opening codes. As a Parcelable it can be passed between Android components.
 * writeToParcel flattens the fields in a fixed order, and CREATOR builds a fresh object by reading
 * them back in that same order through the static assign helpers. The is* checks read the type and
 * opening fields and compare them, ignoring case, against the class's string constants. Fields are
 * public and also have getters and setters, so every path reads or changes the same state.
 */
package com.pelsanix.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CentroSQLVO implements Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them: one string, two floats, then
     * twelve strings. Adding, removing or reordering a field on one side only shifts every later
     * value into the wrong field.
     */
    public static final Parcelable.Creator<CentroSQLVO> CREATOR = new Parcelable.Creator<CentroSQLVO>() {
        public CentroSQLVO createFromParcel(Parcel parcel) {
            CentroSQLVO centro = new CentroSQLVO();
            CentroSQLVO.assignCodigo(centro, parcel.readString());
            // Longitude is read before latitude, matching writeToParcel. Both are floats, so
            // swapping these two lines would silently exchange the coordinates without any error.
            CentroSQLVO.assignLongitud(centro, parcel.readFloat());
            CentroSQLVO.assignLatitud(centro, parcel.readFloat());
            CentroSQLVO.assignAddress(centro, parcel.readString());
            CentroSQLVO.assignName(centro, parcel.readString());
            CentroSQLVO.assignOpening(centro, parcel.readString());
            CentroSQLVO.assignPhone(centro, parcel.readString());
            CentroSQLVO.assignPostCode(centro, parcel.readString());
            CentroSQLVO.assignTipo(centro, parcel.readString());
            CentroSQLVO.assignLocalidad(centro, parcel.readString());
            CentroSQLVO.assignProvicia(centro, parcel.readString());
            CentroSQLVO.assignPais(centro, parcel.readString());
            CentroSQLVO.assignOpeningString(centro, parcel.readString());
            CentroSQLVO.assignUrlInfoOficina(centro, parcel.readString());
            CentroSQLVO.assignParamsInfoOficina(centro, parcel.readString());
            return centro;
        }

        // Required by Parcelable.Creator so the platform can allocate typed arrays; every slot
        // starts as null.
        public CentroSQLVO[] newArray(int size) {
            return new CentroSQLVO[size];
        }
    };
    public static String        OPENING_E                = "E";
    public static String        OPENING_N                = "N";
    /**
     * Type codes checked case-insensitively by isCajero, isMixta and isOficina. A tipo of
     * "desconocido", any other text, or null makes all three return false.
     */
    public static String        TIPO_CAJERO              = "cajero";
    public static String        TIPO_DESCONOCIDO         = "desconocido";
    public static String        TIPO_MIXTA               = "mixta";
    public static String        TIPO_OFICINA             = "oficina";
    public         String       address;
    public         String       codigo;
    /**
     * Coordinates are floats that default to 0.0 when never set, so an unset record sits at 0,0
     * rather than being marked as missing.
     */
    public         float        latitud;
    public         String       localidad;
    public         float        longitud;
    public         String       name;
    public         String       opening;
    public         String       openingString;
    public         String       pais;
    public         String       paramsInfoOficina;
    public         String       phone;
    public         String       postCode;
    public         String       provicia;
    public         String       tipo;
    public         String       urlInfoOficina;

    /**
     * Each static helper sets one field on the given object and returns the same value. CREATOR
     * uses them to fill a new instance field by field. They have the same effect as the matching
     * setters.
     */
    public static String assignCodigo(CentroSQLVO centro, String codigo) {
        centro.codigo = codigo;
        return codigo;
    }

    public static String assignProvicia(CentroSQLVO centro, String provicia) {
        centro.provicia = provicia;
        return provicia;
    }

    public static String assignPais(CentroSQLVO centro, String pais) {
        centro.pais = pais;
        return pais;
    }

    public static String assignOpeningString(CentroSQLVO centro, String openingString) {
        centro.openingString = openingString;
        return openingString;
    }

    public static String assignUrlInfoOficina(CentroSQLVO centro, String urlInfoOficina) {
        centro.urlInfoOficina = urlInfoOficina;
        return urlInfoOficina;
    }

    public static String assignParamsInfoOficina(CentroSQLVO centro, String paramsInfoOficina) {
        centro.paramsInfoOficina = paramsInfoOficina;
        return paramsInfoOficina;
    }

    public static String assignAddress(CentroSQLVO centro, String address) {
        centro.address = address;
        return address;
    }

    public static String assignName(CentroSQLVO centro, String name) {
        centro.name = name;
        return name;
    }

    public static String assignOpening(CentroSQLVO centro, String opening) {
        centro.opening = opening;
        return opening;
    }

    public static String assignPhone(CentroSQLVO centro, String phone) {
        centro.phone = phone;
        return phone;
    }

    public static String assignPostCode(CentroSQLVO centro, String postCode) {
        centro.postCode = postCode;
        return postCode;
    }

    public static String assignTipo(CentroSQLVO centro, String tipo) {
        centro.tipo = tipo;
        return tipo;
    }

    public static String assignLocalidad(CentroSQLVO centro, String localidad) {
        centro.localidad = localidad;
        return localidad;
    }

    public static float assignLongitud(CentroSQLVO centro, float longitud) {
        centro.longitud = longitud;
        return longitud;
    }

    public static float assignLatitud(CentroSQLVO centro, float latitud) {
        centro.latitud = latitud;
        return latitud;
    }

    /**
     * Returns 0 because only strings and floats are written, with no file descriptors or other
     * special objects in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public float getLatitud() {
        return this.latitud;
    }

    public String getLocalidad() {
        return this.localidad;
    }

    public float getLongitud() {
        return this.longitud;
    }

    public String getName() {
        return this.name;
    }

    public String getOpening() {
        return this.opening;
    }

    public String getOpeningString() {
        return this.openingString;
    }

    public String getPais() {
        return this.pais;
    }

    public String getParamsInfoOficina() {
        return this.paramsInfoOficina;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public String getProvicia() {
        return this.provicia;
    }

    public String getTipo() {
        return this.tipo;
    }

    public String getUrlInfoOficina() {
        return this.urlInfoOficina;
    }

    /**
     * Calling equalsIgnoreCase on the constant makes a null tipo return false instead of throwing.
     * For example, "CAJERO" and "Cajero" both count.
     */
    public boolean isCajero() {
        return TIPO_CAJERO.equalsIgnoreCase(this.getTipo());
    }

    public boolean isMixta() {
        return TIPO_MIXTA.equalsIgnoreCase(this.getTipo());
    }

    public boolean isOficina() {
        return TIPO_OFICINA.equalsIgnoreCase(this.getTipo());
    }

    /**
     * True only when opening is "E" in either case. Any other value, including null, gives false
     * without throwing.
     */
    public boolean isPm() {
        return OPENING_E.equalsIgnoreCase(this.getOpening());
    }

    /**
     * Setters write the same public fields as the assign helpers and direct access, with no
     * validation, so null and any text are accepted.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setLatitud(float latitud) {
        this.latitud = latitud;
    }

    public void setLocalidad(String localidad) {
        this.localidad = localidad;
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

    public void setOpeningString(String openingString) {
        this.openingString = openingString;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public void setParamsInfoOficina(String paramsInfoOficina) {
        this.paramsInfoOficina = paramsInfoOficina;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProvicia(String provicia) {
        this.provicia = provicia;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setUrlInfoOficina(String urlInfoOficina) {
        this.urlInfoOficina = urlInfoOficina;
    }

    /**
     * This field order is the format shared with CREATOR, and flags is ignored. Null strings are
     * written as null markers and come back as null from readString, so unset text fields survive
     * the round trip.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.codigo);
        parcel.writeFloat(this.longitud);
        parcel.writeFloat(this.latitud);
        parcel.writeString(this.address);
        parcel.writeString(this.name);
        parcel.writeString(this.opening);
        parcel.writeString(this.phone);
        parcel.writeString(this.postCode);
        parcel.writeString(this.tipo);
        parcel.writeString(this.localidad);
        parcel.writeString(this.provicia);
        parcel.writeString(this.pais);
        parcel.writeString(this.openingString);
        parcel.writeString(this.urlInfoOficina);
        parcel.writeString(this.paramsInfoOficina);
    }

}
