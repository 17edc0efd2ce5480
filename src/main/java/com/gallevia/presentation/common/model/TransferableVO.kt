package com.gallevia.presentation.common.model

/**
 * These are compile-time constants, so they are inlined wherever they are used.
 */
const val ACC_OPT_MOVEMENTS = "CONSULTA_MOVIMIENTOS"
const val ACC_OPT_TRANSFERS = "TRANSFERENCIAS"
