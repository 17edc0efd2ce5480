// Part of the stand-in bank server (see bankserver.BankServer): entering one of the user's contracts.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * EmpresaLoginContrato: the user enters the contract ID_CLIENTE_CONTRATO; the reply gives the
 * previous access to it (then records this one in the bank's data), its unread mailbox messages and
 * the contract's advertising page, if it has one (PUBLICIDAD).
 */
public class EmpresaLoginContrato implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible",
                    "El contrato indicado no está asociado a su usuario.");
        Date now = new Date();
        String date = contract.has("lastAccessDate") ? contract.get("lastAccessDate").getAsString() : new SimpleDateFormat("dd/MM/yyyy").format(now);
        String time = contract.has("lastAccessTime") ? contract.get("lastAccessTime").getAsString() : new SimpleDateFormat("HH:mm").format(now);
        contract.addProperty("lastAccessDate", new SimpleDateFormat("dd/MM/yyyy").format(now));
        contract.addProperty("lastAccessTime", new SimpleDateFormat("HH:mm").format(now));
        bank.save();
        int unread = 0;
        for (JsonElement m : bank.data().getAsJsonArray("mailbox"))
            if (m.getAsJsonObject().get("contract").getAsString().equals(contract.get("id").getAsString())
                    && !m.getAsJsonObject().get("read").getAsBoolean())
                unread++;
        Hashtable<String, Object> reply = Bank.ok("FECHA_ULTIMO_ACCESO", date, "HORA_ULTIMO_ACCESO", time,
                "NUM_MENSAJES_SIN_LEER", String.valueOf(unread), "MOSTRAR_NUM_MENSAJES_SIN_LEER", unread > 0 ? "S" : "N");
        if (contract.has("advertising"))
            reply.put("PUBLICIDAD", new Hashtable<>(java.util.Map.of("VERSION_PUBLICIDAD", "1",
                    "URL_PUBLICIDAD", contract.get("advertising").getAsString(), "JAVASCRIPT_ENABLED", "S")));
        return reply;
    }
}
