/*
 * Optional title and text, Serializable so it fits into Bundle extras.
 */
package com.elroro.coreui.errorhandling

import java.io.Serializable

class OkErrorModel(val title: String? = null, val text: String? = null) : Serializable
