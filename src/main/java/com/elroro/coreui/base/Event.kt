/*
 * Wraps a value so that getContentIfNotHandled returns it only the first time, while peekContent
 * always returns it.
 */
package com.elroro.coreui.base

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
