// Part of the stand-in bank server (see bankserver.BankServer): the login challenge.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * Desafio: the device's licence (NLICENCIA), shared secret (SHARED) and NACTIVA, given at
 * provisioning, and the user's PIN open a session, whose key and cookie go back in CLAVE and COOKIE.
 * A provisioned device that sends no PIN (PIN recovery) gets a session for PIN reset only.
 */
public class Desafio implements Command {

    @Override
    public boolean needsSession() {
        return false;
    }

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject user = null;
        for (JsonElement u : bank.data().getAsJsonArray("users")) {
            for (JsonElement d : u.getAsJsonObject().getAsJsonArray("devices")) {
                JsonObject device = d.getAsJsonObject();
                if (device.get("nactiva").getAsString().equals(params.get("NACTIVA"))
                        && device.get("licence").getAsString().equals(params.get("NLICENCIA"))
                        && device.get("shared").getAsString().equals(params.get("SHARED")))
                    user = u.getAsJsonObject();
            }
        }
        if (user == null)
            return Bank.error("EXIT_ACTION", "Dispositivo no reconocido",
                    "Este dispositivo no está dado de alta. Vuelva a darlo de alta para acceder.");
        String pin = params.containsKey("PIN") ? (String) params.get("PIN") : "";
        String userPin = user.get("pin").getAsString();
        if (!pin.isEmpty() && !pin.equals(userPin)) {
            Hashtable<String, Object> reply = Bank.error("PREVIOUS_SCREEN_ACTION", "PIN incorrecto",
                    "El PIN introducido no es correcto.");
            reply.put("USER_CREDENTIALS_INVALID", true);
            reply.put("USER_CREDENTIALS_INVALID_SHOW_HELP", true);
            reply.put("INVALID_PIN_LENGTH", String.valueOf(userPin.length()));
            return reply;
        }
        Bank.Session opened = bank.openSession(user, !pin.isEmpty());
        return Bank.ok("CLAVE", opened.key, "COOKIE", opened.cookie);
    }
}
