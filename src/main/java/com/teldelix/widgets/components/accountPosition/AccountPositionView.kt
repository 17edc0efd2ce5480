/*
 * Package-level defaults: an empty text and -1 as a resource value.
 */
package com.teldelix.widgets.components.accountPosition

const val DEFAULT_STATIC_TEXT: String = ""
const val DEFAULT_STATIC_RESOURCE: Int = -1
