package com.elroro.utils.cardimages;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the image service JSON. Gson writes the fields directly under their
 * SerializedName keys and bypasses the setters. Keys absent from the JSON keep the initial values
 * below: null strings and chip false.
 */
public class CardRepresentationVO {

    @SerializedName("prefix")
    public String prefix = null;
    @SerializedName("brand")
    public String brand = null;
    /**
     * Front image URLs in three sizes. CardImageCacheHelper picks one by screen metrics. In alta
     * mode it paints the small one and prefetches the other two.
     */
    @SerializedName("front-image")
    public String frontImage = null;
    @SerializedName("front-image-small")
    public String frontImageSmall = null;
    @SerializedName("front-image-big")
    public String frontImageBig = null;
    @SerializedName("back-image")
    public String backImage = null;
    @SerializedName("back-image-small")
    public String backImageSmall = null;
    @SerializedName("back-image-big")
    public String backImageBig = null;
    /**
     * Colour strings in Color.parseColor format, for example "#RRGGBB" or "#AARRGGBB". All three
     * must parse for a response to be accepted. Only the front text colour and the background
     * colour are painted.
     */
    @SerializedName("front-text-color")
    public String frontTextColor = null;
    @SerializedName("back-text-color")
    public String backTextColor = null;
    @SerializedName("background-color")
    public String backgroundColor = null;
    /**
     * A missing key leaves chip false, which sets the chip view to GONE.
     */
    @SerializedName("chip")
    public boolean chip = false;

    /**
     * @return String con toda la representación del objeto
     */
    public String debugString() {
        // Values are concatenated as they are, so null fields appear as the text "null".
        return " prefix [ " + prefix + " ] " +
                " brand [ " + brand + " ] " +
                " frontImageSmall [ " + frontImageSmall + " ] " +
                " frontImage [ " + frontImage + " ] " +
                " frontImageBig [ " + frontImageBig + " ] " +
                " backImageSmall [ " + backImageSmall + " ] " +
                " backImage [ " + backImage + " ] " +
                " backImageBig [ " + backImageBig + " ] " +
                " frontTextColor [ " + frontTextColor + " ] " +
                " backTextColor [ " + backTextColor + " ] " +
                " backgroundColor [ " + backgroundColor + " ] " +
                " chip [ " + chip + " ] "
                ;
    }

    /**
     * Obtiene el back-image del objeto.
     *
     * @return El back-image del objeto.
     */
    public String getBackImage() {
        return backImage;
    }

    /**
     * Obtiene el back-image-big del objeto.
     *
     * @return El back-image-big del objeto.
     */
    public String getBackImageBig() {
        return backImageBig;
    }

    /**
     * Obtiene el back-image-small del objeto.
     *
     * @return El back-image-small del objeto.
     */
    public String getBackImageSmall() {
        return backImageSmall;
    }

    /**
     * Obtiene el back-text-color del objeto.
     *
     * @return El back-text-color del objeto.
     */
    public String getBackTextColor() {
        return backTextColor;
    }

    /**
     * Obtiene el background-color del objeto.
     *
     * @return El background-color del objeto.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Obtiene el brand del objeto.
     *
     * @return El brand del objeto.
     */
    public String getBrand() {
        return brand;
    }

    /**
     * Obtiene el front-image del objeto.
     *
     * @return El front-image del objeto.
     */
    public String getFrontImage() {
        return frontImage;
    }

    /**
     * Obtiene el front-image-big del objeto.
     *
     * @return El front-image-big del objeto.
     */
    public String getFrontImageBig() {
        return frontImageBig;
    }

    /**
     * Obtiene el front-image-small del objeto.
     *
     * @return El front-image-small del objeto.
     */
    public String getFrontImageSmall() {
        return frontImageSmall;
    }

    /**
     * Obtiene el front-text-color del objeto.
     *
     * @return El front-text-color del objeto.
     */
    public String getFrontTextColor() {
        return frontTextColor;
    }

    /**
     * Obtiene el prefix del objeto.
     *
     * @return El prefix del objeto.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Indica el valor del chip del objeto.
     *
     * @return El valor del chip del objeto.
     */
    public boolean isChip() {
        return chip;
    }

    /**
     * Establece el back-image del objeto.
     *
     * @param backImage
     */
    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    /**
     * Establece el back-image-big del objeto.
     *
     * @param backImageBig
     */
    public void setBackImageBig(String backImageBig) {
        this.backImageBig = backImageBig;
    }

    /**
     * Establece el back-image-small del objeto.
     *
     * @param backImageSmall
     */
    public void setBackImageSmall(String backImageSmall) {
        this.backImageSmall = backImageSmall;
    }

    /**
     * Establece el back-text-color del objeto.
     *
     * @param backTextColor
     */
    public void setBackTextColor(String backTextColor) {
        this.backTextColor = backTextColor;
    }

    /**
     * Establece el background-color del objeto.
     *
     * @param backgroundColor
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Establece el 'brand' del objeto
     *
     * @param brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Establece el chip del objeto.
     *
     * @param chip
     */
    public void setChip(boolean chip) {
        // The default representation sets this to true, so the chip stays visible when server data
        // is unusable.
        this.chip = chip;
    }

    /**
     * Establece el front-image del objeto
     *
     * @param frontImage
     */
    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    /**
     * Establece el front-image-big del objeto.
     *
     * @param frontImageBig
     */
    public void setFrontImageBig(String frontImageBig) {
        this.frontImageBig = frontImageBig;
    }

    /**
     * Establece el front-image-small del objeto.
     *
     * @param frontImageSmall
     */
    public void setFrontImageSmall(String frontImageSmall) {
        this.frontImageSmall = frontImageSmall;
    }

    /**
     * Establece el front-text-color del objeto.
     *
     * @param frontTextColor
     */
    public void setFrontTextColor(String frontTextColor) {
        this.frontTextColor = frontTextColor;
    }

    /**
     * Establece el prefix del objeto.
     *
     * @param prefix
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

}
