package com.elroro.core.providers

/**
 * @description Interfaz que debe implementar la encargada de migración de los datos antiguos
 * */
interface PreferenceMigrationProvider {
    /**
     * Reports whether data from an older version exists to migrate.
     */
    fun hasOldDataFromVersion(): Boolean
    val oldUser: String
    val oldToken: String
    fun removeOldDataApp()
}
