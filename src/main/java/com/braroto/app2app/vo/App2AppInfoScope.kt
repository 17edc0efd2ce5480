/*
 * Reads one scope's identifier and description from a map, using an empty string for any missing
 * entry.
 */
package com.braroto.app2app.vo

import java.io.Serializable
import java.util.Hashtable

class App2AppInfoScope(scopeHT:Hashtable<String,String>) : Serializable {
    val id:String = scopeHT["IDENTIFICADOR"] ?: ""
    val description:String = scopeHT["DESCRIPCION"] ?: ""
}
