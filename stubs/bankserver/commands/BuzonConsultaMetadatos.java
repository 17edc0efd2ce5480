// Part of the stand-in bank server (see bankserver.BankServer): the metadata of a mailbox message.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Map;

/**
 * BuzonConsultaMetadatos: METADATOS of message COMUNICACION_ID (its data's "metadata" object, keys
 * as the app reads them: TIPO, TEXTO, URL, ...); an empty table when it has none.
 */
public class BuzonConsultaMetadatos implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject message = BuzonConsulta.message(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"), (String) params.get("COMUNICACION_ID"));
        if (message == null)
            return Bank.error("BUSINESS_ACTION", "Mensaje no disponible", "El mensaje indicado no está en su buzón.");
        Hashtable<String, Object> metadata = new Hashtable<>();
        if (message.has("metadata"))
            for (Map.Entry<String, com.google.gson.JsonElement> e : message.getAsJsonObject("metadata").entrySet())
                metadata.put(e.getKey(), e.getValue().getAsString());
        return Bank.ok("METADATOS", metadata);
    }
}
