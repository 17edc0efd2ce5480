/*
 * Converts a digit string to a list of ints and back, so "0472" becomes [0, 4, 7, 2] and then
 * "0472" again.
 */
package com.elroro.coreutils.extensions

fun String?.convertStringToIntList(): List<Int> {
    val listValuePin = mutableListOf<Int>()
    // A null receiver gives an empty list, and a non-digit character throws NumberFormatException.
    this?.toMutableList()?.forEach { listValuePin.add(it.toString().toInt()) }

    return listValuePin
}

fun List<Int>.pinJoiner(): String {
    return this.joinToString(separator = "", postfix = "")
}
