/*
 * Connects the mailbox library to the app. Its cached e-correspondence, notification configuration
 * and unread counter live in GlobalCache under fixed tags, contract data comes from the selected
 * contract, and upload URLs come from URLManagerImpl. Chat and notification configuration are
 * reported as unsupported, while the signature inbox and signature documentation are reported as
 * available.
 */
package com.braroto.core.application.libraryintegrations

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.braroto.core.application.GlobalCache
import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.braroto.core.deeplinks.IntentHelper
import com.zenrivan.BuzonIntegrationInterface
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO
import com.zenrivan.vo.ColaPendienteChatVO
import com.zenrivan.vo.ECorrespondenciaVO

import java.util.Locale

class BuzonIntegrationImpl : BuzonIntegrationInterface {
    override fun runWizzardNotificaciones(context: Context?, tipo: String?) {}

    override fun getEcorrespondencia(): ECorrespondenciaVO? {
        return GlobalCache.instance.get("CACHE_ECORRESPONDENCIA", ECorrespondenciaVO::class.java)
    }

    /**
     * A null result removes the cached entry, so later getEcorrespondencia calls return null
     * instead of an earlier value.
     */
    override fun setEcorrespondencia(result: ECorrespondenciaVO?) {
        result?.let {
            GlobalCache.instance.save("CACHE_ECORRESPONDENCIA", it)
        } ?: run {
            GlobalCache.instance.remove("CACHE_ECORRESPONDENCIA")
        }

    }

    override fun pendingSignatures(): Int? {
        // Null when no contract is selected or its pending count is not numeric.
        return GlobalCache.instance.currentContract?.numPendingSign?.toIntOrNull()
    }

    override fun getUploadURL(url: String?): String {
        // A null url is passed on as an empty string, and a null result also becomes an empty
        // string, whereas getMultiPartURL passes the null through.
        return URLManagerImpl().getUploadMultipartURL(url ?: "") ?: ""
    }

    override fun supportSigntaureInbox(): Boolean {
        return true
    }

    override fun launchSignatureInbox(ctx: Context?) {
        // Without a context, nothing is launched.
        if (ctx != null) {
            ctx.startActivity(IntentHelper.getOperationBoxActivityIntent(ctx))
        }
    }

    override fun setContadorBuzonSinLeer(contador: Int) {
        // Replaces the -1 counter that GlobalCache seeds on every clear.
        GlobalCache.instance.save("CACHE_UNREAD_MAIL_COUNTER", UnreadNotificationWrapper(contador))
    }

    override fun isChatSupported(): Boolean {
        return false
    }

    override fun isNotificationConfigAvailable(): Boolean? {
        // Delegates to isNotificationConfigSupported, which always returns false.
        return isNotificationConfigSupported()
    }

    fun isNotificationConfigSupported(): Boolean {
        return false
    }

    override fun getConfiguracionNotificaciones(): ConfNotificacionesVO? {
        return GlobalCache.instance.get("CACHE_NOTIFICATION_CONFIG", ConfNotificacionesVO::class.java)
    }

    override fun setConfiguracionNotificaciones(conf: ConfNotificacionesVO?) {
        // Unlike setEcorrespondencia, a null argument leaves any cached configuration in place.
        conf?.let {
            GlobalCache.instance.save("CACHE_NOTIFICATION_CONFIG", conf)
        }

    }

    override fun getMultiPartURL(uri: String): String? {
        return URLManagerImpl().getUploadMultipartURL(uri)
    }

    override fun supportSignatureDocumentation(): Boolean {
        return true
    }

    override fun forceCheckoutEvent(uri: Uri?, activity: Activity?) {
    }

    override fun getEmpresasIdClienteContrato(): String {
        return GlobalCache.instance.currentContractClientId ?: ""
    }

    override fun localeFormat(): Locale {
        return LOCALE_FORMAT
    }

    override fun abrirChat(jid: String?) {
        TODO("Not yet implemented")
    }

    override fun getChatsPendientes(): List<ColaPendienteChatVO>? {
        return null
    }
}
