package com.elroro.utils.cardimages;

import android.view.View;

/**
 * Clase que encapsula los elementos de una tarjeta para aportar datos de salida
 * y asi ser usada en distintos roles adaptados segun se precie
 */
public class CardImageViewHolder {

    // Vista del chip
    public android.widget.ImageView imageViewChip;

    // Vistas centrales de la tarjeta
    public android.widget.TextView textViewNumero;

    // Vista para pintado de tarjeta
    public android.widget.ImageView imageViewTarjeta;

    // Fondo
    public View backgroundView;

    /**
     * Constructor
     *
     * @param imagecartrjeta - Vista destino para la imagen original
     * @param numero         - Vista destino para el numero
     * @param chip           - Vista destino para el chip
     */
    public CardImageViewHolder(android.widget.ImageView imagecartrjeta, android.widget.TextView numero, android.widget.ImageView chip) {
        // backgroundView is not set here, so call setBackgroundView if the background colour
        // should be applied. Chip and number views may be null, because resolveHolderWithResponse
        // skips them. imageViewTarjeta must be set, since Picasso loads into it unconditionally.
        setImageViewChip(chip);
        setImageViewTarjeta(imagecartrjeta);
        setTextViewNumero(numero);
    }

    /**
     * @return vista del fondo
     */
    public View getBackgroundView() {
        return backgroundView;
    }

    /**
     * @return vista destino del chip
     */
    public android.widget.ImageView getImageViewChip() {
        return imageViewChip;
    }

    /**
     * @return vista destino del imageCarTarjeta
     */
    public android.widget.ImageView getImageViewTarjeta() {
        return imageViewTarjeta;
    }

    /**
     * @return vista destino NumeroTarjeta
     */
    public android.widget.TextView getTextViewNumero() {
        return textViewNumero;
    }

    /**
     * Asigna la vista destino para el fondo
     *
     * @param backgroundView - vista para recibir fondo
     */
    public void setBackgroundView(View backgroundView) {
        // Optional. While it stays null, no background colour is painted.
        this.backgroundView = backgroundView;
    }

    /**
     * Asigna la vista para poder pintar el chip
     *
     * @param imageViewChip
     */
    public void setImageViewChip(android.widget.ImageView imageViewChip) {
        this.imageViewChip = imageViewChip;
    }

    /**
     * Asigna vista para el pintado de la imagen
     *
     * @param imageViewTarjeta
     */
    public void setImageViewTarjeta(android.widget.ImageView imageViewTarjeta) {
        this.imageViewTarjeta = imageViewTarjeta;
    }

    /**
     * Asigna vista para poder escribir el número
     *
     * @param textViewNumero
     */
    public void setTextViewNumero(android.widget.TextView textViewNumero) {
        this.textViewNumero = textViewNumero;
    }
}
