/*
 * Launches app screens for shared navigation requests. Each method builds an Intent through
 * IntentHelper and starts it at once on the given context. login, overview and provision also
 * apply the flags the caller passes. login and provision both launch the intent from
 * IntentHelper.startActivityIntent. The class is open, so subclasses can override any route.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent

import com.braroto.core.deeplinks.IntentHelper
import com.elroro.core.providers.NavigationProvider
import com.elroro.coreui.operationsuccess.GenericFavInfo

open class NavigationProviderImpl: NavigationProvider {

    /**
     * A null list leaves the intent untouched. Intent.addFlags ORs each value in, so order does
     * not matter and duplicates do no harm.
     */
    private fun addFlags(intent: Intent, flags: List<Int>?) {
        flags?.let { flagList ->
            for (flag in flagList) {
                intent.addFlags(flag)
            }
        }
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which
     * callers must include in flags. ok and timeOut accept no flags.
     */
    override fun login(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.startActivityIntent(context)
        addFlags(intent, flags)
        context.startActivity(intent)
    }

    override fun ok(context: Context) {
        context.startActivity(IntentHelper.okActivity(context))
    }

    override fun overview(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.overviewActivityIntent(context)
        addFlags(intent, flags)
        context.startActivity(intent)
    }

    override fun provision(context: Context, flags: List<Int>?) {
        val intent = IntentHelper.startActivityIntent(context)
        addFlags(intent, flags)
        context.startActivity(intent)
    }

    override fun timeOut(context: Context) {
        context.startActivity(IntentHelper.timeOutActivity(context))
    }

    override fun launchPersonalizeAccountsActivity(context: Context) {
    }

    override fun addFavorite(
        context: Context,
        genericFavInfo: GenericFavInfo
    ) {
    }
}
