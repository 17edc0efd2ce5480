/*
 * Holds View visibility values for a list's content, empty, error and progress states, all GONE by
 * default; errorIconResource defaults to -1, which the src binding adapter skips.
 */
package com.elroro.core.common

import android.view.View

data class ListConfigurationVO(
        val listVisibility: Int = View.GONE,
        val emptyVisibility: Int = View.GONE,
        val errorVisibility: Int = View.GONE,
        val progressVisibility: Int = View.GONE,
        val itemName: String? = "",
        val errorIconResource: Int? = -1) // Optional error icon resource
