/*
 * Reads a title from a keyed error table and joins the remaining entries, in key order, into one
 * subtitle string.
 */
package com.elroro.coreutils

import java.util.Hashtable

object ErrorUtils {
    const val lin_pan = "_LIN_PAN_"
    const val title = "00_TITULO"
    const val type = "00_TIPO"
    fun extractTitle(hashtable : Hashtable<String,String>) : String? {
        return hashtable[title]
    }

    fun extractSubtitle(ht : Hashtable<String, String>) : String {

        val htClone = Hashtable<String, String>(ht)
        htClone.remove(title)
        htClone.remove(type)

        val sorted = htClone.toList().sortedBy { (key, _) -> key }.toMap()

        var result = ""
        sorted.entries.forEach {entry ->
            val split = entry.key.split(lin_pan)
            // Example: key "02_LIN_PAN_Total" with value "5" splits in two, giving "Total 5";
            // pieces join with no separator.
            val value = if (split.size == 2) split.last() + " " + entry.value else entry.value
            result += value
        }

        return result
    }
}
