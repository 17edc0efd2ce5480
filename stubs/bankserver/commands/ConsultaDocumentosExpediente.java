// Part of the stand-in bank server (see bankserver.BankServer): the documents of a case file.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * ConsultaDocumentosExpediente: the documents (NUM, DESCRIPCION, FECHA_EMISION, PESO_DOCUMENTO, and the
 * APP_ID/COLECCION_ID/GRUPO_ID/OBJ_ID/SECUENCIA_ID that RecuperarPdf takes, OBJ_ID being NUM) of the case
 * file NUC_EXP among the user's contracts.
 */
public class ConsultaDocumentosExpediente implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject file = caseFile(bank, session, params.get("NUC_EXP"));
        if (file == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Expediente no disponible", "El expediente indicado no existe.");
        Vector<Hashtable<String, Object>> documentos = new Vector<>();
        for (JsonElement e : file.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            documentos.add(FirmaDiferidaConsultaSolicitudes.row("NUM", d.get("num").getAsString(), "DESCRIPCION", d.get("title").getAsString(),
                    "FECHA_EMISION", d.get("date").getAsString(), "PESO_DOCUMENTO", String.valueOf(d.get("text").getAsString().length()),
                    "APP_ID", "EXP", "COLECCION_ID", file.get("nuc").getAsString(), "GRUPO_ID", "1", "OBJ_ID", d.get("num").getAsString(), "SECUENCIA_ID", "1"));
        }
        return Bank.ok("DOCUMENTOS", documentos);
    }

    static JsonObject caseFile(Bank bank, Bank.Session session, Object nuc) {
        for (JsonElement c : session.user.getAsJsonArray("contracts")) {
            JsonObject f = FirmaDiferidaConsultaSolicitudes.find(EmpresaPosicionCuentas.contract(bank, session, c.getAsString()), "caseFiles", "nuc", nuc);
            if (f != null)
                return f;
        }
        return null;
    }
}
