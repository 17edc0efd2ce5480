/*
 * Callback contract for a list's retry and contact actions.
 */
package com.elroro.core.common

interface OnListEventListener {
    fun onRetryClick()
    fun onContactClick()
}
