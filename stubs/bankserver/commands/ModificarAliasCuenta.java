// Part of the stand-in bank server (see bankserver.BankServer): changes accounts' alias and visibility.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.List;

/**
 * ModificarAliasCuenta: for each table of CUENTAS ({NUMEROCUENTA, ALIAS, VISIBLE}) sets that account's
 * alias and visibility ("hidden" in the data), among the session user's contracts. A PIN, when sent,
 * must be the user's; an unknown account refuses the whole change.
 */
public class ModificarAliasCuenta implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        if (params.containsKey("PIN") && !session.user.get("pin").getAsString().equals(params.get("PIN")))
            return Bank.error("BASE_SCREEN_ACTION", "PIN incorrecto", "El PIN introducido no es correcto.");
        List<?> changes = params.containsKey("CUENTAS") ? (List<?>) params.get("CUENTAS") : List.of();
        JsonObject[] targets = new JsonObject[changes.size()];
        for (int i = 0; i < changes.size(); i++) {
            Object number = ((Hashtable<?, ?>) changes.get(i)).get("NUMEROCUENTA");
            targets[i] = account(bank, session, number);
            if (targets[i] == null)
                return Bank.error("BASE_SCREEN_ACTION", "Cuenta no disponible", "La cuenta " + number + " no es suya.");
        }
        for (int i = 0; i < changes.size(); i++) {
            Hashtable<?, ?> change = (Hashtable<?, ?>) changes.get(i);
            if (change.get("ALIAS") != null)
                targets[i].addProperty("alias", (String) change.get("ALIAS"));
            targets[i].addProperty("hidden", !Boolean.TRUE.equals(change.get("VISIBLE")));
        }
        bank.save();
        return Bank.ok();
    }

    private static JsonObject account(Bank bank, Bank.Session session, Object number) {
        for (JsonElement c : session.user.getAsJsonArray("contracts")) {
            JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, c.getAsString());
            if (contract != null)
                for (JsonElement a : contract.getAsJsonArray("accounts"))
                    if (a.getAsJsonObject().get("iban").getAsString().substring(4).equals(number))
                        return a.getAsJsonObject();
        }
        return null;
    }
}
