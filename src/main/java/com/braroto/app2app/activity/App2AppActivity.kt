/*
 * Shows a consent screen for an app-to-app request. onCreate reads the App2AppInfoVO from the
 * intent extras and wires the allow and deny buttons, and onStart fills the header, the initial
 * and the scopes list from it. Either button runs ConfirmarLoginApp2AppModelAction with the
 * choice. A non-null string result is opened as a URL and only this screen closes, while an error,
 * a null result or the back button also closes the app. Every exit resets App2AppController's
 * state.
 */
package com.braroto.app2app.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.app2app.App2AppController
import com.braroto.app2app.R
import com.braroto.app2app.databinding.ActivityApp2appBinding
import com.braroto.app2app.modelaction.ConfirmarLoginApp2AppModelAction
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.screen.activity.base.BaseActivity
import com.elroro.utils.GuiUtils
import java.util.Hashtable
import java.util.Locale

class App2AppActivity : BaseActivity() {

    private lateinit var binding: ActivityApp2appBinding
    lateinit var app2appInfo: App2AppInfoVO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sesionCheck = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        GuiUtils.setStatusBarColorAndFonts(this, Color.WHITE)

        // app2appInfo is lateinit, so it must be set here before onStart calls loadData or a
        // button is tapped.
        intent.extras?.let {
            app2appInfo = it.getSerializable(PARAM_APP2APPINFOVO) as App2AppInfoVO
        }

        binding = ActivityApp2appBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAllow.setOnClickListener {
            CoreUtils.registrarEvento("AccApp2AppAutorizar")
            invokeCommand(true)
        }

        binding.btnDeny.setOnClickListener {
            CoreUtils.registrarEvento("AccApp2AppDenegar")
            invokeCommand(false)
        }
    }

    override fun onStart() {
        super.onStart()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrApp2AppAutorizacion")
    }

    private fun invokeCommand(allow: Boolean) {
        // Both listener callbacks stop the waiting indicator before they exit.
        startWaiting()
        val modelAction = ConfirmarLoginApp2AppModelAction(
            allow,
            app2appInfo,
            object : ResultWithObjectModelActionListener {
                override fun onErrorProcessData(
                    pantalla: Hashtable<String, String>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    stopWaiting()
                    exit(true)
                }

                override fun onSuccessProcessData(pantalla: Any?) {
                    stopWaiting()
                    if (pantalla != null) {
                        // The listener expects the success payload to be the URL string.
                        openUrl(pantalla as String)
                        exit(false)
                    } else {
                        exit(true)
                    }
                }
            })
        modelAction.execute()

    }

    /**
     * finish runs first and the shared state is cleared next; CoreUtils.exit runs only when
     * closeApp is true.
     */
    private fun exit(closeApp: Boolean) {
        finish()
        App2AppController.getInstance().initState()
        if (closeApp) {
            CoreUtils.exit(this)
        }
    }


    private fun loadData() {
        binding.txtHeader.text =
            GuiUtils.fromHtml(getString(R.string.app2app_header_text, app2appInfo.appName))
        // An empty name leaves txtInicial untouched.
        if (app2appInfo.appName.isNotEmpty()) {
            // Shows the first character in upper case for the default locale, so "bank" gives "B".
            binding.txtInicial.text = app2appInfo.appName.substring(0, 1).uppercase(Locale.getDefault())
        }
        binding.scopesRecycler.adapter = App2AppAdapter(app2appInfo.appScopes)
    }

    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    override fun onBackPressed() {
        exit(true)
    }

    companion object {
        /**
         * This is the extra key shared with App2AppActivityAction, which uses this constant when
         * it builds the intent.
         */
        const val PARAM_APP2APPINFOVO = "TOKENPSD2VO"
    }
}
