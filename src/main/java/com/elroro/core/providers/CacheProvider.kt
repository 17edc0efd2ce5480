/*
 * Contract for a cache keyed by string tags, with typed retrieval.
 */
package com.elroro.core.providers

interface CacheProvider {
    fun clearCacheSession()
    fun clearCache()
    fun remove(tag: String)
    fun save(tag: String, value: Any)
    fun <T> get(tag: String, type: Class<T>) : T?
}
