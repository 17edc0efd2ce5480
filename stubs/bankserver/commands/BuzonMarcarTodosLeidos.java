// Part of the stand-in bank server (see bankserver.BankServer): marks a whole mailbox read.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * BuzonMarcarTodosLeidos: every message of contract ID_CLIENTE_CONTRATO (any of the user's when
 * empty) is marked read.
 */
public class BuzonMarcarTodosLeidos implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        for (JsonObject m : BuzonConsulta.messages(bank, session, (String) params.get("ID_CLIENTE_CONTRATO")))
            m.addProperty("read", true);
        bank.save();
        return Bank.ok();
    }
}
