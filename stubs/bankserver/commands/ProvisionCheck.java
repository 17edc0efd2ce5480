// Part of the stand-in bank server (see bankserver.BankServer): the SMS code of a provisioning.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * ProvisionCheck: the code sent by ProvisionInit (SMSOTP_VALOR) for its CGID completes the
 * provisioning: the user gets a device entry (NACTIVA = the CGID, a new licence and shared secret)
 * and the reply gives both in NLICENCIA (the 10-character licence followed by the 6-character
 * shared secret), which Desafio then takes. A wrong code leaves the provisioning pending.
 */
public class ProvisionCheck implements Command {

    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    @Override
    public boolean needsSession() {
        return false;
    }

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject user = ProvisionInit.provisioningUser(bank, params);
        if (user == null)
            return Bank.error("EXIT_ACTION", "Alta no iniciada",
                    "No hay ningún alta de dispositivo en curso. Vuelva a empezar.");
        JsonObject provisioning = user.getAsJsonObject("provisioning");
        if (!provisioning.get("otp").getAsString().equals(params.get("SMSOTP_VALOR")))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Código incorrecto",
                    "El código introducido no es el que le hemos enviado.");
        JsonObject device = new JsonObject();
        device.addProperty("nactiva", provisioning.get("cgid").getAsString());
        device.addProperty("licence", "LI" + ProvisionInit.digits(8));
        StringBuilder shared = new StringBuilder();
        for (int i = 0; i < 6; i++)
            shared.append(ALPHANUMERIC.charAt(ProvisionInit.RANDOM.nextInt(ALPHANUMERIC.length())));
        device.addProperty("shared", shared.toString());
        device.addProperty("terminal", provisioning.get("terminal").getAsString());
        device.addProperty("name", provisioning.get("name").getAsString());
        user.getAsJsonArray("devices").add(device);
        user.remove("provisioning");
        bank.save();
        return Bank.ok("NLICENCIA", device.get("licence").getAsString() + shared);
    }
}
