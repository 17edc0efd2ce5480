package com.braroto.login.domain.contract

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular

/**
 * Identification contract interfaces for data providers for Particulars and Enterprise.
 */
class DomainContract {
    /**
     * Particular data provider. Both calls are suspend functions, so they must run inside a
     * coroutine or another suspend function.
     */
    interface RepositoryParticular {

        /**
         * This function is the interface (API) to perform Particular identification
         * @param identificationRequestParticular : is Particular identification request DTO
         * @return [com.elroro.core.Result] with identification result if identification was made
         */
        suspend fun executeLogin(identificationRequestParticular: IdentificationRequestParticular): com.elroro.core.Result<IdentificationParticular>

        /**
         * This function is the interface (API) to perform Particular challenge
         * @param isVo : is 'Inicio Sesion' object
         * @param pin: is string pin digits
         * @return [com.elroro.core.Result] of the challenge
         */
        suspend fun doChallenge(isVo: InicioSesionVO, pin: String): com.elroro.core.Result<Unit>

    }

    /**
     * Enterprise data provider. It repeats the Particular login and challenge signatures and adds
     * migration and contract statistics calls. It shares no supertype with RepositoryParticular,
     * so callers depend on one of them explicitly.
     */
    interface RepositoryEnterprise {

        /**
         * This function is the interface (API) to perform Enterprise identification
         * @param identificationRequestEnterprise : is Enterprise identification request DTO
         * @return [com.elroro.core.Result] with identification result if identification was made
         */
        suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): com.elroro.core.Result<IdentificationEnterprise>

        /**
         * This function is the interface (API) to perform Enterprise challenge
         * @param isVo : is 'Inicio Sesion' object
         * @param pin: is string pin digits
         * @return [com.elroro.core.Result] of the challenge
         */
        suspend fun doChallenge(isVo: InicioSesionVO, pin: String): com.elroro.core.Result<Unit>

        /**
         * Requests migration provisioning for an Enterprise user; the outcome comes back wrapped
         * in Result, like the other calls.
         */
        suspend fun executeLoginMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): com.elroro.core.Result<ProvisionMigrationEnterprise>

        /**
         * Sends contract statistics at login; the answer carries last access data and optional
         * advertising.
         */
        suspend fun sendContractsStatsLogin(enterpriseContractLogRequest: EnterpriseContractLogRequest): com.elroro.core.Result<EnterpriseContractLog>
    }
}
