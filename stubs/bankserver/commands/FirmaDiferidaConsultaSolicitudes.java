// Part of the stand-in bank server (see bankserver.BankServer): the deferred-signature side of the mailbox.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * FirmaDiferidaConsultaSolicitudes: the contract ID_CLIENTE_CONTRATO's (the user's first when empty)
 * signature requests still unsigned (SOLICITUDES_FIRMA), documentation requests still requested
 * (SOLICITUDES_DOCUMENTACION) and case files (EXPEDIENTES), with the TOTAL_SOLICITUDES* counts.
 */
public class FirmaDiferidaConsultaSolicitudes implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = contract(bank, session, params);
        if (contract == null)
            return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible", "El contrato indicado no está asociado a su usuario.");
        Vector<Hashtable<String, Object>> firmas = new Vector<>();
        for (JsonElement e : list(contract, "signatureRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("signed").getAsBoolean())
                firmas.add(row("API_ID", r.get("id").getAsString(), "TITULO", r.get("title").getAsString(),
                        "SUBTITULO", r.get("subtitle").getAsString(), "FECHA_FIN", r.get("end").getAsString()));
        }
        Vector<Hashtable<String, Object>> documentacion = new Vector<>();
        for (JsonElement e : list(contract, "documentRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("state").getAsString().equals("SOLICITADA"))
                documentacion.add(row("API_ID", r.get("id").getAsString(), "TITULO", r.get("title").getAsString(),
                        "SUBTITULO", r.get("subtitle").getAsString(), "TIPO", r.get("type").getAsString(), "FECHA_FIN", r.get("end").getAsString()));
        }
        Vector<Hashtable<String, Object>> expedientes = new Vector<>();
        for (JsonElement e : list(contract, "caseFiles")) {
            JsonObject f = e.getAsJsonObject();
            expedientes.add(row("NUC", f.get("nuc").getAsString(), "TITULO", f.get("title").getAsString(), "TIPO", f.get("type").getAsString(),
                    "ESTADO", f.get("state").getAsString(), "IMPORTE", f.get("amount").getAsString(), "MONEDA", f.get("currency").getAsString(),
                    "LITERAL", f.get("literal").getAsString(), "FECHA", f.get("date").getAsString()));
        }
        return Bank.ok("TOTAL_SOLICITUDES", String.valueOf(firmas.size() + documentacion.size()),
                "TOTAL_SOLICITUDES_FIRMAS", String.valueOf(firmas.size()), "TOTAL_SOLICITUDES_FIRMAS_PENDIENTES", String.valueOf(firmas.size()),
                "TOTAL_SOLICITUDES_DOCUMENTOS", String.valueOf(documentacion.size()), "TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES", String.valueOf(documentacion.size()),
                "SOLICITUDES_FIRMA", firmas, "SOLICITUDES_DOCUMENTACION", documentacion, "EXPEDIENTES", expedientes);
    }

    /**
     * The contract ID_CLIENTE_CONTRATO names, or the user's first when it is empty.
     */
    static JsonObject contract(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        String id = (String) params.get("ID_CLIENTE_CONTRATO");
        if (id == null || id.isEmpty())
            id = session.user.getAsJsonArray("contracts").get(0).getAsString();
        return EmpresaPosicionCuentas.contract(bank, session, id);
    }

    static Iterable<JsonElement> list(JsonObject contract, String name) {
        return contract.has(name) ? contract.getAsJsonArray(name) : new com.google.gson.JsonArray();
    }

    /**
     * The request of that id in the contract's list, or null.
     */
    static JsonObject find(JsonObject contract, String list, String key, Object id) {
        if (contract != null)
            for (JsonElement e : list(contract, list))
                if (e.getAsJsonObject().get(key).getAsString().equals(id))
                    return e.getAsJsonObject();
        return null;
    }

    static Hashtable<String, Object> row(Object... keysAndValues) {
        Hashtable<String, Object> row = new Hashtable<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }
}
