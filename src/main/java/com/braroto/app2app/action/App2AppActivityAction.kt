/*
 * Builds an App2AppInfoVO from the action's hashtable and logs its name, description, developer
 * and scopes, then starts App2AppActivity with the value object passed as a serializable extra.
 */
package com.braroto.app2app.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braroto.app2app.activity.App2AppActivity
import com.braroto.app2app.vo.App2AppInfoScope
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.actions.ActivityAction
import com.elroro.nomasystems.util.NomaLog
import java.util.Hashtable

class App2AppActivityAction(context: Context, val data: Hashtable<String, Any>) : ActivityAction(context) {

    /**
     * Joins the scopes with no separator, so ids 1 and 2 give "[ 1 - Read ][ 2 - Pay ]".
     */
    private fun getScopes(scopes: ArrayList<App2AppInfoScope>) = scopes.joinToString("") {
        "[ ${it.id} - ${it.description} ]"
    }

    override fun execute() {
        val vo = App2AppInfoVO(data)
        NomaLog.debug(
            "APP2APP",
            "Name -> " + vo.appName + " | Description -> " + vo.appDescription + " | Developer -> " + vo.appDeveloper + " | Scopes -> " + getScopes(
                vo.appScopes
            )
        )
        this.loguearExecute("App2AppActivityAction")


        // This key must match the one App2AppActivity reads back in onCreate.
        val bundle = Bundle().apply {
            putSerializable(App2AppActivity.PARAM_APP2APPINFOVO, vo)
        }
        val intent = Intent(context, App2AppActivity::class.java).apply { putExtras(bundle) }
        this.context.startActivity(intent)
    }
}
