package com.braroto.empresas.cards.presentation.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The RelativeLayout that holds the card picture in the card detail header.
 */
class ToxoObservableRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
