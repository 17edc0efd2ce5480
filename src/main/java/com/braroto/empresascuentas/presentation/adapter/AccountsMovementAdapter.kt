package com.braroto.empresascuentas.presentation.adapter

/**
 * Top-level constant equal to 1, visible across this package.
 */
const val LoadingType = 0x01
