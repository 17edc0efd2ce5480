// Part of the stand-in bank server (see bankserver.BankServer): the signature box's pending operations.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;
import java.util.function.Function;

/**
 * EmpresaBuzonFirma: one page of the operations of contract ID_CONTRATO (one of the session user's)
 * awaiting signatures, its data's "pending" list. Each operation needs "signaturesNeeded" signatures
 * and has "signatures" of them; "signedBy" names their signers (name, date). A page holds
 * NUM_RESPUESTAS items (10 if not given) from ID_PAGINACION (the index of its first item), which
 * comes back while items remain. The helpers here serve the other signature-box commands too.
 */
public class EmpresaBuzonFirma implements Command {

    static final DateTimeFormatter DATA_DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    static final DateTimeFormatter REPLY_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = contract(bank, session, params);
        if (contract == null)
            return noContract();
        String me = session.user.get("name").getAsString();
        return page(contract, "pending", params, "LISTA_OPERACIONES", op -> {
            boolean signedByMe = signedBy(op, me);
            Hashtable<String, Object> actions = new Hashtable<>();
            actions.put("FIRMAR", signedByMe ? "N" : "S");
            actions.put("CANCELAR", "S");
            actions.put("DISPONIBLE", "S");
            Hashtable<String, Object> item = new Hashtable<>();
            item.put("TIPO_OPERACION", op.get("type").getAsString());
            item.put("TITULO_OPERACION", op.get("description").getAsString());
            item.put("FECHA_CREACION", replyDate(op.get("date").getAsString()));
            item.put("IMPORTE_OPERACION", balance(op));
            item.put("ACCIONES_DISPONIBLES", actions);
            item.put("NUM_FIRMAS_PENDIENTES", String.valueOf(missing(op)));
            item.put("FIRMADA_POR_MI", signedByMe ? "S" : "N");
            item.put("URI_RECURSO", uri(op));
            item.put("ID_UNICO_OPERACION", op.get("id").getAsString());
            item.put("ID_BUZON", op.get("id").getAsString());
            item.put("ES_HISTORICO", "N");
            return item;
        });
    }

    /** The page of list `name` of the contract, each item built by `item`, under key `key`. */
    static Hashtable<String, Object> page(JsonObject contract, String name, Hashtable<String, Object> params,
            String key, Function<JsonObject, Hashtable<String, Object>> item) {
        JsonArray ops = contract.has(name) ? contract.getAsJsonArray(name) : new JsonArray();
        int from = params.containsKey("ID_PAGINACION") ? Integer.parseInt((String) params.get("ID_PAGINACION")) : 0;
        int size = params.containsKey("NUM_RESPUESTAS") ? Integer.parseInt((String) params.get("NUM_RESPUESTAS")) : 10;
        Vector<Hashtable<String, Object>> items = new Vector<>();
        for (int i = from; i < Math.min(from + size, ops.size()); i++)
            items.add(item.apply(ops.get(i).getAsJsonObject()));
        Hashtable<String, Object> reply = Bank.ok(key, items);
        if (from + size < ops.size())
            reply.put("ID_PAGINACION", String.valueOf(from + size));
        return reply;
    }

    /** The contract ID_CONTRATO (else ID_CLIENTE_CONTRATO) if the session's user holds it; else null. */
    static JsonObject contract(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        Object id = params.containsKey("ID_CONTRATO") ? params.get("ID_CONTRATO") : params.get("ID_CLIENTE_CONTRATO");
        return EmpresaPosicionCuentas.contract(bank, session, (String) id);
    }

    static Hashtable<String, Object> noContract() {
        return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible",
                "El contrato indicado no está asociado a su usuario.");
    }

    /** The operation ID_BUZON of the contract's list `name`, or null. */
    static JsonObject find(JsonObject contract, String name, Object mailboxId) {
        if (contract.has(name))
            for (JsonElement op : contract.getAsJsonArray(name))
                if (op.getAsJsonObject().get("id").getAsString().equals(mailboxId))
                    return op.getAsJsonObject();
        return null;
    }

    static JsonArray signers(JsonObject op) {
        if (!op.has("signedBy"))
            op.add("signedBy", new JsonArray());
        return op.getAsJsonArray("signedBy");
    }

    static boolean signedBy(JsonObject op, String name) {
        for (JsonElement s : signers(op))
            if (s.getAsJsonObject().get("name").getAsString().equals(name))
                return true;
        return false;
    }

    static int missing(JsonObject op) {
        return Math.max(0, op.get("signaturesNeeded").getAsInt() - op.get("signatures").getAsInt());
    }

    static String uri(JsonObject op) {
        return "/firmas/" + op.get("id").getAsString();
    }

    static String replyDate(String dataDate) {
        return LocalDate.parse(dataDate, DATA_DATE).format(REPLY_DATE);
    }

    /** An amount in the contract's currency (EUR), as IMPORTE_OPERACION. */
    static Hashtable<String, Object> balance(JsonObject op) {
        Hashtable<String, Object> balance = new Hashtable<>();
        balance.put("IMPORTE", String.format(Locale.ROOT, "%.2f", op.get("amount").getAsDouble()));
        balance.put("IMPORTE_CENTIMOS", String.valueOf(op.get("amount").getAsBigDecimal().movePointRight(2).longValue()));
        balance.put("MONEDA", "EUR");
        balance.put("CODIGO_MONEDA", "EUR");
        return balance;
    }

    /** An item of the signed and cancelled lists (ITEMS). */
    static Hashtable<String, Object> historic(JsonObject op) {
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("API_ID", op.get("id").getAsString());
        item.put("TIPO", op.get("type").getAsString());
        item.put("DESCRIPCION", op.get("description").getAsString());
        item.put("FECHA_CREACION", replyDate(op.get("date").getAsString()));
        item.put("IMPORTE_OPERACION", balance(op));
        item.put("FIRMAS_PENDIENTES", String.valueOf(missing(op)));
        item.put("URI_RECURSO", uri(op));
        item.put("ES_HISTORICO", "S");
        return item;
    }
}
