/*
 * Declares four string getters for client and contract identifiers.
 */
package com.braroto.inversiones.provider

interface InvestmentEnterpriseProvider {
    fun getClientNumber(): String
    fun getContractId(): String
    fun getClientContractId(): String
    fun getClientId(): String
}
