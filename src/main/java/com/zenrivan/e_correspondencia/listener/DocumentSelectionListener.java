/*
 * Callbacks for the two actions on a case document: viewing it or sharing it.
 */
package com.zenrivan.e_correspondencia.listener;

import com.elroro.vo.DocumentoExpedienteVO;

public interface DocumentSelectionListener {
    void onViewItemSelected(DocumentoExpedienteVO productoVO);

    void onShareItemSelected(DocumentoExpedienteVO productoVO);
}
