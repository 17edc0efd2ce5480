// Part of the stand-in bank server (see bankserver.BankServer): the investments of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * EmpresaPosicionInversiones: one page of the investments of contract ID_CLIENTE_CONTRATO (the
 * contract's id), which must be one of the session user's. A page holds NUM_RESPUESTAS items (10 if
 * not given) from ID_PAGINACION (the index of its first item); ID_PAGINACION comes back while items
 * remain. TIPO is the data's type in capitals without accents (FONDO, VALOR, DEPOSITO); amounts
 * carry the ISO letter code in both MONEDA and CODIGO_MONEDA (the item shows CODIGO_MONEDA).
 */
public class EmpresaPosicionInversiones implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible",
                    "El contrato indicado no está asociado a su usuario.");
        JsonArray investments = contract.getAsJsonArray("investments");
        int from = params.containsKey("ID_PAGINACION") ? Integer.parseInt((String) params.get("ID_PAGINACION")) : 0;
        int size = params.containsKey("NUM_RESPUESTAS") ? Integer.parseInt((String) params.get("NUM_RESPUESTAS")) : 10;
        Vector<Hashtable<String, Object>> items = new Vector<>();
        for (int i = from; i < Math.min(from + size, investments.size()); i++)
            items.add(item(investments.get(i).getAsJsonObject(), i));
        Hashtable<String, Object> reply = Bank.ok("TOTAL", investments.size(), "ITEMS", items);
        if (from + size < investments.size())
            reply.put("ID_PAGINACION", String.valueOf(from + size));
        return reply;
    }

    private static Hashtable<String, Object> item(JsonObject investment, int order) {
        String type = investment.get("type").getAsString();
        String currency = investment.get("currency").getAsString();
        String id = investment.get("id").getAsString();
        Hashtable<String, Object> balance = new Hashtable<>();
        balance.put("IMPORTE", String.format(Locale.ROOT, "%.2f", investment.get("value").getAsDouble()));
        balance.put("IMPORTE_CENTIMOS", investment.get("value").getAsBigDecimal().movePointRight(2).longValue());
        balance.put("MONEDA", currency);
        balance.put("CODIGO_MONEDA", currency);
        Vector<String> operations = new Vector<>();
        operations.add("CONSULTA_MOVIMIENTOS");
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("API_ID", id);
        item.put("TIPO", Normalizer.normalize(type, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase());
        item.put("CODIGO", investment.get("code").getAsString());
        item.put("ALIAS", investment.get("name").getAsString());
        item.put("SALDO_TOTAL", balance);
        item.put("MONEDA", currency);
        item.put("DESCRIPCION", type);
        item.put("NUC", Long.parseLong(id.replaceAll("\\D", "")));
        item.put("ORDEN", order);
        item.put("OPERACIONES_DISPONIBLES", operations);
        return item;
    }
}
