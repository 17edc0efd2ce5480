/*
 * Mutable, Java-serializable favorite record whose fields all default to null, so it can be
 * created empty.
 */
package com.gallevia.presentation.internaltransfer.model

import java.io.Serializable

data class FavoriteVO(
    var id: String? = null,
    var description: String? = null,
    var URL: String? = null,
    var notificationHashId: String? = null,
    var commandName: String? = null
) : Serializable
