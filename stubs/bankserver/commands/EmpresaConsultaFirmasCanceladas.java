// Part of the stand-in bank server (see bankserver.BankServer): the signature box's canceladas operations.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;
import com.google.gson.JsonObject;
import java.util.Hashtable;

/**
 * EmpresaConsultaFirmasCanceladas: one page (as EmpresaBuzonFirma's) of the canceladas operations of contract ID_CONTRATO, its
 * data's "cancelled" list, under ITEMS.
 */
public class EmpresaConsultaFirmasCanceladas implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaBuzonFirma.contract(bank, session, params);
        if (contract == null)
            return EmpresaBuzonFirma.noContract();
        return EmpresaBuzonFirma.page(contract, "cancelled", params, "ITEMS", EmpresaBuzonFirma::historic);
    }
}
