/*
 * Shows a login failure screen whose texts, image and buttons depend on intent extras, then sends
 * the user onward. onCreate reads INCORRECT_PIN: when true it shows the PIN-error texts, the PIN
 * continue button and, if requested, a help link to PIN recovery. When it is present but false it
 * shows the host-error image, texts and the other continue button, and when it is absent the
 * inflated layout is left as it is. The DEEP_LINK extra is stored in deepLink, and both continue
 * buttons call doContinue, which asks loginProvider for an intent carrying that link.
 */
package com.braroto.login.presentation.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.braroto.login.R
import com.braroto.login.provider.LoginProvider
import com.elroro.coreui.base.BaseActivity
import org.koin.android.ext.android.inject

class LoginErrorActivity : BaseActivity() {

    override var hasActionBar = false
    /**
     * Set only from the DEEP_LINK extra in onCreate; it stays null when that extra is missing and
     * is passed to the provider as is.
     */
    private var deepLink: Uri? = null
    private val loginProvider: LoginProvider by inject()

    companion object {
        // Extra keys read in onCreate: INCORRECT_PIN picks the PIN or host variant, SHOW_HELP adds
        // the recovery link, and DEEP_LINK carries a parcelable Uri.
        const val INCORRECT_PIN = "INCORRECT_PIN"
        const val SHOW_HELP = "SHOW_HELP"
        const val DEEP_LINK = "DEEP_LINK"
    }

    private fun doContinue() {
        val intent = loginProvider.startActivityIntent(this, deepLink)
        // When the provider returns no intent, the activity stays open and pressing continue does
        // nothing.
        if (intent != null) {
            startActivity(intent)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so one instance can record
        // this hit more than once.
        loginProvider.registerScreenHit("GenericFailure")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.braroto.login.R.layout.activity_error)

        val butonLogin: Button = findViewById(R.id.btFlatButton)
        // Without an INCORRECT_PIN extra neither branch runs, and the layout's default texts and
        // button visibility remain.
        if (intent.hasExtra(INCORRECT_PIN)) {
            val isIncorrectPin = intent.getBooleanExtra(INCORRECT_PIN, false)
            if (isIncorrectPin) {
                //Cambio de titulo y descriptores
                findViewById<AppCompatTextView>(R.id.tvErrorTitle).text =
                    getString(com.braroto.login.R.string.error_login_pin_title)
                findViewById<AppCompatTextView>(R.id.tvErrorInfo1).text =
                    getString(com.braroto.login.R.string.error_login_pin_info1)
                findViewById<AppCompatTextView>(R.id.tvErrorInfo2).text =
                    getString(R.string.error_login_pin_info2)

                //Boton con la opcion de recuperar el PIN y lanzar un login
                findViewById<AppCompatTextView>(R.id.tvErrorInfo2).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvErrorInfoButton).visibility = View.GONE
                findViewById<View>(R.id.btnContinue).visibility = View.GONE
                findViewById<View>(R.id.btnContinuePin).visibility = View.VISIBLE
                // Only the PIN branch relabels btFlatButton; the host branch relabels
                // btFlatBlueButton instead.
                butonLogin.text = getString(R.string.action_try_again)

                // SHOW_HELP is read only in the PIN branch and defaults to false, so the help link
                // stays hidden unless the extra is true.
                if (intent.getBooleanExtra(SHOW_HELP, false)) {
                    findViewById<AppCompatTextView>(R.id.tvErrorInfoButton).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.tvErrorInfoButton).setOnClickListener {
                        // Finishing first takes this screen off the back stack, so going back from
                        // recovery does not return here.
                        finish()
                        startActivity(loginProvider.pinRecoveryActivity(this))
                    }
                }
            } else {
                findViewById<ImageView>(R.id.ivErrorImage).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icono_error_host
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvErrorTitle).text =
                    getString(R.string.error_login_host_title)
                findViewById<AppCompatTextView>(R.id.tvErrorInfo1).text =
                    getString(R.string.error_login_host_info1)
                findViewById<AppCompatTextView>(R.id.tvErrorInfo2).text =
                    getString(com.braroto.login.R.string.error_login_host_info2)
                findViewById<View>(R.id.btnContinuePin).visibility = View.GONE
                findViewById<View>(R.id.btnContinue).visibility = View.VISIBLE
                findViewById<Button>(R.id.btFlatBlueButton).text =
                    getString(R.string.action_try_again)

            }
        }


        intent.getParcelableExtra<Uri>(DEEP_LINK)?.let {
            deepLink = it
        }

        // Both continue buttons share one action, and each branch leaves only one of them visible.
        findViewById<View>(R.id.btnContinuePin).setOnClickListener {
            doContinue()
        }

        findViewById<View>(R.id.btnContinue).setOnClickListener {
            doContinue()
        }
    }
}
