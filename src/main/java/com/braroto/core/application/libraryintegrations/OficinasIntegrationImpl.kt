/*
 * Gives the offices library a fixed address for its offices database file.
 */
package com.braroto.core.application.libraryintegrations

import com.pelsanix.OficinasIntegrationInterface

class OficinasIntegrationImpl : OficinasIntegrationInterface {
    override fun getOficinasUrl(): String = "https://www.bank.example/mobile/centros.db"
}
