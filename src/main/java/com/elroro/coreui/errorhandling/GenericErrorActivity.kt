/*
 * Full-screen error page without an action bar. onCreate reads a BaseError from the
 * PARAM_BASE_ERROR extra, copies its popup title and text into the layout and keeps its action,
 * while a Lottie animation loads from assets. When retry is clicked, the stored action decides
 * where navigation goes before the activity finishes.
 */
package com.elroro.coreui.errorhandling

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

/**
 *  Muestra un error genérico
 */
class GenericErrorActivity : BaseActivity() {

    companion object{
        const val PARAM_BASE_ERROR = "GenericErrorActivity.PARAM_BASE_ERROR"
    }

    //region Variables --------------------------------------------------------------------------------
    override var hasActionBar = false
    /**
     * Stays null when the extra is missing or is not a BaseError; retryClicked then does nothing
     * and the page stays open.
     */
    var action : ModelAction.Acciones? = null

    //endregion

    //region Override fun --------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_error)

        if(intent.hasExtra(PARAM_BASE_ERROR)) {
            // The type check guards the cast below, so an extra of another type is ignored instead
            // of throwing.
            if (intent!!.extras!!.get(PARAM_BASE_ERROR) is BaseError) {
                val error = intent!!.extras!!.get(PARAM_BASE_ERROR) as BaseError

                // Each field is written only when non-empty, so otherwise the layout's default
                // title or text remains.
                error.popup?.let { popup ->
                    if (!popup.popupText.isNullOrEmpty()) {
                        (findViewById<TextView>(R.id.tvText)).let { textView ->
                            textView.text = popup.popupText
                        }
                    }
                    if (!popup.popupTitle.isNullOrEmpty()) {
                        (findViewById<TextView>(R.id.tvTitle)).let { textView ->
                            textView.text = popup.popupTitle
                        }
                    }
                }

                action = error.action
            }
        }

        // The asset loads asynchronously; the listener sets the composition once it is ready.
        LottieCompositionFactory
            .fromAsset(this, "mobile-error-scene.json")
            .addListener { composition ->
                findViewById<LottieAnimationView>(R.id.lavError).setComposition(composition)
        }
    }
    //endregion

    //region Actions  --------------------------------------------------------------------------------
    fun retryClicked(v : View){
        // BUSINESS_ACTION and PREVIOUS_SCREEN_ACTION navigate nowhere, so for them only finish()
        // runs.
        action?.let {
            when(it){
                ModelAction.Acciones.BUSINESS_ACTION-> {
                }
                ModelAction.Acciones.BASE_SCREEN_ACTION->{
                     if(CoreUtils.session().isLogged){
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so the
                        // overview or login screen becomes the only screen in the task.
                        CoreIntegrator.getNavigationProvider().overview(this, mutableListOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    else {
                        CoreIntegrator.getNavigationProvider().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                ModelAction.Acciones.EXIT_ACTION->{
                    CoreUtils.cache().clearCacheSession()
                    CoreUtils.navigation().login(this)
                }
                ModelAction.Acciones.TIMEOUT_EXIT_ACTION->{
                    CoreUtils.navigation().timeOut(this)
                }
                ModelAction.Acciones.PREVIOUS_SCREEN_ACTION->{
                }
                else->{
                    // Any other action clears the session cache and restarts at login with a
                    // cleared task.
                    CoreIntegrator.getCacheProvider().clearCacheSession()
                    CoreIntegrator.getNavigationProvider().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            finish()
        }


    }
}
//endregion
