/*
 * Contract for moving between app screens from a Context; the login, overview and provisioning
 * routes also accept an optional list of integer flags.
 */
package com.elroro.core.providers

import android.content.Context

import com.elroro.coreui.operationsuccess.GenericFavInfo

interface NavigationProvider {
    /**
     * The flags list defaults to null, so callers that need none may omit it.
     */
    fun login(context: Context, flags : List<Int>? = null)
    fun overview(context: Context, flags : List<Int>? = null)

    fun provision(context: Context, flags : List<Int>? = null)
    fun timeOut(context: Context)
    @Deprecated("Versión antigua del Ok. Se debe usar el GenericSuccessActivity")
    fun ok(context: Context)
    fun addFavorite(context: Context, genericFavInfo: GenericFavInfo)
    @Deprecated("Sólo utiliza este método el módulo de cuentas. Es necesario eliminarlo y que se encarge el propio módulo de navegar a su propia vista.")
    fun launchPersonalizeAccountsActivity(context: Context)
}
