/*
 * Builds the intent that opens the login screen.
 */
package com.braroto.core.applinks

import android.content.Context
import android.content.Intent

import com.braroto.login.presentation.activity.LoginActivity
import com.elroro.coreutils.OpenForTests

@OpenForTests
object IntentHelper {
    /**
     * The intent targets LoginActivity and stores openLoginKeyboard under OPEN_LOGIN_KEYBOARD,
     * which is false unless given (AppLinkActivity passes true). It adds CLEAR_TOP and CLEAR_TASK
     * so the login screen replaces the activities already in the task.
     */
    fun startActivityIntent(context: Context, openLoginKeyboard: Boolean = false): Intent {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("OPEN_LOGIN_KEYBOARD", openLoginKeyboard)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }
}
