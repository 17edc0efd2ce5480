/*
 * Callback a movement row uses to ask for its expanded state to be toggled.
 */
package com.braroto.empresascuentas.presentation.adapter

import com.braroto.empresascuentas.presentation.model.AccountMovementVO

interface MovementExpandHandler{

    fun toggleExpand(m: AccountMovementVO)

}
