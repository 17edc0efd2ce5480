// Part of the stand-in bank server (see bankserver.BankServer): files handed in for a documentation request.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * FirmaDiferidaAsociarDocumentacion: the uploaded files DOCUMENTOS ({NOMBRE, TIPO, ID, SECUENCIA,
 * ELIMINAR}) are joined to documentation request API_ID, which must be still requested, at its
 * VERSION_DOCUMENTOS, and each ID one the upload path gave. Files not marked ELIMINAR "S" are kept;
 * with at least one the request is handed in (PENDIENTE_VALIDAR) and leaves the mailbox.
 */
public class FirmaDiferidaAsociarDocumentacion implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject r = FirmaDiferidaConsultaSolicitudes.find(FirmaDiferidaConsultaSolicitudes.contract(bank, session, params),
                "documentRequests", "id", params.get("API_ID"));
        if (r == null || !r.get("state").getAsString().equals("SOLICITADA"))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Solicitud no disponible", "La solicitud de documentación indicada no está pendiente.");
        if (!r.get("version").getAsString().equals(params.get("VERSION_DOCUMENTOS")))
            return Bank.error("BUSINESS_ACTION", "Solicitud modificada", "La solicitud ha cambiado. Vuelva a consultarla.");
        File[] uploads = new File("target/bankserver/uploads").listFiles();
        JsonArray files = new JsonArray();
        for (Object o : (Vector<?>) params.getOrDefault("DOCUMENTOS", new Vector<>())) {
            Hashtable<?, ?> d = (Hashtable<?, ?>) o;
            if ("S".equals(d.get("ELIMINAR")))
                continue;
            boolean uploaded = false;
            for (File f : uploads == null ? new File[0] : uploads)
                uploaded |= f.getName().startsWith(d.get("ID") + "-");
            if (!uploaded)
                return Bank.error("BUSINESS_ACTION", "Documento no recibido", "Uno de los documentos no se ha recibido. Vuelva a enviarlo.");
            JsonObject file = new JsonObject();
            file.addProperty("id", (String) d.get("ID"));
            file.addProperty("name", (String) d.get("NOMBRE"));
            files.add(file);
        }
        if (files.size() == 0)
            return Bank.error("BUSINESS_ACTION", "Sin documentos", "Adjunte al menos un documento.");
        r.add("files", files);
        r.addProperty("state", "PENDIENTE_VALIDAR");
        bank.save();
        return Bank.ok("TXT_TITULO", "Documentación recibida", "TXT_DESCRIPCION", "Validaremos los documentos enviados.",
                "TXT_AVISO", "", "TXT_INFO", "");
    }
}
