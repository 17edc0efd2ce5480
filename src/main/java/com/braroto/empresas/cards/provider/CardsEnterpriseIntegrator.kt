/*
 * Holds one settable provider instance, null until something assigns it.
 */
package com.braroto.empresas.cards.provider

object CardsEnterpriseIntegrator {

    var instance: CardsEnterpriseProvider? = null

}
