/*
 * Enumerates the two actions, signing or cancelling, that apply to an operation.
 */
package com.braroto.abancasign.domain.model

enum class PerformingOperationType {
    SIGN,
    CANCEL
}
