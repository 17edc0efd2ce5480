/*
 * Fixed ids stored by each SignedOperationType subclass, reachable from Java through the named
 * facade class.
 */
@file:JvmName("SignedOperationTypeKt")

package com.braroto.abancasign.domain.model

const val OPERATION_PENDING = "PENDING"

const val OPERATION_CANCELED = "CANCELED"

const val OPERATION_SIGNED = "SIGNED"
