/*
 * Wraps one mutable, nullable Long time value in a data class.
 */
package com.braroto.core.application.wrappers

data class LastTimeWrapper(var lastTime: Long?)
