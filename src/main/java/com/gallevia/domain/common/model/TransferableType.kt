/*
 * Tells a card from an account for a Transferable, whose type field may also be null.
 */
package com.gallevia.domain.common.model

enum class TransferableType {
    CARD,
    ACCOUNT
}
