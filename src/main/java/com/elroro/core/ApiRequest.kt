/*
 * Wraps the payload object that a service serializes into request parameters.
 */
package com.elroro.core

data class ApiRequest<T : Any>(val data: T)
