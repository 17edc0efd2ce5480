/*
 * Flag values: "S" means enabled and "N" means disabled.
 */
package com.braroto.core.application

object Notification {

    const val ENABLED = "S"
    const val DISABLED = "N"
}
