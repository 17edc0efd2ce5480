// Part of the stand-in bank server (see bankserver.BankServer): the detail of a signature request.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * FirmaDiferidaConsultaSolicitudFirma: signature request API_ID's header (CABECERA), end date,
 * parameters ({ETIQUETA, VALORES:[{VALOR, TIPO}]}), signers (INTERVINIENTES) and documents.
 */
public class FirmaDiferidaConsultaSolicitudFirma implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject r = FirmaDiferidaConsultaSolicitudes.find(FirmaDiferidaConsultaSolicitudes.contract(bank, session, params),
                "signatureRequests", "id", params.get("API_ID"));
        if (r == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Solicitud no disponible", "La solicitud de firma indicada no existe.");
        Vector<Hashtable<String, Object>> parametros = new Vector<>();
        for (java.util.Map.Entry<String, JsonElement> p : r.getAsJsonObject("params").entrySet()) {
            Vector<Hashtable<String, Object>> valores = new Vector<>();
            valores.add(FirmaDiferidaConsultaSolicitudes.row("VALOR", p.getValue().getAsString(), "TIPO", "TEXTO"));
            parametros.add(FirmaDiferidaConsultaSolicitudes.row("ETIQUETA", p.getKey(), "VALORES", valores));
        }
        Vector<Hashtable<String, Object>> intervinientes = new Vector<>();
        for (JsonElement e : r.getAsJsonArray("signers")) {
            JsonObject s = e.getAsJsonObject();
            intervinientes.add(FirmaDiferidaConsultaSolicitudes.row("NOMBRE", s.get("name").getAsString(), "PRIMER_APELLIDO", s.get("surname1").getAsString(),
                    "SEGUNDO_APELLIDO", s.get("surname2").getAsString(), "RELACION", s.get("relation").getAsString(),
                    "NUMERO_CLIENTE", s.get("client").getAsString(), "ESTADO", s.get("signed").getAsBoolean() ? "FIRMADO" : "PENDIENTE"));
        }
        Vector<Hashtable<String, Object>> documentos = new Vector<>();
        for (JsonElement e : r.getAsJsonArray("documents"))
            documentos.add(FirmaDiferidaConsultaSolicitudes.row("TITULO", e.getAsJsonObject().get("title").getAsString(), "URL", e.getAsJsonObject().get("url").getAsString()));
        return Bank.ok("FECHA_FIN", r.get("end").getAsString(),
                "CABECERA", FirmaDiferidaConsultaSolicitudes.row("ID_ICONO", r.get("icon").getAsString(), "TITULO", r.get("title").getAsString(),
                        "SUBTITULO_1", r.get("subtitle").getAsString(), "SUBTITULO_2", ""),
                "PARAMETROS", parametros, "GRUPOS", new Vector<>(), "INTERVINIENTES", intervinientes, "DOCUMENTOS", documentos);
    }
}
