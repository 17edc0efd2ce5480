/*
 * The host app's side of the mailbox: its cached correspondence and notification settings,
 * counters, feature switches for chat and signatures, upload URL building, and launchers for chat,
 * the signature inbox and the notification wizard. The app registers one implementation through
 * BuzonIntegrator, and screens and model actions read it back from there.
 */
package com.zenrivan;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.vo.ColaPendienteChatVO;
import com.zenrivan.vo.ECorrespondenciaVO;

import java.util.List;
import java.util.Locale;

/**
 * What the mailbox asks of the app: its cache, counters, contract and upload URLs.
 */
public interface BuzonIntegrationInterface {

    void runWizzardNotificaciones(Context context, String tipo);

    ECorrespondenciaVO getEcorrespondencia();

    void setEcorrespondencia(ECorrespondenciaVO result);

    Integer pendingSignatures();

    String getUploadURL(String url);

    String getMultiPartURL(String uri);

    boolean supportSigntaureInbox();

    void launchSignatureInbox(Context ctx);

    void setContadorBuzonSinLeer(int contador);

    boolean isChatSupported();

    Boolean isNotificationConfigAvailable();

    ConfNotificacionesVO getConfiguracionNotificaciones();

    void setConfiguracionNotificaciones(ConfNotificacionesVO conf);

    boolean supportSignatureDocumentation();

    void forceCheckoutEvent(Uri uri, Activity activity);

    /**
     * The signature model actions send this as ID_CLIENTE_CONTRATO only when it is not null.
     */
    String getEmpresasIdClienteContrato();

    Locale localeFormat();

    void abrirChat(String jid);

    List<ColaPendienteChatVO> getChatsPendientes();
}
