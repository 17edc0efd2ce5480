/*
 * Wraps the map that describes the app asking for login: its name, description and developer as
 * strings, and a scope list built from the vector of maps under APP_SCOPES.
 */
package com.braroto.app2app.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class App2AppInfoVO(val data: Hashtable<String,Any>):Serializable {

    /**
     * as? gives "" both when the key is missing and when the value is not a String.
     */
    val appName:String = data[APP_NAME] as? String ?: ""
    val appDescription:String = data[APP_DESC] as? String ?: ""
    val appDeveloper :String = data[APP_DEVEL] as? String ?: ""

    val appScopes = ArrayList<App2AppInfoScope>()

    init {
        // A missing APP_SCOPES leaves appScopes empty.
        val scopeHTList:Vector<Hashtable<String,String>> = data["APP_SCOPES"] as Vector<Hashtable<String,String>>? ?: Vector()
        scopeHTList.forEach({scopeHT ->
            appScopes.add(App2AppInfoScope(scopeHT))
        })
    }


}
