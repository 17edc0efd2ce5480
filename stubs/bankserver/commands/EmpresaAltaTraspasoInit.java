// Part of the stand-in bank server (see bankserver.BankServer): starting a transfer between two
// products of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * EmpresaAltaTraspasoInit: checks that ID_PRODUCTO_ORIGEN and ID_PRODUCTO_DESTINO are two products of
 * contract ID_CLIENTE_CONTRATO and answers the periodicities a standing order may take
 * (PERIODICIDADES) and the page of its conditions (URL_CONDICIONES).
 */
public class EmpresaAltaTraspasoInit implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return EmpresaAltaTraspaso.noContract();
        Hashtable<String, Object> refusal = EmpresaAltaTraspaso.checkProducts(
                EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_ORIGEN")),
                EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_DESTINO")));
        if (refusal != null)
            return refusal;
        return Bank.ok("URL_CONDICIONES", bank.data().get("periodicConditions").getAsString(),
                "PERIODICIDADES", EmpresaAltaTraspaso.periodicities(bank));
    }
}
