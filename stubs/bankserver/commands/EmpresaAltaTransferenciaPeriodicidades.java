// Part of the stand-in bank server (see bankserver.BankServer): the periodicities of a transfer.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * EmpresaAltaTransferenciaPeriodicidades: for a transfer from account ID_PRODUCTO_ORIGEN of contract
 * ID_CLIENTE_CONTRATO to a valid IBAN_DESTINO, the periodicities a standing order may take and the
 * page of its conditions.
 */
public class EmpresaAltaTransferenciaPeriodicidades implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return EmpresaAltaTraspaso.noContract();
        JsonObject from = EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_ORIGEN"));
        if (from == null || !from.has("iban"))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Producto no disponible", "La cuenta indicada no pertenece al contrato.");
        if (!EmpresaAltaTransferencia.validIban((String) params.get("IBAN_DESTINO")))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Cuenta no válida", "Revise el IBAN de la cuenta de destino.");
        return Bank.ok("URL_CONDICIONES", bank.data().get("periodicConditions").getAsString(),
                "PERIODICIDADES", EmpresaAltaTraspaso.periodicities(bank));
    }
}
