// Part of the stand-in bank server (see bankserver.BankServer): second step of a PIN recovery.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * ReseteoPinPaso2: the pending recovery of ID_SESION (for the same NACTIVA) is checked against the
 * card's last four digits (NUMEROTARJETA), CVV, expiry (CADUCIDAD, MMYY) and the SMS code
 * (SECOND_FACTOR). If all match, the user's PIN becomes a new one of the same length, sent by SMS
 * (printed here), which the next login takes. Either way the recovery is used up.
 */
public class ReseteoPinPaso2 implements Command {

    @Override
    public boolean needsSession() {
        return false;
    }

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject user = null;
        for (JsonElement u : bank.data().getAsJsonArray("users")) {
            JsonObject recovery = u.getAsJsonObject().getAsJsonObject("pinRecovery");
            if (recovery != null && recovery.get("id").getAsString().equals(params.get("ID_SESION"))
                    && recovery.get("nactiva").getAsString().equals(params.get("NACTIVA")))
                user = u.getAsJsonObject();
        }
        if (user == null)
            return Bank.error("EXIT_ACTION", "Recuperación no iniciada",
                    "No hay ninguna recuperación de PIN en curso. Vuelva a empezar.");
        JsonObject recovery = user.getAsJsonObject("pinRecovery");
        user.remove("pinRecovery");
        String card = user.get("card").getAsString();
        if (!card.substring(card.length() - 4).equals(params.get("NUMEROTARJETA"))
                || !user.get("cardCvv").getAsString().equals(params.get("CVV"))
                || !user.get("cardExpiry").getAsString().equals(params.get("CADUCIDAD"))
                || !recovery.get("otp").getAsString().equals(params.get("SECOND_FACTOR"))) {
            bank.save();
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Datos incorrectos",
                    "Los datos de la tarjeta o el código SMS no son correctos.");
        }
        String pin = ProvisionInit.digits(user.get("pin").getAsString().length());
        user.addProperty("pin", pin);
        bank.save();
        System.out.println("SMS to " + user.get("phone").getAsString() + ": your new PIN is " + pin);
        return Bank.ok("RESULT_TITLE", "PIN restablecido",
                "RESULT_TEXT", "Le hemos enviado su nuevo PIN por SMS. Úselo para acceder.");
    }
}
