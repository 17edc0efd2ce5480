// Part of the stand-in bank server (see bankserver.BankServer): the enterprise login's identification.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaIdentificacion: after Desafio, the device (CGID, one of the user's NACTIVA) and the PIN
 * identify the user; the reply names the user and lists the user's contracts (LISTA_CONTRATOS). An
 * app-to-app login (APP2APP_AUTH_URL, the bank's app link that opened the app, whose redirect_uri is
 * the url of one of bank.json's app2app) also gets that app's APP2APP_INFO.
 */
public class EmpresaIdentificacion implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject user = session.user;
        boolean device = false;
        for (JsonElement d : user.getAsJsonArray("devices"))
            device |= d.getAsJsonObject().get("nactiva").getAsString().equals(params.get("CGID"));
        if (!device || !user.get("pin").getAsString().equals(params.get("PIN")))
            return Bank.error("EXIT_ACTION", "Acceso no permitido", "No ha sido posible identificarle.");
        Vector<Object> contracts = new Vector<>();
        for (JsonElement id : user.getAsJsonArray("contracts")) {
            JsonObject c = EmpresaPosicionCuentas.contract(bank, session, id.getAsString());
            int pending = 0;
            for (JsonElement p : c.getAsJsonArray("pending"))
                if (p.getAsJsonObject().get("signatures").getAsInt() < p.getAsJsonObject().get("signaturesNeeded").getAsInt())
                    pending++;
            Hashtable<String, Object> row = new Hashtable<>();
            row.put("ID_CLIENTE_CONTRATO", c.get("id").getAsString());
            row.put("NUMERO_DE_CLIENTE", c.get("client").getAsString());
            row.put("ID_CONTRATO", c.get("id").getAsString());
            row.put("DENOMINACION_CONTRATO", c.get("name").getAsString());
            row.put("NOTIF_HASH_ID", c.get("client").getAsString() + c.get("id").getAsString());
            row.put("NUM_FIRMAS_PENDIENTES", String.valueOf(pending));
            row.put("IDIOMA", c.get("language").getAsString());
            for (String f : new String[]{"FORMATO_CUENTA", "FORMATO_FECHA", "FORMATO_IMPORTE", "FORMATO_TARJETA"})
                row.put(f, c.has(f) ? c.get(f).getAsString() : "");
            contracts.add(row);
        }
        Hashtable<String, Object> reply = Bank.ok("ID_CLIENTE", user.get("user").getAsString(),
                "NOMBRE_USUARIO", user.get("name").getAsString(), "LISTA_CONTRATOS", contracts);
        Object app2app = params.get("APP2APP_AUTH_URL");
        if (app2app != null && !"".equals(app2app))
            for (JsonElement a : bank.data().getAsJsonArray("app2app")) {
                JsonObject app = a.getAsJsonObject();
                if (!app.get("url").getAsString().equals(requester(String.valueOf(app2app))))
                    continue;
                Vector<Object> scopes = new Vector<>();
                for (JsonElement s : app.getAsJsonArray("scopes"))
                    scopes.add(new Hashtable<>(java.util.Map.of("IDENTIFICADOR", s.getAsString(), "DESCRIPCION", s.getAsString())));
                reply.put("APP2APP_INFO", new Hashtable<>(java.util.Map.of("APP_NAME", app.get("name").getAsString(),
                        "APP_DESCRIPTION", app.get("name").getAsString(), "APP_DEVELOPER", app.get("name").getAsString(),
                        "APP_SCOPES", scopes)));
            }
        return reply;
    }

    /** The requesting app's url, the app link's redirect_uri. */
    static String requester(String link) {
        String query = URI.create(link).getQuery();
        for (String parameter : query == null ? new String[0] : query.split("&"))
            if (parameter.startsWith("redirect_uri="))
                return parameter.substring("redirect_uri=".length());
        return null;
    }
}
