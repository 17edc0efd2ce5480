/*
 * Timeout screen whose continue button and back key both clear the session cache and navigate to
 * provisioning.
 */
package com.elroro.coreui.errorhandling

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.coreui.base.BaseActivity

/**
 * Encargado de retornar el Timeout de la app
 */
class TimeOutActivity : BaseActivity() {
    override var hasActionBar: Boolean = false

    /**
     * This empty override turns off BaseActivity's session check for this screen.
     */
    override fun checkSession() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeout)

        findViewById<Button>(R.id.btFlatButton).text = resources.getString(R.string.timeout_button)

        findViewById<View>(R.id.btnContinue).setOnClickListener {
            processTimeOut()
        }
    }

    private fun processTimeOut() {
        CoreIntegrator.getCacheProvider().clearCacheSession()
        CoreIntegrator.getNavigationProvider().provision(this)
    }

    /**
     * super is not called, so back never simply closes the screen; it always runs the timeout
     * flow.
     */
    override fun onBackPressed() {
        processTimeOut()
    }
}
