/*
 * String constants naming the two authentication modes, PIN and biometric access.
 */
package com.braroto.core.application

object AuthMode{
    const val PIN = "PIN"
    const val BIOMETRIC_ACCESS = "BIOMETRIC_ACCESS"
}
