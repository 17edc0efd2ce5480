/*
 * Callbacks for viewing or sharing the PDF of a given account movement.
 */
package com.braroto.empresascuentas.presentation.adapter

import com.braroto.empresascuentas.presentation.model.AccountMovementVO

interface MovementPDFHandler{

    fun viewPDF(m: AccountMovementVO)

    fun share(m: AccountMovementVO)

}
