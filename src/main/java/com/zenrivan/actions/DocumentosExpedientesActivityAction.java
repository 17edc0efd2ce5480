/*
 * Opens DocumentosExpedientesActivity with one DocumentoECorrespondenciaVO, which travels as a
 * Serializable extra under the lowercase key "expediente". The constructor stores it through the
 * setter and execute reads it back through the getter, so calling setExpediente before execute
 * changes what is sent.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.e_correspondencia.DocumentosExpedientesActivity;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.elroro.actions.ActivityAction;

/**
 * Clase para el lanzamiento de la activity de Documentos de expedientes
 */

public class DocumentosExpedientesActivityAction extends ActivityAction {


    public DocumentoECorrespondenciaVO expediente;

    public DocumentosExpedientesActivityAction(Context context, DocumentoECorrespondenciaVO expediente) {
        super(context);
        this.setExpediente(expediente);
    }

    @Override
    public void execute() {
        loguearExecute("DocumentosExpedientesActivityAction");
        Bundle bundle = new Bundle();

        // This compiles only because DocumentoECorrespondenciaVO is Serializable; the key also
        // differs in case from the uppercase keys used by the other actions.
        bundle.putSerializable("expediente", getExpediente());

        Intent i = new Intent(getContext(), DocumentosExpedientesActivity.class);
        i.putExtras(bundle);
        getContext().startActivity(i);
    }

    public DocumentoECorrespondenciaVO getExpediente() {
        return expediente;
    }

    public void setExpediente(DocumentoECorrespondenciaVO expediente) {
        this.expediente = expediente;
    }


}
