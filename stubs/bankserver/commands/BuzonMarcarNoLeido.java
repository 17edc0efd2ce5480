// Part of the stand-in bank server (see bankserver.BankServer): marks a mailbox message unread.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * BuzonMarcarNoLeido: message API_ID of contract ID_CLIENTE_CONTRATO (any of the user's when empty) is marked
 * unread; the reply's MSG_NO_LEIDOS counts the unread messages left.
 */
public class BuzonMarcarNoLeido implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        String contract = (String) params.get("ID_CLIENTE_CONTRATO");
        JsonObject message = BuzonConsulta.message(bank, session, contract, (String) params.get("API_ID"));
        if (message == null)
            return Bank.error("BUSINESS_ACTION", "Mensaje no disponible", "El mensaje indicado no está en su buzón.");
        message.addProperty("read", false);
        bank.save();
        return Bank.ok("MSG_NO_LEIDOS", String.valueOf(BuzonConsulta.unread(bank, session, contract)));
    }
}
