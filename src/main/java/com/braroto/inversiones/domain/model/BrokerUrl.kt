/*
 * Mutable holder for a broker URL plus popup title and text.
 */
package com.braroto.inversiones.domain.model

data class BrokerUrl (
    var url: String? = null,
    var popupTitle: String? = null,
    var popupText: String? = null
)
