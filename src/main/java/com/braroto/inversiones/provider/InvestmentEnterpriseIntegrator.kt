/*
 * Holds one mutable, nullable InvestmentEnterpriseProvider shared process-wide through a singleton
 * object.
 */
package com.braroto.inversiones.provider

object InvestmentEnterpriseIntegrator {
    var instance: InvestmentEnterpriseProvider? = null
}
