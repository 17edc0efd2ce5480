/*
 * Lists the three permission states whose names PermissionState stores as strings.
 */
package com.braroto.login.domain.particular.model

enum class State { UNKNOWN, GRANTED, DENIED }
