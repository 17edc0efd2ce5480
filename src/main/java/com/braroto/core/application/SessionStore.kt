/*
 * Holds mutable per-session data for GlobalCache. A new instance starts with everything null or
 * empty and fingerprintHandled false, and clearCacheSession resets a session by replacing the
 * instance.
 */
package com.braroto.core.application

import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise

class SessionStore {
    var pin: String? = null
    var lastViewTime: Long? = null
    var userData: UserDataWrapper? = null
    val handledDeeplinks  = mutableListOf<String>()
    var currentContract: ClientContract? = null
    var identificationEnterprise: IdentificationEnterprise? = null
    var fingerprintHandled =  false
    var idCliente : String = ""
}
