/*
 * Top-level transfer marker constant, reached from Java through the class AccountKt.
 */
@file:JvmName("AccountKt")

package com.braroto.empresascuentas.domain.model

const val CAN_DO_TRANSFER = "S"
