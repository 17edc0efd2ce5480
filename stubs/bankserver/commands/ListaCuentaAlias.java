// Part of the stand-in bank server (see bankserver.BankServer): the aliases of the user's accounts.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * ListaCuentaAlias: every account of the session user's contracts in CUENTAS, each with NUMEROCUENTA
 * (the IBAN less its country and check digits), ALIAS, VISIBLE (false when the data marks it
 * "hidden") and US_BANK_ACCOUNT_NUMBER (the IBAN, the key the app reads it under).
 */
public class ListaCuentaAlias implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        Vector<Object> accounts = new Vector<>();
        for (JsonElement c : session.user.getAsJsonArray("contracts")) {
            JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, c.getAsString());
            if (contract == null)
                continue;
            for (JsonElement e : contract.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                String iban = a.get("iban").getAsString();
                Hashtable<String, Object> item = new Hashtable<>();
                item.put("NUMEROCUENTA", iban.substring(4));
                item.put("ALIAS", a.get("alias").getAsString());
                item.put("VISIBLE", !(a.has("hidden") && a.get("hidden").getAsBoolean()));
                item.put("US_BANK_ACCOUNT_NUMBER", iban);
                accounts.add(item);
            }
        }
        return Bank.ok("CUENTAS", accounts);
    }
}
