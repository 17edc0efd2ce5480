/*
 * Turns a callback-based challenge command into a suspend call. doChallenge suspends, runs
 * DesafioModelAction with the session VO and pin, and waits for its listener. Success resumes with
 * Result.Response(Unit). An error resumes with Result.Error wrapping the action to take and the
 * screen data.
 */
package com.braroto.login.data.common.remote

import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.data.DataSource
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteDataSource: DataSource {

    override suspend fun doChallenge(isVo: InicioSesionVO, pin: String): Result<Unit> {

        // The coroutine stays suspended until one of the listener callbacks resumes it, so the
        // returned Result is whatever that callback passes.
        return suspendCoroutine {
            DesafioModelAction(isVo, pin, object : DesafioModelListener {
                override fun onSuccessProcessData() {
                    it.resume(Result.Response(Unit))
                }
                override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: ModelAction.Acciones?) {
                    actionShouldBeDone ?: return
                    // The unchecked cast treats the screen data as String-keyed so extractPopup
                    // can read it. The table itself is also kept inside the error.
                    @Suppress("UNCHECKED_CAST")
                    it.resume(Result.Error(BaseError(actionShouldBeDone, (pantalla as Hashtable<String, Any>).extractPopup(true), pantalla)))
                }
            }).execute()
        }
    }

}
