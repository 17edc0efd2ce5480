package com.elroro.coreui.widgets.operations

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Modelo de operación.
 *
 * Si es una operación *custom*, se puede pasar la id del icono y el nombre de la operación.
* */
data class OperationModel(
    @DrawableRes
    val icon: Int? = null,
    val background: Drawable? = null,
    val operationName: String,
    val action: Intent,
    val readOnly: Boolean = false
)
