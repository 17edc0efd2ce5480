/*
 * Entry point for incoming app links. For a VIEW intent, it stores the intent data in
 * App2AppController as the initial link, flags the process as app-to-app rather than deep link,
 * opens the login screen and finishes.
 */
package com.braroto.core.applinks

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.braroto.app2app.App2AppController
import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.elroro.coreutils.OpenForTests

@OpenForTests
class AppLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the intent checks, so the controller state is reset on every launch,
        // including launches that only finish.
        App2AppController.getInstance().initState()
        if (intent != null && intent.action != null) {
            if (Intent.ACTION_VIEW == intent.action) {
                App2AppController.getInstance().initialLink = getIntent().data
                App2AppController.getInstance().isApp2AppProcess = true
                App2AppController.getInstance().isStartedFromDeeplink = false

                // A logged-in user's cached session data is cleared before the login screen opens.
                if (SessionUtil.isLogged) {
                   GlobalCache.getInstance().clearCacheSession()
                }
                startActivity(IntentHelper.startActivityIntent(this, true))
                finish()
            }
        } else {
            finish()
        }
    }
}
