// Part of the stand-in bank server (see bankserver.BankServer): who a transfer may be sent for.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * EmpresaAltaTransferenciaOrdenantes: the payers (ORDENANTES) a transfer from account
 * ID_PRODUCTO_ORIGEN may name: the contract's holder first, then the contract's other payers.
 */
public class EmpresaAltaTransferenciaOrdenantes implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return EmpresaAltaTraspaso.noContract();
        JsonObject from = EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_ORIGEN"));
        if (from == null || !from.has("iban"))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Producto no disponible", "La cuenta indicada no pertenece al contrato.");
        return Bank.ok("ORDENANTES", EmpresaAltaTransferencia.payers(contract));
    }
}
