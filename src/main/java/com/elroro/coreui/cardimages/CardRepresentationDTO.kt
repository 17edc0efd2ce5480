/*
 * Holds the description of one card's look as Gson maps it from JSON, including image references,
 * text and background colours and a chip flag. debugString turns all the fields into one line for
 * logging.
 */
package com.elroro.coreui.cardimages

import com.google.gson.annotations.SerializedName

class CardRepresentationDTO {
    @SerializedName("prefix")
    var prefix: String? = null
    @SerializedName("brand")
    var brand: String? = null
    /**
     * The JSON keys hold hyphens, which Kotlin names cannot, so SerializedName ties each key to
     * its field.
     */
    @SerializedName("front-image-small")
    var frontImageSmall: String? = null
    @SerializedName("front-image")
    var frontImage: String? = null
    @SerializedName("front-image-big")
    var frontImageBig: String? = null
    @SerializedName("back-image-small")
    var backImageSmall: String? = null
    @SerializedName("back-image")
    var backImage: String? = null
    @SerializedName("back-image-big")
    var backImageBig: String? = null
    @SerializedName("front-text-color")
    var frontTextColor: String? = null
    @SerializedName("back-text-color")
    var backTextColor: String? = null
    @SerializedName("background-color")
    var backgroundColor: String? = null
    /**
     * There is a no-arg constructor, so this initializer runs and chip stays false when the JSON
     * has no chip key.
     */
    @SerializedName("chip")
    var chip = false

    /**
     * A null field shows as "null" inside its brackets, such as " prefix [ null ] ".
     */
    fun debugString(): String {
        return " prefix [ $prefix ] " +
                " brand [ $brand ] " +
                " frontImageSmall [ $frontImageSmall ] " +
                " frontImage [ $frontImage ] " +
                " frontImageBig [ $frontImageBig ] " +
                " backImageSmall [ $backImageSmall ] " +
                " backImage [ $backImage ] " +
                " backImageBig [ $backImageBig ] " +
                " frontTextColor [ $frontTextColor ] " +
                " backTextColor [ $backTextColor ] " +
                " backgroundColor [ $backgroundColor ] " +
                " chip [ $chip ] "
    }
}
