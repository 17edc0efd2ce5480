package com.elroro.coreui.errorhandling

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.R
import com.elroro.coreui.base.BaseActivity

/**
 * Esta es una implementacion de un error sin el uso de componentes
 * NO USAR A MENOS QUE NO SE TENGA OTRA OPCION
 */
class LegacyErrorActivity: BaseActivity() {

    //region Variables --------------------------------------------------------------------------------
    override var hasActionBar = false
    /**
     * Paired with the white status bar that onResume sets.
     */
    override var useWhiteThemes = true
    var action: ModelAction.Acciones? = null
    //endregion

    //region Override fun --------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legacy_error)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the white status bar comes back after returning to this screen.
        statusBarColor(Color.WHITE)
    }
    //endregion

    fun retryClicked(v : View){
        // Only closes the screen, whatever action holds.
        finish()
    }
}
