/*
 * Holds a global, nullable FinancingEnterpriseProvider that callers set and read.
 */
package com.braroto.empresas.financiacion.provider

object FinancingEnterpriseIntegrator {
    var instance: FinancingEnterpriseProvider? = null
}
