/*
 * Gson-mapped card appearance: front and back image references in small, normal and big sizes,
 * text and background colours, prefix, brand and a chip flag. Gson fills the mutable properties by
 * the hyphenated keys in @SerializedName, so renaming a Kotlin property is harmless while the keys
 * must match the JSON. debugString flattens every field into one text line.
 */
package com.braroto.empresas.cards.presentation.model

import com.google.gson.annotations.SerializedName

class CardRepresentationVO {

    /**
     * Every string field starts as null, so a key missing from the JSON stays null.
     */
    @SerializedName("front-image")
    var frontImage: String? = null

    @SerializedName("front-image-big")
    var frontImageBig: String? = null

    @SerializedName("back-image")
    var backImage: String? = null

    @SerializedName("back-image-big")
    var backImageBig: String? = null

    @SerializedName("background-color")
    var backgroundColor: String? = null

    @SerializedName("front-text-color")
    var frontTextColor: String? = null

    @SerializedName("back-text-color")
    var backTextColor: String? = null

    @SerializedName("prefix")
    var prefix: String? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("front-image-small")
    var frontImageSmall: String? = null

    @SerializedName("back-image-small")
    var backImageSmall: String? = null

    /**
     * Primitive flag with a default of false, so a missing chip key reads as false.
     */
    @SerializedName("chip")
    var chip: Boolean = false


    /**
     * Starts with a space and appends each field as name [ value ] followed by two spaces, in an
     * order unlike the declarations. A null prints as null, giving for example " prefix [ null ]
     * brand [ null ]  ".
     */
    fun debugString(): String {
        val sb = StringBuilder(" ")
        sb.append("prefix [ ").append(prefix).append(" ]  ")
        sb.append("brand [ ").append(brand).append(" ]  ")
        sb.append("frontImageSmall [ ").append(frontImageSmall).append(" ]  ")
        sb.append("frontImage [ ").append(frontImage).append(" ]  ")
        sb.append("frontImageBig [ ").append(frontImageBig).append(" ]  ")
        sb.append("backImageSmall [ ").append(backImageSmall).append(" ]  ")
        sb.append("backImage [ ").append(backImage).append(" ]  ")
        sb.append("backImageBig [ ").append(backImageBig).append(" ]  ")
        sb.append("frontTextColor [ ").append(frontTextColor).append(" ]  ")
        sb.append("backTextColor [ ").append(backTextColor).append(" ]  ")
        sb.append("backgroundColor [ ").append(backgroundColor).append(" ]  ")
        // The final entry ends with a single space, for example "chip [ false ] ".
        sb.append("chip [ ").append(chip).append(" ] ")
        return sb.toString()
    }

}
