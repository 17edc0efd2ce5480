/*
 * Callbacks a list adapter raises to its host: loading another page, checking a row's metadata,
 * and opening a chat, the enterprise signature inbox, configuration, a pending signature or
 * pending documentation.
 */
package com.zenrivan.e_correspondencia.listener;

import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;

public interface OnECorrespondenciaAdapterListener {
    void onPagination(String numeroDePagina);

    void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter adapter);

    void launchChat(String id);

    void launchEnterpriseSignatureInbox();

    void onLoadConfiguration();

    void onFirmaPendienteClick(String firmaPendienteId);

    void onDocumentacionPendienteClick(String clientId, String clientToken, int mode);
}
