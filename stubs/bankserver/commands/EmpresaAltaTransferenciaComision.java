// Part of the stand-in bank server (see bankserver.BankServer): the commission of a transfer.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * EmpresaAltaTransferenciaComision: checks the transfer as EmpresaAltaTransferencia will and answers
 * its commission (IMPORTE_COMISION, COMISIONES), the operation codes the user may choose, and whether
 * it may go as an instant transfer (ADMITE_INMEDIATA: a single sending in euros to a SEPA country),
 * with that option's fee (IMPORTE_TASA_INMEDIATA).
 */
public class EmpresaAltaTransferenciaComision implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return EmpresaAltaTraspaso.noContract();
        JsonObject from = EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_ORIGEN"));
        Hashtable<String, Object> refusal = EmpresaAltaTransferencia.check(bank, from, params, "CUENTA_DESTINO");
        if (refusal != null)
            return refusal;
        BigDecimal amount = EmpresaAltaTraspaso.amount(params.get("IMPORTE"));
        BigDecimal commission = EmpresaAltaTransferencia.commission(bank, amount, "S".equals(params.get("INMEDIATA")));
        String currency = EmpresaAltaTraspasoComision.currency(from);
        String country = ((String) params.get("CUENTA_DESTINO")).substring(0, 2).toUpperCase();
        boolean instant = !params.containsKey("ENVIO_PERIODICO") && currency.equals("EUR")
                && bank.data().get("sepaCountries").getAsString().contains(country);
        Hashtable<String, Object> reply = Bank.ok("OPERACIONES_DISPONIBLES", EmpresaAltaTraspaso.operations(contract, amount),
                "ADMITE_INMEDIATA", instant ? "S" : "N", "TIENE_COMISION", commission.signum() > 0 ? "S" : "N",
                "IMPORTE_COMISION", EmpresaAltaTraspaso.balance(commission, currency),
                "COMISIONES", EmpresaAltaTransferencia.commissions(commission, currency));
        if (instant)
            reply.put("IMPORTE_TASA_INMEDIATA", EmpresaAltaTraspaso.balance(
                    bank.data().getAsJsonObject("fees").getAsJsonObject("transfer").get("instant").getAsBigDecimal(), currency));
        return reply;
    }
}
