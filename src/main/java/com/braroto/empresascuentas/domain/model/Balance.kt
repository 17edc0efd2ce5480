package com.braroto.empresascuentas.domain.model

import java.io.Serializable

/**
 * All fields are nullable. Nothing here keeps amount and centsAmount consistent.
 */
data class Balance(

    val amount : String? = null
    , val centsAmount : Long? = null
    , val currency : String? = null //Código de divisa ISO <String 3>. Ej: EUR
    , val currencyCode : String? = null //Código de divisa ISO <Number 3>. Ej: 978
    
) : Serializable
