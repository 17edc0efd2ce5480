// Part of the stand-in bank server (see bankserver.BankServer): the address of the online broker.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * EmpresaObtenerUrlOnBroker: the broker page for ACCION (OPERAR_FONDOS or OPERAR_VALORES) of
 * contract ID_CONTRATO, asked from a device of the session's user (CGID, its NACTIVA).
 */
public class EmpresaObtenerUrlOnBroker implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        String action = (String) params.get("ACCION");
        String page = "OPERAR_FONDOS".equals(action) ? "fondos" : "OPERAR_VALORES".equals(action) ? "valores" : null;
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CONTRATO"));
        if (page == null || contract == null || !device(session.user, (String) params.get("CGID")))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Broker no disponible", "No se puede operar desde este contrato.");
        return Bank.ok("URL", "https://www.bank.example/broker/" + page + "?contrato=" + contract.get("id").getAsString());
    }

    private static boolean device(JsonObject user, String nactiva) {
        for (JsonElement d : user.getAsJsonArray("devices"))
            if (d.getAsJsonObject().get("nactiva").getAsString().equals(nactiva))
                return true;
        return false;
    }
}
