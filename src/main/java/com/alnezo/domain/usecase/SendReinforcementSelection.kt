/*
 * Logs an analytics event for the user's answer, then sends the selection with this device's UUID
 * through the repository and returns the repository's result. The analytics event is registered
 * before sending, so it is logged whether or not the send succeeds.
 */
package com.alnezo.domain.usecase

import com.alnezo.domain.contract.DomainContract
import com.alnezo.domain.model.ActionResult
import com.alnezo.domain.model.ReinforcementSelection
import com.alnezo.provider.PermissionsProvider
import com.elroro.CoreIntegrator
import com.elroro.core.Result
import com.elroro.core.UseCase

class SendReinforcementSelection(
    private val repository: DomainContract.SendReinforcementSelectionRepository,
    private val provider: PermissionsProvider
) : UseCase<Any, SendReinforcementSelection.Params>() {


    override suspend fun run(params: Params): Result<Any> {

        when (params.selection.actionResult) {
            ActionResult.NO_MOSTRAR_MAS -> CoreIntegrator.getAnalyticsProvider()
                .registerEvent("AccPermisosNunca")

            ActionResult.CONFIGURAR -> CoreIntegrator.getAnalyticsProvider()
                .registerEvent("AccPermisosConfigurar")

            ActionResult.EN_OTRO_MOMENTO -> CoreIntegrator.getAnalyticsProvider()
                .registerEvent("AccPermisosNoAhora")
        }
        // The device UUID is fetched from the provider on every run.
        return repository.sendSelection(params.selection, provider.getDeviceUUID())
    }

    /**
     * Internal, so only this module can read the wrapped selection.
     */
    class Params(internal val selection: ReinforcementSelection)
}
