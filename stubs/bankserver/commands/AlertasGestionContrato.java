// Part of the stand-in bank server (see bankserver.BankServer): creates, changes or cancels an alerts contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * AlertasGestionContrato: CODIGOOPERACION ALTACONTRATO opens the alerts contract of contract
 * ID_CLIENTE_CONTRATO (the user's first when empty) charged to DATOS_CONTRATO.IBAN, one of its
 * accounts; MODIFICACIONCONTRATO changes it and BAJACONTRATO cancels it (every alert off). Each
 * DATOS_ALERTAS entry {TIPO, ON} sets that alert. The reply's DATOS_CONTRATO is the contract as
 * left.
 */
public class AlertasGestionContrato implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject contract = FirmaDiferidaConsultaSolicitudes.contract(bank, session, params);
        if (contract == null || !contract.has("alerts"))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Avisos no disponibles", "Su contrato no admite avisos.");
        JsonObject alerts = contract.getAsJsonObject("alerts");
        Hashtable<?, ?> datos = (Hashtable<?, ?>) params.getOrDefault("DATOS_CONTRATO", new Hashtable<>());
        String operacion = (String) params.get("CODIGOOPERACION");
        if ("ALTACONTRATO".equals(operacion)) {
            if (alerts.has("contract"))
                return Bank.error("BUSINESS_ACTION", "Avisos ya contratados", "Ya tiene un contrato de avisos.");
            String iban = (String) datos.get("IBAN");
            if (FirmaDiferidaConsultaSolicitudes.find(contract, "accounts", "iban", iban) == null)
                return Bank.error("BUSINESS_ACTION", "Cuenta no válida", "Elija una cuenta de cargo de su contrato.");
            alerts.addProperty("contract", "AL" + contract.get("id").getAsString());
            alerts.addProperty("account", iban);
        } else if ("MODIFICACIONCONTRATO".equals(operacion) || "BAJACONTRATO".equals(operacion)) {
            if (!alerts.has("contract") || !alerts.get("contract").getAsString().equals(datos.get("NUC_CONTRATO_ALERTAS")))
                return Bank.error("BUSINESS_ACTION", "Contrato no encontrado", "No tiene un contrato de avisos.");
        } else {
            return Bank.error("BUSINESS_ACTION", "Operación no válida", "Operación de avisos desconocida.");
        }
        JsonObject on = alerts.getAsJsonObject("on");
        for (Object o : (Vector<?>) params.getOrDefault("DATOS_ALERTAS", new Vector<>())) {
            Hashtable<?, ?> alerta = (Hashtable<?, ?>) o;
            if (on.has((String) alerta.get("TIPO")))
                on.addProperty((String) alerta.get("TIPO"), "S".equals(alerta.get("ON")));
        }
        Hashtable<String, Object> datosContrato = AlertasConsultaEstado.datosContrato(alerts);
        if ("BAJACONTRATO".equals(operacion)) {
            for (String tipo : on.keySet())
                on.addProperty(tipo, false);
            alerts.remove("contract");
        }
        bank.save();
        return Bank.ok("DATOS_CONTRATO", datosContrato);
    }
}
