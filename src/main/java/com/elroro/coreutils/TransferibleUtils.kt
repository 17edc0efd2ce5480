/*
 * Formats a card number into groups of four characters separated by single spaces.
 */
package com.elroro.coreutils

object TransferibleUtils {

    @JvmStatic
    fun cardNumberFormat(cardNumber: CharSequence?): CharSequence {
        // Existing spaces are removed first, so input that is already formatted is regrouped and
        // not spaced twice.
        var card = cardNumber.toString().replace(" ".toRegex(), "")

        val buffer = StringBuffer(card)
        // Starting at 4 and stepping by 5 skips over the space just inserted. For example,
        // "1234567812345678" gets spaces at 4, 9 and 14, and none at 19, where the loop ends.
        var n = 4
        while (n < buffer.length) {
            buffer.insert(n, " ")
            n += 5
        }

        card = buffer.toString()

        return card
    }

}
