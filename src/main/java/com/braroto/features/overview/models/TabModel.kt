/*
 * One overview tab; order is mutable so the manager can sort and persist it.
 */
package com.braroto.features.overview.models

import androidx.fragment.app.Fragment

data class TabModel(
        val id: Int,
        val name: String,
        val fragment: Fragment,
        var order: Int = 0)
