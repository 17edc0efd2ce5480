// Part of the stand-in bank server (see bankserver.BankServer): the accounts of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Currency;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * EmpresaPosicionCuentas: the accounts of the contract ID_CLIENTE_CONTRATO, which must be one of the
 * session user's, in ITEMS with their count in TOTAL. NUM_RESPUESTAS items a page; ID_PAGINACION, in
 * the request and the reply, is the index where the next page starts (absent on the last page).
 */
public class EmpresaPosicionCuentas implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible",
                    "El contrato indicado no está asociado a su usuario.");
        Vector<Object> items = new Vector<>();
        for (JsonElement a : contract.getAsJsonArray("accounts"))
            items.add(account(a.getAsJsonObject(), items.size()));
        int from = params.containsKey("ID_PAGINACION") ? Integer.parseInt((String) params.get("ID_PAGINACION")) : 0;
        int to = params.containsKey("NUM_RESPUESTAS")
                ? Math.min(items.size(), from + Integer.parseInt((String) params.get("NUM_RESPUESTAS"))) : items.size();
        Hashtable<String, Object> reply = Bank.ok("TOTAL", items.size(), "ITEMS", new Vector<>(items.subList(from, to)));
        if (to < items.size())
            reply.put("ID_PAGINACION", String.valueOf(to));
        return reply;
    }

    static JsonObject contract(Bank bank, Bank.Session session, String id) {
        for (JsonElement c : session.user.getAsJsonArray("contracts"))
            if (c.getAsString().equals(id))
                for (JsonElement k : bank.data().getAsJsonArray("contracts"))
                    if (k.getAsJsonObject().get("id").getAsString().equals(id))
                        return k.getAsJsonObject();
        return null;
    }

    private static Hashtable<String, Object> account(JsonObject account, int order) {
        String iban = account.get("iban").getAsString();
        String currency = account.get("currency").getAsString();
        double balance = account.get("balance").getAsDouble();
        double limit = account.has("limit") ? account.get("limit").getAsDouble() : 0;
        double blocked = account.has("blocked") ? account.get("blocked").getAsDouble() : 0;
        Vector<Object> operations = new Vector<>();
        operations.add("CONSULTA_MOVIMIENTOS");
        operations.add("TRANSFERENCIAS");
        operations.add("TRASPASOS");
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("API_ID", iban);
        item.put("IBAN", iban);
        item.put("ALIAS", account.get("alias").getAsString());
        item.put("TIPO_CUENTA", account.has("limit") ? "CREDITO" : "AHORRO");
        item.put("SALDO_TOTAL", balance(balance, currency));
        item.put("SALDO_DISPONIBLE", balance(balance + limit - blocked, currency));
        item.put("SALDO_BLOQUEADO", balance(blocked, currency));
        if (account.has("limit"))
            item.put("SALDO_LIMITE", balance(limit, currency));
        item.put("MONEDA", currency);
        item.put("DESCRIPCION", account.get("alias").getAsString());
        item.put("NUC", Long.parseLong(iban.substring(iban.length() - 10)));
        item.put("ORDEN", order);
        item.put("DESTINO_TRASPASO", "S");
        item.put("OPERACIONES_DISPONIBLES", operations);
        return item;
    }

    static Hashtable<String, Object> balance(double amount, String currency) {
        Hashtable<String, Object> balance = new Hashtable<>();
        balance.put("IMPORTE", String.format(Locale.ROOT, "%.2f", amount));
        balance.put("IMPORTE_CENTIMOS", Math.round(amount * 100));
        balance.put("MONEDA", currency);
        balance.put("CODIGO_MONEDA", currency);
        return balance;
    }
}
