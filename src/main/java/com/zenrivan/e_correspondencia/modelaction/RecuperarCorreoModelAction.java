/*
 * Downloads a PDF from the server and gives its raw bytes to the listener. The constructor chooses
 * how the document is identified: by the identifiers of a DocumentoGenericoVO, by a number sent as
 * NUM, or, for transfers, by a number sent as REFERENCIA_OPERACION.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.nomasystems.activamovil.controller.ActivaController;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.vo.DocumentoGenericoVO;

import java.util.Hashtable;

public class RecuperarCorreoModelAction extends ModelAction {

    public ResultWithObjectModelActionListener mListener;
    public String num;
    public DocumentoGenericoVO recuperarCorreoVO;
    public boolean esTransferencia = false;

    public RecuperarCorreoModelAction(String num, ResultWithObjectModelActionListener listener) {
        // Defaults to a plain document number, sent as NUM.
        this(num, listener, false);
    }

    public RecuperarCorreoModelAction(DocumentoGenericoVO recuperarCorreoVO, ResultWithObjectModelActionListener listener) {
        super();
        this.recuperarCorreoVO = recuperarCorreoVO;
        // Leaving num null is what makes execute take the identifier branch.
        num = null;
        mListener = listener;

        setCommandName("RecuperarPdf");
    }

    public RecuperarCorreoModelAction(String num, ResultWithObjectModelActionListener listener, boolean esTransferencia) {
        super();
        this.num = num;
        mListener = listener;
        this.esTransferencia = esTransferencia;

        setCommandName("RecuperarPdf");
    }

    @Override
    public void onSuccess(Hashtable<String, Object> result) {

        // The bytes are passed on as found; a response without PDF gives the listener null.
        byte[] mCorreoRecuperado = (byte[]) result.get("PDF");

        mListener.onSuccessProcessData(mCorreoRecuperado);
    }

    @Override
    public void execute() {
        resetParams();

        ActivaController.getInstance().getPIN();
        if (num == null) {
            // Each identifier is turned into a string by concatenation before being added as a
            // parameter.
            addParam("APP_ID", "" + recuperarCorreoVO.getAppId());
            addParam("COLECCION_ID", "" + recuperarCorreoVO.getColeccionId());
            addParam("GRUPO_ID", "" + recuperarCorreoVO.getGrupoId());
            addParam("OBJ_ID", "" + recuperarCorreoVO.getObjId());
            addParam("SECUENCIA_ID", "" + recuperarCorreoVO.getSecuenciaId());
        } else if (!esTransferencia) {
            addParam("NUM", num);
        } else {
            addParam("REFERENCIA_OPERACION", num);
        }
        send();
    }

    @Override
    public void onError(Hashtable<String, Object> error, Acciones acciones) {
        // The error is logged as a warning, and then only its PANTALLA table is forwarded.
        NomaLog.warning(LOG_TAG, "processErrorData [ " + acciones + " ] [ " + error + " ]");

        Hashtable mPantalla = (Hashtable) error.get("PANTALLA");
        mListener.onErrorProcessData(mPantalla, acciones);
    }
}
