// Part of the stand-in bank server (see bankserver.BankServer): first step of a device's provisioning.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Hashtable;

/**
 * ProvisionInit: a user (by user name or card number, USUARIO) and its PIN start the provisioning of
 * a device. The user gets a pending provisioning (a new CGID, the device's TERMINAL_ID and DEVNAME
 * and a six-digit code sent by SMS to the user's phone), which replaces any earlier one; the reply
 * carries the CGID and the phone, masked (MSISDN). The SMS is "sent" by printing it.
 */
public class ProvisionInit implements Command {

    static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public boolean needsSession() {
        return false;
    }

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        Object id = params.get("USUARIO");
        JsonObject user = null;
        for (JsonElement u : bank.data().getAsJsonArray("users")) {
            JsonObject candidate = u.getAsJsonObject();
            if (candidate.get("user").getAsString().equals(id) || candidate.get("card").getAsString().equals(id))
                user = candidate;
        }
        if (user == null || !user.get("pin").getAsString().equals(params.get("PIN")))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Datos incorrectos",
                    "El usuario o la tarjeta y el PIN no coinciden.");
        JsonObject provisioning = new JsonObject();
        provisioning.addProperty("cgid", "CG" + digits(10));
        provisioning.addProperty("terminal", String.valueOf(params.get("TERMINAL_ID")));
        provisioning.addProperty("name", String.valueOf(params.get("DEVNAME")));
        provisioning.addProperty("otp", digits(6));
        user.add("provisioning", provisioning);
        bank.save();
        System.out.println("bankserver: SMS to " + user.get("phone").getAsString() + ": provisioning code " + provisioning.get("otp").getAsString());
        return Bank.ok("CGID", provisioning.get("cgid").getAsString(), "MSISDN", masked(user));
    }

    static String digits(int length) {
        StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            s.append((char) ('0' + RANDOM.nextInt(10)));
        return s.toString();
    }

    static String masked(JsonObject user) {
        String phone = user.get("phone").getAsString();
        return "******" + phone.substring(phone.length() - 3);
    }

    /**
     * The user whose pending provisioning has the request's CGID (NACTIVA in the particular form).
     */
    static JsonObject provisioningUser(Bank bank, Hashtable<String, Object> params) {
        Object cgid = params.containsKey("CGID") ? params.get("CGID") : params.get("NACTIVA");
        for (JsonElement u : bank.data().getAsJsonArray("users")) {
            JsonObject provisioning = u.getAsJsonObject().getAsJsonObject("provisioning");
            if (provisioning != null && provisioning.get("cgid").getAsString().equals(cgid))
                return u.getAsJsonObject();
        }
        return null;
    }
}
