// Part of the stand-in bank server (see bankserver.BankServer): first step of a PIN recovery.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * ReseteoPinPaso1: a provisioned device, under the PIN-reset session that Desafio without PIN
 * opens, names itself by its NACTIVA; a device that is not, by the user's coordinate card (NACTIVA)
 * and phone (MSISDN). The user gets a pending recovery (a new ID_SESION and a six-digit code sent by
 * SMS to the user's phone, printed here), which replaces any earlier one.
 */
public class ReseteoPinPaso1 implements Command {

    @Override
    public boolean needsSession() {
        return false;
    }

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject user = null;
        if (session != null) {
            for (JsonElement d : session.user.getAsJsonArray("devices"))
                if (d.getAsJsonObject().get("nactiva").getAsString().equals(params.get("NACTIVA")))
                    user = session.user;
        } else {
            for (JsonElement u : bank.data().getAsJsonArray("users")) {
                JsonObject candidate = u.getAsJsonObject();
                if (candidate.get("coordinateCard").getAsString().equals(params.get("NACTIVA"))
                        && candidate.get("phone").getAsString().equals(params.get("MSISDN")))
                    user = candidate;
            }
        }
        if (user == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Datos incorrectos",
                    "Los datos introducidos no corresponden a ningún cliente.");
        JsonObject recovery = new JsonObject();
        recovery.addProperty("id", "RP" + ProvisionInit.digits(10));
        recovery.addProperty("nactiva", String.valueOf(params.get("NACTIVA")));
        recovery.addProperty("otp", ProvisionInit.digits(6));
        user.add("pinRecovery", recovery);
        bank.save();
        System.out.println("SMS to " + user.get("phone").getAsString() + ": your PIN recovery code is "
                + recovery.get("otp").getAsString());
        return Bank.ok("ID_SESION", recovery.get("id").getAsString());
    }
}
