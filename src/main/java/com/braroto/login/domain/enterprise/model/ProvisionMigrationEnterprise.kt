/*
 * Immutable provision-migration result made of five strings, with data-class equality and copy.
 */
package com.braroto.login.domain.enterprise.model

data class ProvisionMigrationEnterprise(
    val result: String,
    val cgid: String,
    val nlicencia: String,
    val platform: String,
    val warning: String
)
