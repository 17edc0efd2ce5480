// Part of the stand-in bank server (see bankserver.BankServer): the detail of a documentation request.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * FirmaDiferidaConsultaSolicitudDocumentacion: documentation request API_ID (SOLICITUD_DOCUMENTACION)
 * with its VERSION_DOCUMENTOS and the DOCUMENTOS it asks for, each with the ITEMS to upload
 * (TIPO ANVERSO/REVERSO/ITEMn/UNICO, URL_UPLOAD, ...): the data's keys in capitals.
 */
public class FirmaDiferidaConsultaSolicitudDocumentacion implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject r = FirmaDiferidaConsultaSolicitudes.find(FirmaDiferidaConsultaSolicitudes.contract(bank, session, params),
                "documentRequests", "id", params.get("API_ID"));
        if (r == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Solicitud no disponible", "La solicitud de documentación indicada no existe.");
        Hashtable<String, Object> solicitud = FirmaDiferidaConsultaSolicitudes.row("API_ID", r.get("id").getAsString(),
                "TITULO", r.get("title").getAsString(), "SUBTITULO", r.get("subtitle").getAsString(), "TIPO", r.get("type").getAsString(),
                "SUBTIPO", r.get("subtype").getAsString(), "ESTADO", r.get("state").getAsString(), "EDITABLE", "S",
                "FECHA_FIN", r.get("end").getAsString(), "URL_UPLOAD_MULTIPLE", "/multiple", "TAM_MAX_FICHERO", "5000000",
                "TAM_MAX_TOTAL_UPLOAD", "20000000");
        Vector<Hashtable<String, Object>> documentos = new Vector<>();
        for (JsonElement d : r.getAsJsonArray("documents")) {
            Hashtable<String, Object> documento = new Hashtable<>();
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    Vector<Hashtable<String, Object>> items = new Vector<>();
                    for (JsonElement i : e.getValue().getAsJsonArray()) {
                        Hashtable<String, Object> item = new Hashtable<>();
                        for (Map.Entry<String, JsonElement> k : i.getAsJsonObject().entrySet())
                            item.put(k.getKey(), k.getValue().getAsString());
                        items.add(item);
                    }
                    documento.put("ITEMS", items);
                } else {
                    documento.put(e.getKey(), e.getValue().getAsString());
                }
            }
            documentos.add(documento);
        }
        return Bank.ok("VERSION_DOCUMENTOS", r.get("version").getAsString(), "SOLICITUD_DOCUMENTACION", solicitud, "DOCUMENTOS", documentos);
    }
}
