/*
 * Screen states that each carry three visibility values, one per view group; each object makes
 * only its own group VISIBLE and leaves the others GONE.
 */
package com.gallevia.presentation.common.model

import android.view.View

sealed class ScreenState(
    val data: Int = View.GONE,
    val error: Int = View.GONE,
    val loading: Int = View.GONE,
    var message: String = ""
) {
    object LOADING : ScreenState(loading = View.VISIBLE)
    object DATA : ScreenState(data = View.VISIBLE)
    object ERROR : ScreenState(error = View.VISIBLE)
}
