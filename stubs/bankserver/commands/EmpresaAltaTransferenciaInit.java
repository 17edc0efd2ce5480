// Part of the stand-in bank server (see bankserver.BankServer): starting a transfer.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaAltaTransferenciaInit: checks that ID_PRODUCTO_ORIGEN is an account of contract
 * ID_CLIENTE_CONTRATO and answers the currencies a transfer may be sent in (MONEDAS), from the bank's
 * data.
 */
public class EmpresaAltaTransferenciaInit implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return EmpresaAltaTraspaso.noContract();
        JsonObject from = EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_ORIGEN"));
        if (from == null || !from.has("iban"))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Producto no disponible", "La cuenta indicada no pertenece al contrato.");
        Vector<Object> currencies = new Vector<>();
        for (JsonElement c : bank.data().getAsJsonArray("currencies")) {
            Hashtable<String, Object> currency = new Hashtable<>();
            currency.put("CODIGO", c.getAsJsonObject().get("code").getAsString());
            currency.put("DESCRIPCION", c.getAsJsonObject().get("description").getAsString());
            currencies.add(currency);
        }
        return Bank.ok("MONEDAS", currencies);
    }
}
