/*
 * Wraps one notice mail address as a serializable value compared by its text.
 */
package com.gallevia.presentation.destinatary.model

import java.io.Serializable

data class NoticesMailVO(val mail: String) : Serializable {

}
