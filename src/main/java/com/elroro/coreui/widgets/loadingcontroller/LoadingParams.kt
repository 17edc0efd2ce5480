/*
 * Carries a loading type constant plus optional string resource ids for the title and text.
 */
package com.elroro.coreui.widgets.loadingcontroller

open class LoadingParams(val loadingType : Int, val title : Int? = null, val text : Int? = null) {

    companion object {
        const val LOADING_PROVISION = 0
        const val LOADING_DEFAULT = 1
        const val LOADING_TRANSLUCENT = 2
    }

}
