// Part of the stand-in bank server (see bankserver.BankServer): the device-risk evaluation the app
// reports after a security check.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * EvaluacionRiesgo: records RESULTADO_EVALUACION (OK or KO) of COMANDO_EVALUADO for the event
 * TALRATIA_PINPOINT_EVENT_ID and ACTIVITY in the session user's "riskEvaluations" list. Other
 * results or a missing event id are refused.
 */
public class EvaluacionRiesgo implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        Object result = params.get("RESULTADO_EVALUACION");
        Object event = params.get("TALRATIA_PINPOINT_EVENT_ID");
        if (!"OK".equals(result) && !"KO".equals(result) || !(event instanceof String) || ((String) event).isEmpty())
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Datos no válidos", "No se ha podido registrar la evaluación.");
        if (!session.user.has("riskEvaluations"))
            session.user.add("riskEvaluations", new JsonArray());
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("event", (String) event);
        evaluation.addProperty("result", (String) result);
        evaluation.addProperty("command", String.valueOf(params.get("COMANDO_EVALUADO")));
        evaluation.addProperty("activity", String.valueOf(params.get("ACTIVITY")));
        session.user.getAsJsonArray("riskEvaluations").add(evaluation);
        return Bank.ok();
    }
}
