/*
 * Holds the notice phone and mail addresses; either may be null, and the phone can be replaced.
 */
package com.gallevia.presentation.destinatary.model

import java.io.Serializable

data class NoticesVO(var phone: String?,
                     val mails: List<NoticesMailVO>?): Serializable
