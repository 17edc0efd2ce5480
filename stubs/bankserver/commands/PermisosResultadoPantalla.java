// Part of the stand-in bank server (see bankserver.BankServer): the user's answer to a permission
// reminder screen.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Set;

/**
 * PermisosResultadoPantalla: records RESULTADO_ACCION (CONFIGURAR, NO_MOSTRAR_MAS, EN_OTRO_MOMENTO)
 * for PERMISO (NOTIFICACIONES, BIOMETRIA, CAMARA, LOCALIZACION) on the device TERMINAL_ID, in the
 * session user's "permissionChoices" (device -> permission -> answer). Other values are refused.
 */
public class PermisosResultadoPantalla implements Command {

    private static final Set<String> ACTIONS = Set.of("CONFIGURAR", "NO_MOSTRAR_MAS", "EN_OTRO_MOMENTO");
    private static final Set<String> PERMISSIONS = Set.of("NOTIFICACIONES", "BIOMETRIA", "CAMARA", "LOCALIZACION");

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        Object action = params.get("RESULTADO_ACCION");
        Object permission = params.get("PERMISO");
        Object device = params.get("TERMINAL_ID");
        if (!ACTIONS.contains(action) || !PERMISSIONS.contains(permission)
                || !(device instanceof String) || ((String) device).isEmpty())
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Datos no válidos",
                    "No se ha podido guardar su elección. Inténtelo de nuevo.");
        if (!session.user.has("permissionChoices"))
            session.user.add("permissionChoices", new JsonObject());
        JsonObject devices = session.user.getAsJsonObject("permissionChoices");
        if (!devices.has((String) device))
            devices.add((String) device, new JsonObject());
        devices.getAsJsonObject((String) device).addProperty((String) permission, (String) action);
        return Bank.ok();
    }
}
