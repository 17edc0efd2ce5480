/*
 * Holds the client name and the last access date and time as strings, all defaulting to null.
 */
package com.braroto.core.application.wrappers

data class UserDataWrapper(var clientName: String? = null,
                               var lastAccessDate: String? = null,
                               var lastAccessTime: String? = null)
