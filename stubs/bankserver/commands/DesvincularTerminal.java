// Part of the stand-in bank server (see bankserver.BankServer): unlinking a device ("new device").
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Hashtable;

/**
 * DesvincularTerminal: the session's user, with the PIN, drops the device whose terminal
 * (TERMINAL_ID, as provisioning recorded it) sends the request: its licence no longer opens a
 * session, so the app must provision again. The session is closed.
 */
public class DesvincularTerminal implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        if (!session.user.get("pin").getAsString().equals(params.get("PIN")))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "PIN incorrecto", "El PIN no es correcto.");
        JsonArray devices = session.user.getAsJsonArray("devices");
        for (JsonElement d : devices) {
            JsonElement terminal = d.getAsJsonObject().get("terminal");
            if (terminal != null && terminal.getAsString().equals(params.get("TERMINAL_ID"))) {
                devices.remove(d);
                bank.closeSession(session);
                bank.save();
                return Bank.ok();
            }
        }
        return Bank.error("EXIT_ACTION", "Dispositivo no reconocido", "Este dispositivo no está dado de alta.");
    }
}
