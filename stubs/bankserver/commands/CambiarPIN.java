// Part of the stand-in bank server (see bankserver.BankServer): the PIN change of the settings.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * CambiarPIN: the session's user changes the PIN: the current one (PIN) must be the user's, and the
 * new one (NEW_PIN) is the one that Desafio and EmpresaIdentificacion take from then on.
 */
public class CambiarPIN implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject user = session.user;
        if (!user.get("pin").getAsString().equals(params.get("PIN")))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "PIN incorrecto", "El PIN actual no es correcto.");
        user.addProperty("pin", String.valueOf(params.get("NEW_PIN")));
        bank.save();
        return Bank.ok();
    }
}
