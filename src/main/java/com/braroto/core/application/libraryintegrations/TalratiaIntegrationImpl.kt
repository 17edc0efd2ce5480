package com.braroto.core.application.libraryintegrations

import com.braroto.talratia_library.TalratiaLibraryIntegrationInterface
import com.elroro.coreutils.CoreUtils

/**
 * Supplies the client number, ID, key and vendor that the Talratia library asks this app for.
 */
class TalratiaIntegrationImpl : TalratiaLibraryIntegrationInterface {
    override fun getClientNumber(): String {
        // Yields an empty string when no NACTIVA value is stored.
        return CoreUtils.preferences().getForm("NACTIVA", "")
    }

    override fun getClientID(): String {
        return "YOUR_TALRATIA_CLIENT_ID"
    }

    override fun getClientKey(): String {
        val codigoSDK =
            "YOUR_TALRATIA_CLIENT_KEY"

        return codigoSDK
    }

    override fun getVendorID(): String {
        return "vendor.example"
    }
}
