/*
 * Serializable contact with an id, a name and data strings that default to an empty list.
 */
package com.gallevia.domain.destinatary.model

import java.io.Serializable

data class DestinataryContact(
    val id: String,
    val name: String,
    val data: List<String> = emptyList()
) : Serializable
