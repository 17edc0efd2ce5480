// Part of the stand-in bank server (see bankserver.BankServer): the user's answer to an app-to-app login.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.List;

/**
 * ConfirmarLoginApp2App: ACEPTAR (S/N) for the third-party app APP_NAME (one of bank.json's app2app)
 * and the scopes APP_SCOPES it asked for; the reply's URL sends the user back to that app with the
 * answer.
 */
public class ConfirmarLoginApp2App implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        for (JsonElement a : bank.data().getAsJsonArray("app2app")) {
            JsonObject app = a.getAsJsonObject();
            if (!app.get("name").getAsString().equals(params.get("APP_NAME")))
                continue;
            List<?> scopes = (List<?>) params.get("APP_SCOPES");
            for (Object scope : scopes == null ? List.of() : scopes)
                if (!app.getAsJsonArray("scopes").toString().contains("\"" + scope + "\""))
                    return Bank.error("EXIT_ACTION", "Permiso no disponible", "La aplicación pide un permiso no admitido.");
            String answer = "S".equals(params.get("ACEPTAR")) ? "allowed" : "denied";
            return Bank.ok("URL", app.get("url").getAsString() + "?result=" + answer);
        }
        return Bank.error("EXIT_ACTION", "Aplicación desconocida", "La aplicación que solicita el acceso no está registrada.");
    }
}
