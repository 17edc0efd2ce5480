// Part of the stand-in bank server (see bankserver.BankServer): signing a signature-box operation.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaFirmar: the session's user signs the pending operation ID_BUZON of contract ID_CONTRATO,
 * from the device CGID (its NACTIVA, one of the user's). With its last signature the operation moves
 * to the contract's "signed" list and its amount leaves its account (a movement dated today).
 */
public class EmpresaFirmar implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaBuzonFirma.contract(bank, session, params);
        if (contract == null)
            return EmpresaBuzonFirma.noContract();
        if (!ownDevice(session, params.get("CGID")))
            return Bank.error("EXIT_ACTION", "Dispositivo no reconocido",
                    "Este dispositivo no puede firmar operaciones.");
        JsonObject op = EmpresaBuzonFirma.find(contract, "pending", params.get("ID_BUZON"));
        if (op == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Operación no disponible",
                    "La operación indicada no está pendiente de firma.");
        String me = session.user.get("name").getAsString();
        if (EmpresaBuzonFirma.signedBy(op, me))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Operación ya firmada", "Ya ha firmado esta operación.");
        JsonObject signature = new JsonObject();
        signature.addProperty("name", me);
        signature.addProperty("date", LocalDate.now().format(EmpresaBuzonFirma.DATA_DATE));
        EmpresaBuzonFirma.signers(op).add(signature);
        op.addProperty("signatures", op.get("signatures").getAsInt() + 1);
        boolean complete = EmpresaBuzonFirma.missing(op) == 0;
        if (complete) {
            move(contract, op, "signed");
            execute(contract, op);
        }
        return Bank.ok("NRC", "NRC" + op.get("id").getAsString() + op.get("signatures").getAsInt(),
                "INDICADOR_AVISOS_MODALES", "N", "INDICADOR_AVISOS_NO_MODALES", "N",
                "LISTA_AVISOS_MODALES", new Vector<String>(), "LISTA_AVISOS_NO_MODALES", new Vector<String>(),
                "RESULTADO_FIRMA", complete ? "EJECUTADA" : "FIRMADA");
    }

    static boolean ownDevice(Bank.Session session, Object cgid) {
        for (JsonElement d : session.user.getAsJsonArray("devices"))
            if (d.getAsJsonObject().get("nactiva").getAsString().equals(cgid))
                return true;
        return false;
    }

    /** Takes the operation off the pending list and appends it to list `to`. */
    static void move(JsonObject contract, JsonObject op, String to) {
        contract.getAsJsonArray("pending").remove(op);
        if (!contract.has(to))
            contract.add(to, new JsonArray());
        contract.getAsJsonArray(to).add(op);
    }

    private static void execute(JsonObject contract, JsonObject op) {
        for (JsonElement a : contract.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (!account.get("iban").getAsString().equals(op.get("account").getAsString()))
                continue;
            account.addProperty("balance", account.get("balance").getAsBigDecimal().subtract(op.get("amount").getAsBigDecimal()));
            JsonObject movement = new JsonObject();
            movement.addProperty("date", LocalDate.now().format(EmpresaBuzonFirma.DATA_DATE));
            movement.addProperty("concept", op.get("description").getAsString());
            movement.addProperty("amount", op.get("amount").getAsBigDecimal().negate());
            account.getAsJsonArray("movements").add(movement);
        }
    }
}
