/*
 * Declares one top-level compile-time constant, a retry limit of 3.
 */
package com.braroto.login.utils

const val MAX_RETRY_LOGIN_LITE = 3
