/*
 * Sets an initial value and returns the same LiveData, so it can be chained onto construction.
 * setValue requires the main thread.
 */
package com.elroro.coreutils.extensions

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default_(initialValue: T) = apply { setValue(initialValue) }
