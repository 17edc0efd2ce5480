package com.braroto.abancasign.provider

/**
 * Holds the provider used to get the signing parameters
 */
object SignBoxIntegrator {
    /**
     * Null until a provider is assigned, so readers must handle the unset case.
     */
    var instance: SignBoxProvider? = null
}
