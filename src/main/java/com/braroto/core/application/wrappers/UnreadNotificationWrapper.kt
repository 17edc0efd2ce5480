/*
 * Wraps one mutable, non-null Int counter in a data class.
 */
package com.braroto.core.application.wrappers

data class UnreadNotificationWrapper(var counter: Int)
