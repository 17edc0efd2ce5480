/*
 * Keeps process-wide app state in a shared GlobalCache made of two parts: a tag-keyed map of
 * arbitrary values, and a SessionStore that holds the PIN, the selected contract, identification
 * data, handled deeplinks and the fingerprint flag. Callers read and write tagged entries through
 * the typed get, save and remove methods, and session fields through dedicated accessors.
 * clearCache resets only the tagged map to its two seeded entries. clearCacheSession does the same
 * and also swaps in a fresh SessionStore, which drops all session data.
 */
package com.braroto.core.application

import com.braroto.core.application.wrappers.LastTimeWrapper
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.elroro.core.providers.CacheProvider
import com.elroro.nomasystems.activamovil.controller.ActivaController

open class GlobalCache : CacheProvider {

    companion object {
        @JvmField val instance : GlobalCache = GlobalCache()

        fun getInstance(): GlobalCache = instance
    }

    /**
     * Values of any type under string tags; get checks their runtime class before returning them.
     */
    private val cacheStore = mutableMapOf<String, Any>()
    /**
     * A var so that clearCacheSession can replace it with a new, empty SessionStore.
     */
    private var sessionStore = SessionStore()

    init {
        // Seeds the default entries so that a new cache already holds them.
        restartCacheStore()
    }

    private fun getValue(tag: String): Any? {
        return if (cacheStore.containsKey(tag)) {
            cacheStore[tag]
        } else {
            null
        }
    }

    private fun restartCacheStore() {
        cacheStore.clear()
        // After any clear, reading either tag returns these wrappers rather than null.
        cacheStore["CACHE_UNREAD_MAIL_COUNTER"] = UnreadNotificationWrapper(-1)
        cacheStore["CACHE_LAST_ACTIVITY_TIME"] = LastTimeWrapper(null)
    }

    override fun clearCache() {
        restartCacheStore()
    }

    override fun clearCacheSession() {
        restartCacheStore()
        sessionStore = SessionStore()
    }

    /**
     * Returns null when the tag is missing or the stored value is not an instance of type; for
     * example, asking for CACHE_UNREAD_MAIL_COUNTER as String gives null because an
     * UnreadNotificationWrapper is stored.
     */
    override operator fun <T : Any?> get(tag: String, type: Class<T>): T? {
        getValue(tag)?.let { value ->
            if (type.isInstance(value)) {
                return type.cast(value)
            }
        }

        return null
    }

    /**
     * Tries to decrement the pending signature number in the contract object.
     * If the current pending signature number is not a number, it will be set to the text "null"
     */
    fun decrementContractPendingSigns(clientContract : ClientContract? = currentContract) {
        clientContract?.let {
            // The default argument is read at call time, and a null contract is ignored; "3"
            // becomes "2", and a null count also becomes the text "null" through toString.
            val sign: String = clientContract.numPendingSign?.toIntOrNull()?.minus(1).toString()
            clientContract.numPendingSign = sign
        }
    }

    /**
     * Tries to increment the pending signature number in the contract object.
     * If the current pending signature number is not a number, it will be set to the text "null"
     */
    fun incrementContractPendingSigns(clientContract : ClientContract? = currentContract) {
        clientContract?.let {
            // "3" becomes "4"; at Int.MAX_VALUE the addition wraps to a negative number.
            val sign: String = clientContract.numPendingSign?.toIntOrNull()?.plus(1).toString()
            clientContract.numPendingSign = sign
        }
    }

    fun savePin(pin: String) {
        // clearCacheSession resets only the session copy held here.
        ActivaController.getInstance().setPIN(pin)
        sessionStore.pin = pin
    }

    val pin: String?
        get() = sessionStore.pin

    fun setCurrentContract(clientContract: ClientContract) {
        sessionStore.currentContract = clientContract
    }

    val currentContract: ClientContract?
        get() = sessionStore.currentContract

    /**
     * Null when no contract has been selected in this session.
     */
    val currentContractClientId: String?
        get() = sessionStore.currentContract?.idClientContract

    val lastViewTime: Long?
        get() = sessionStore.lastViewTime

    fun setLastViewTime(time: Long) {
        sessionStore.lastViewTime = time
    }

    val userData: UserDataWrapper?
        get() = sessionStore.userData

    fun saveUserData(userData: UserDataWrapper){
        sessionStore.userData = userData
    }

    fun saveIdentificationEnterprise(identificacionResponseEnterprise: IdentificationEnterprise){
        sessionStore.identificationEnterprise = identificacionResponseEnterprise
    }

    /**
     * Matches the exact URL string against every URL handled since the last session reset.
     */
    fun isDeeplinkHandled(url: String): Boolean{
        return sessionStore.handledDeeplinks.contains(url)
    }

    fun setDeeplinkHandled(url: String){
        sessionStore.handledDeeplinks.add(url)
    }

    /**
     * Null until saveIdentificationEnterprise has been called in this session.
     */
    val contractList: List<ClientContract>?
        get() = sessionStore.identificationEnterprise?.contractList

    fun handleFingerprint(){
        sessionStore.fingerprintHandled = true
    }

    fun isFingerprintHadled(): Boolean {
        return sessionStore.fingerprintHandled
    }

    val idCliente: String?
        get() = sessionStore.identificationEnterprise?.clientId

    override fun remove(tag: String) {
        if (cacheStore.containsKey(tag)) {
            cacheStore.remove(tag)
        }
    }

    /**
     * Overwrites any earlier value for the tag until the next clear.
     */
    override fun save(tag: String, value: Any) {
        cacheStore[tag] = value
    }

}
