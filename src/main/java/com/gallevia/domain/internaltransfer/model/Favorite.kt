/*
 * Mutable holder whose five string fields all default to null, so it can be built with no
 * arguments.
 */
package com.gallevia.domain.internaltransfer.model

data class Favorite(
    var id: String? = null,
    var description: String? = null,
    var URL: String? = null,
    var notificationHashId: String? = null,
    var commandName: String? = null
)
