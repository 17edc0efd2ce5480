/*
 * Fetches the documents of one case file by its NUC and returns them to the listener as a Vector
 * of DocumentoExpedienteVO. execute sends the NUC. onSuccess logs an event with the server result
 * and converts each entry. onError logs a failure and forwards the error screen. Both paths report
 * through the single listener given at construction.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.vo.DocumentoExpedienteVO;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ConsultaDocumentosExpedienteModelAction extends ModelAction {

    public DocumentoECorrespondenciaVO expediente;
    public ResultWithObjectModelActionListener mListener;

    public ConsultaDocumentosExpedienteModelAction(ResultWithObjectModelActionListener listener, DocumentoECorrespondenciaVO expediente) {
        super();

        mListener = listener;
        this.expediente = expediente;

        setCommandName("ConsultaDocumentosExpediente");
    }

    @Override
    public void onSuccess(Hashtable<String, Object> result) {
        registrarEvento((String) result.get("RESULTADO"), true);

        Vector mDocumentos = (Vector) result.get("DOCUMENTOS");
        Vector lista = new Vector();

        // A missing or empty DOCUMENTOS entry still reaches the listener, as an empty Vector
        // rather than null.
        if (mDocumentos != null && mDocumentos.size() > 0) {
            for (Enumeration e = mDocumentos.elements(); e.hasMoreElements(); ) {
                Hashtable mDocumento = (Hashtable) e.nextElement();

                lista.addElement(new DocumentoExpedienteVO(mDocumento));
            }
        }

        mListener.onSuccessProcessData(lista);
    }

    @Override
    public void execute() {
        resetParams();
        // The expediente must be an ECorrespondenciaExpedientesVO, because it is cast to that type
        // here to read the NUC.
        addParam("NUC_EXP", ((ECorrespondenciaExpedientesVO) expediente).getNuc());
        send();
    }

    @Override
    public void onError(Hashtable<String, Object> error, Acciones acciones) {
        registrarEvento((String) error.get("RESULTADO"), false);

        // Forwards the PANTALLA table when present and the whole error table otherwise, so the
        // listener gets screen data either way.
        if (error.containsKey("PANTALLA")) {
            mListener.onErrorProcessData((Hashtable) error.get("PANTALLA"), acciones);
        } else {
            mListener.onErrorProcessData((Hashtable) error, acciones);
        }
    }

    private void registrarEvento(String resultadoServidor, boolean isOK) {
        Hashtable metadatos = new Hashtable();

        metadatos.put(BuzonFC.P_RESULTADO_OPERACION, isOK ? BuzonFC.V_OK : BuzonFC.V_KO);
        metadatos.put(BuzonFC.P_RESULTADO_SERVIDOR, resultadoServidor);

        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_EXPEDIENTES_DOCUMENTOS, metadatos);
    }
}
