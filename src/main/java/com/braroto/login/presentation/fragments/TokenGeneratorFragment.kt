/*
 * Turns a PIN typed on an on-screen keyboard into a token, shows it, and lets the user copy it.
 * When the pin container reports a complete PIN, a TokenVO is built from preferences, the PIN and
 * the stored "NLICENCIA" form value. If it holds a token, the entry panel is swapped for the
 * result panel; if not, a dialog appears and its OK button clears the PIN. Each resume and each
 * tap on the reset icon return to an empty entry panel, and each step logs an analytics event.
 */
package com.braroto.login.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.braroto.login.R
import com.braroto.login.presentation.model.TokenVO
import com.elroro.coreui.base.BaseFragment
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import com.elroro.coreutils.extensions.pinJoiner
import com.elroro.utils.DeviceUtils

class TokenGeneratorFragment : BaseFragment() {

    /**
     * tokenString is the displayed text; tokenStringWithZeros is the unchanged value that is
     * copied to the clipboard.
     */
    var tokenString: String? = null
    var tokenStringWithZeros: String? = null

    /**
     * Lifecycle methods
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_token_generator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard sends its key presses to the pin container, which collects the digits.
        requireView().findViewById<PinKeyboard>(R.id.pkToken).setOnKeyPressedListener(requireView().findViewById<PinContainerView>(R.id.pcToken))
        requireView().findViewById<PinContainerView>(R.id.pcToken).setPinCompleteListener(object : PinCompleteListener {
            override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
                if (isComplete) {
                    val pin = incomingPin.pinJoiner()
                    // The !! throws if preferences hold no "NLICENCIA" form value.
                    val tokenVO = TokenVO.getNewInstance(preferences, pin, preferences.getForm("NLICENCIA")!!)
                    if (tokenVO.hasToken()) {
                        registerEvent("AccTokenGenerado")

                        tokenStringWithZeros = tokenVO.authHash(100)
                        // Only the displayed copy has each '0' replaced with 'Ø' (for example
                        // "40A0" becomes "4ØAØ"); the clipboard still gets the zeros.
                        tokenString = tokenStringWithZeros?.replace("0", "Ø")

                        requireView().findViewById<LinearLayout>(R.id.llTokenGenerator).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTokenResult).text = tokenString
                    } else {
                        registerEvent("AccTokenSinSetear")
                        // Shown when no token could be made; pressing OK clears the PIN so the
                        // user can type it again.
                        AlertDialog.Builder(view.context, R.style.Braroto_Dialogs)
                                .setTitle(R.string.token_nosync_title)
                                .setMessage(R.string.token_nosync_text)
                                .setPositiveButton(R.string.action_ok
                                ) { dialog, id -> requireView().findViewById<PinContainerView>(R.id.pcToken).resetPin() }
                                .show()
                    }
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.ivTokenReset).setOnClickListener {
            reset()
        }
        requireView().findViewById<Button>(R.id.btnTokenCopy).setOnClickListener {
            // Stays null until a token has been generated, so a tap before then copies nothing and
            // logs no event.
            if (tokenStringWithZeros != null) {
                registerEvent("AccTokenCopiado")
                DeviceUtils.copyToClipboard(view.context, tokenStringWithZeros!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume clears the PIN and hides any token shown earlier.
        reset()
    }

    /**
     * Private methods
     */
    private fun reset() {
        // Logs the reset event on every call, including the call made on each resume.
        registerEvent("AccTokenReinicio")
        requireView().findViewById<PinContainerView>(R.id.pcToken).resetPin()
        requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llTokenGenerator).visibility = View.VISIBLE
    }

}
