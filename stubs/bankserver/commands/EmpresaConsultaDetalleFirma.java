// Part of the stand-in bank server (see bankserver.BankServer): the detail of a signature-box operation.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaConsultaDetalleFirma: the operation ID_BUZON of contract ID_CLIENTE_CONTRATO, looked up in
 * its pending list, or in its signed and cancelled lists when ES_HISTORICO is S. The signers are
 * those who signed (FECHA dd-MM-yyyy) and, while the operation is pending and the session's user
 * has not signed it, that user with an empty FECHA.
 */
public class EmpresaConsultaDetalleFirma implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaBuzonFirma.contract(bank, session, params);
        if (contract == null)
            return EmpresaBuzonFirma.noContract();
        Object id = params.get("ID_BUZON");
        boolean historic = "S".equals(params.get("ES_HISTORICO"));
        JsonObject op = historic ? EmpresaBuzonFirma.find(contract, "signed", id) : EmpresaBuzonFirma.find(contract, "pending", id);
        if (op == null && historic)
            op = EmpresaBuzonFirma.find(contract, "cancelled", id);
        if (op == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Operación no disponible",
                    "La operación indicada no está en el buzón de firmas.");
        Vector<Hashtable<String, Object>> signers = new Vector<>();
        for (JsonElement s : EmpresaBuzonFirma.signers(op))
            signers.add(signer(s.getAsJsonObject().get("name").getAsString(),
                    EmpresaBuzonFirma.replyDate(s.getAsJsonObject().get("date").getAsString())));
        String me = session.user.get("name").getAsString();
        if (!historic && !EmpresaBuzonFirma.signedBy(op, me))
            signers.add(signer(me, ""));
        Vector<String> expression = new Vector<>();
        expression.add(op.get("signaturesNeeded").getAsInt() + " firmas necesarias");
        Hashtable<String, Object> data = new Hashtable<>();
        data.put("NOMBRE_OPERACION", op.get("type").getAsString());
        data.put("DESCRIPCION", op.get("description").getAsString());
        data.put("TEXTO_EXPRESION", expression);
        data.put("LISTA_REGISTROS_FIRMANTES", signers);
        Vector<Hashtable<String, Object>> expressions = new Vector<>();
        expressions.add(data);
        return Bank.ok("CUENTA_ORIGEN", op.get("account").getAsString(), "FORMATO_CUENTA_ORIGEN", "IBAN",
                "IMPORTE_OPERACION", EmpresaBuzonFirma.balance(op), "CONCEPTO_OPERACION", op.get("description").getAsString(),
                "LISTA_DATOS_EXPRESION", expressions, "LISTA_REGISTROS_FIRMANTES", signers);
    }

    private static Hashtable<String, Object> signer(String name, String date) {
        Hashtable<String, Object> signer = new Hashtable<>();
        signer.put("NOMBRE_APELLIDOS", name);
        signer.put("FECHA", date);
        return signer;
    }
}
