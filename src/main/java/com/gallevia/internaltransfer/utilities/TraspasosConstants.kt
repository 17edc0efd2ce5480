/*
 * Groups three compile-time string constants that share one base value.
 */
package com.gallevia.internaltransfer.utilities

object TraspasosConstants {
    const val ACC_OPT_IN_BANK_TRANSFERS = "Traspasos"
    const val ACC_OPT_IN_BANK_TRANSFERS_C = "TraspasosC"
    const val ACC_OPT_IN_BANK_TRANSFERS_T = "TraspasosT"
}
