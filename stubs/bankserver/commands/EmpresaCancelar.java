// Part of the stand-in bank server (see bankserver.BankServer): cancelling a signature-box operation.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;
import com.google.gson.JsonObject;
import java.util.Hashtable;

/**
 * EmpresaCancelar: the pending operation ID_BUZON of contract ID_CONTRATO, asked from the device
 * CGID (one of the session user's), moves to the contract's "cancelled" list.
 */
public class EmpresaCancelar implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaBuzonFirma.contract(bank, session, params);
        if (contract == null)
            return EmpresaBuzonFirma.noContract();
        if (!EmpresaFirmar.ownDevice(session, params.get("CGID")))
            return Bank.error("EXIT_ACTION", "Dispositivo no reconocido",
                    "Este dispositivo no puede cancelar operaciones.");
        JsonObject op = EmpresaBuzonFirma.find(contract, "pending", params.get("ID_BUZON"));
        if (op == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Operación no disponible",
                    "La operación indicada no está pendiente de firma.");
        EmpresaFirmar.move(contract, op, "cancelled");
        return Bank.ok();
    }
}
