/*
 * Supplies the endpoint URLs that the network layer requests through URLManagerInterface. The
 * front URL joins a base address, the Android version, a literal version segment, a hex SHA-1 of
 * the NACTIVA value and the app locale. Registration and PIN reset return constant addresses and
 * ignore their argument. The multipart upload URL adds the lowercased path and the session cookie.
 * The remaining getters return empty strings, and updateURL does nothing.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManagerInterface
import com.braroto.core.utils.device.DeviceUtils
import com.elroro.CoreIntegrator

import es.nomasystems.util.KeyManager

import java.nio.charset.Charset
import java.security.MessageDigest

class URLManagerImpl : URLManagerInterface {
    // Returns "00000001" when no NACTIVA is available and "00000000" when hashing fails
    private fun getHashNactiva(nactiva: String?): String {
        return try {
            // A null argument falls back to the NACTIVA value stored by the network integration,
            // and the marker is returned only if both are null.
            val value = nactiva ?: NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
            if (value != null) {
                MessageDigest
                        .getInstance("SHA-1")
                        .digest(value.toByteArray(Charset.forName("UTF-8")))
                        .fold(StringBuilder(), { str, it -> str.append(String.format("%02X", it))})
                        .toString()
            } else {
                "00000001"
            }
        } catch (e: Exception) {
            "00000000"
        }
    }

    override fun getFrontURL(): String {
        val locale = NetworkIntegrator.getNetworkIntegration().getAppLocale()
        return "https://mobile.bank.example/empresas/api/v2/input/N/ANDROID/" + DeviceUtils.androidVersion +
                "/12.2.1/" + getHashNactiva(CoreIntegrator.getPreferenceProvider().getForm("NACTIVA")) + "/" + locale
    }

    override fun updateURL(url: String?) {
    }

    override fun getOnboardingEnvSelectionUrl() = ""

    override fun getFaqRatingURL() = ""

    override fun getFaqClickURL() = ""

    override fun getErrorReportURL() = ""

    override fun getFaqSearchURL() = ""

    override fun getFaqPopularURL() = ""

    override fun getFaqTitleSearchURL() = ""

    override fun getMarcarLeidoURL() = ""

    override fun getAutoProvisionFrontURL(nactiva: String?): String = "https://mobile.bank.example/empresas/api/v2/reg/"

    override fun getResetPinUrl(nactiva: String?): String = "https://mobile.bank.example/empresas/api/v1/rstpin/"

    override fun getUploadMultipartURL(uri: String): String? {
        // For uri "/Doc.PDF" this yields ".../upload/doc.pdf;jsessionid=" followed by the current
        // cookie.
        return "https://mobile.bank.example/empresas/api/v2/upload" + uri.toLowerCase() + ";jsessionid=" + KeyManager.getInstance().cookie
    }

    override fun getUploadFileURL(path: String?): String = ""
}
