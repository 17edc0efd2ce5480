// Part of the stand-in bank server (see bankserver.BankServer): the commission of a transfer between
// two products of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * EmpresaAltaTraspasoComision: checks the products and the amount (IMPORTE) as EmpresaAltaTraspaso
 * will, and answers the operation codes the user may choose (OPERACIONES_DISPONIBLES). Moving money
 * between one's own products costs nothing: IMPORTE_COMISION is zero, so the sending goes straight
 * away, unless the amount is over the contract's signing limit, when no commission amount comes back
 * and the user picks how it goes to the signature box.
 */
public class EmpresaAltaTraspasoComision implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return EmpresaAltaTraspaso.noContract();
        JsonObject from = EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_ORIGEN"));
        Hashtable<String, Object> refusal = EmpresaAltaTraspaso.checkProducts(from,
                EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_DESTINO")));
        if (refusal == null)
            refusal = EmpresaAltaTraspaso.checkAmount(from, params.get("IMPORTE"));
        if (refusal != null)
            return refusal;
        BigDecimal amount = EmpresaAltaTraspaso.amount(params.get("IMPORTE"));
        Hashtable<String, Object> reply = Bank.ok("OPERACIONES_DISPONIBLES", EmpresaAltaTraspaso.operations(contract, amount),
                "TIENE_COMISION", "N");
        if (EmpresaAltaTraspaso.checkOperation(contract, amount, "", false) == null)
            reply.put("IMPORTE_COMISION", EmpresaAltaTraspaso.balance(BigDecimal.ZERO, currency(from)));
        return reply;
    }

    static String currency(JsonObject product) {
        return product.has("currency") ? product.get("currency").getAsString() : "EUR";
    }
}
