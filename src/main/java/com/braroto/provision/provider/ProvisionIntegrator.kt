/*
 * Process-wide holder for the ProvisionProvider. It stays null until assigned, so callers reach it
 * through safe calls.
 */
package com.braroto.provision.provider

object ProvisionIntegrator {

	var instance: ProvisionProvider? = null
}
