// Part of the stand-in bank server (see bankserver.BankServer): a provisioning's code, sent again.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * ProvisionSecondFactorCall ("call me"): the pending provisioning of the CGID gets a new code, told
 * by phone call to the user's phone; the earlier code no longer counts. The call is "made" by printing it.
 */
public class ProvisionSecondFactorCall implements Command {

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
        String otp = ProvisionInit.digits(6);
        user.getAsJsonObject("provisioning").addProperty("otp", otp);
        bank.save();
        System.out.println("bankserver: call to " + user.get("phone").getAsString() + ": provisioning code " + otp);
        return Bank.ok("MSISDN", ProvisionInit.masked(user));
    }
}
