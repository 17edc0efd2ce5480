/*
 * An unchecked exception that carries only a message string.
 */
package com.elroro

class CoreIntegrationException(message: String) : RuntimeException(message)
