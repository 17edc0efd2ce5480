/*
 * Fixes the JVM facade class name and defines the internal constant SHOW.
 */
@file:JvmName("AvailableActionKt")

package com.braroto.abancasign.domain.model

internal const val SHOW = "S"
