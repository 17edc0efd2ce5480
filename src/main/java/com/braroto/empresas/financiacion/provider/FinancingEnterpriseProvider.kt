/*
 * Requires implementers to supply the client contract id as a non-null String.
 */
package com.braroto.empresas.financiacion.provider

interface FinancingEnterpriseProvider {
    fun getClientContractId(): String
}
