/*
 * Enumerates two account kinds and offers lookup by name.
 */
package com.braroto.empresascuentas.domain.model

enum class AccountType {
    AHORRO, CREDITO;

    companion object {

        fun getTypeByName(name: String): AccountType {

            // The name must match exactly; an unknown name throws IllegalArgumentException.
            return valueOf(name)
        }
    }
}
