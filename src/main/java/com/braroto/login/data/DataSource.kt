/*
 * Declares one suspending challenge call that takes session data and a pin.
 */
package com.braroto.login.data

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.elroro.core.Result

interface DataSource {

    suspend fun doChallenge(isVo: InicioSesionVO, pin: String): Result<Unit>
}
