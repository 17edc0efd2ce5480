// Part of the stand-in bank server (see bankserver.BankServer): the alert settings of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * AlertasConsultaEstado: the alerts of contract ID_CLIENTE_CONTRATO (the user's first when empty):
 * DATOS_BASICOS and DATOS_FACTURACION always, DATOS_CONTRATO while it has an alerts contract, and
 * DATOS_ALERTAS, each alert type with ON "S"/"N" as the data holds it.
 */
public class AlertasConsultaEstado implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = FirmaDiferidaConsultaSolicitudes.contract(bank, session, params);
        if (contract == null || !contract.has("alerts"))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Avisos no disponibles", "Su contrato no admite avisos.");
        JsonObject alerts = contract.getAsJsonObject("alerts");
        Hashtable<String, Object> reply = Bank.ok(
                "DATOS_BASICOS", FirmaDiferidaConsultaSolicitudes.row("CARRUSEL", "1", "IMPORTE_MIN", "0", "IMPORTE_MAX", "3000", "IMPORTE_STEP", "50"),
                "DATOS_FACTURACION", FirmaDiferidaConsultaSolicitudes.row("PREMIUM", "N", "AVISO_TIPO_TARIFA", "", "COMISION_ESTANDAR_SMS", "0,15",
                        "IMPORTE_NETO_COMISION", "0,15", "PORCENTAJE_BONIFICACION_CLIENTE", "0", "TIPO_EXENCION", "", "NUC_CONTRATO_ALERTAS", nuc(alerts)),
                "DATOS_ALERTAS", alertas(alerts));
        if (alerts.has("contract"))
            reply.put("DATOS_CONTRATO", datosContrato(alerts));
        return reply;
    }

    static String nuc(JsonObject alerts) {
        return alerts.has("contract") ? alerts.get("contract").getAsString() : "";
    }

    static Vector<Hashtable<String, Object>> alertas(JsonObject alerts) {
        Vector<Hashtable<String, Object>> list = new Vector<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : alerts.getAsJsonObject("on").entrySet())
            list.add(FirmaDiferidaConsultaSolicitudes.row("TIPO", e.getKey(), "IMPORTE", "0", "MONEDA", "EUR", "ON", e.getValue().getAsBoolean() ? "S" : "N"));
        return list;
    }

    static Hashtable<String, Object> datosContrato(JsonObject alerts) {
        return FirmaDiferidaConsultaSolicitudes.row("NUC_CONTRATO_ALERTAS", nuc(alerts), "NUC_CUENTA_CARGO", alerts.get("account").getAsString(),
                "IBAN", alerts.get("account").getAsString(), "MOVIL", "", "EMAIL", "", "TIPO_EMAIL", "", "HORA_SMS_DESDE", "", "HORA_SMS_HASTA", "",
                "TIENE_MAILBOX", "S");
    }
}
