// Part of the stand-in bank server (see bankserver.BankServer): the signature box's firmadas operations.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;
import com.google.gson.JsonObject;
import java.util.Hashtable;

/**
 * EmpresaConsultaFirmasFirmadas: one page (as EmpresaBuzonFirma's) of the firmadas operations of contract ID_CONTRATO, its
 * data's "signed" list, under ITEMS.
 */
public class EmpresaConsultaFirmasFirmadas implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaBuzonFirma.contract(bank, session, params);
        if (contract == null)
            return EmpresaBuzonFirma.noContract();
        return EmpresaBuzonFirma.page(contract, "signed", params, "ITEMS", EmpresaBuzonFirma::historic);
    }
}
