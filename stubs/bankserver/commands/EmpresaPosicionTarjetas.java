// Part of the stand-in bank server (see bankserver.BankServer): the cards of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * EmpresaPosicionTarjetas: one page of the cards of contract ID_CLIENTE_CONTRATO, which must be one
 * of the session user's. A page holds NUM_RESPUESTAS items (10 if not given) from ID_PAGINACION (the
 * index of its first item); ID_PAGINACION comes back while items remain. API_ID is the card number;
 * TIPO comes from the data's type (credit, debit, prepaid); a blocked card is BLOQUEADA and can be
 * neither activated nor switched; a card with "on": false is APAGADA. Drawn = limit - available.
 * The operation limits (ATM, online, shops) come from the card's "limits", each capped by its limit.
 */
public class EmpresaPosicionTarjetas implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible",
                    "El contrato indicado no está asociado a su usuario.");
        JsonArray cards = contract.getAsJsonArray("cards");
        String page = (String) params.get("ID_PAGINACION");
        String size = (String) params.get("NUM_RESPUESTAS");
        int from = page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
        int count = size == null || size.isEmpty() ? 10 : Integer.parseInt(size);
        Vector<Object> items = new Vector<>();
        for (int i = from; i < Math.min(from + count, cards.size()); i++)
            items.add(card(cards.get(i).getAsJsonObject(), i));
        Hashtable<String, Object> reply = Bank.ok("TOTAL", cards.size(), "ITEMS", items);
        if (from + count < cards.size())
            reply.put("ID_PAGINACION", String.valueOf(from + count));
        return reply;
    }

    static JsonObject find(Bank bank, Bank.Session session, Hashtable<String, Object> params, String idKey) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract != null)
            for (com.google.gson.JsonElement c : contract.getAsJsonArray("cards"))
                if (c.getAsJsonObject().get("number").getAsString().equals(params.get(idKey)))
                    return c.getAsJsonObject();
        return null;
    }

    private static Hashtable<String, Object> card(JsonObject card, int order) {
        String number = card.get("number").getAsString();
        String currency = card.has("currency") ? card.get("currency").getAsString() : "EUR";
        double limit = card.get("limit").getAsDouble();
        double available = card.get("available").getAsDouble();
        boolean blocked = card.get("blocked").getAsBoolean();
        boolean on = !card.has("on") || card.get("on").getAsBoolean();
        String type = card.get("type").getAsString();
        String tipo = type.equals("credit") ? "CREDITO" : type.equals("debit") ? "DEBITO" : "PREPAGO";
        String estado = blocked ? "BLOQUEADA" : on ? "ACTIVA" : "APAGADA";
        JsonObject limits = card.has("limits") ? card.getAsJsonObject("limits") : new JsonObject();
        Hashtable<String, Object> operationsLimit = new Hashtable<>();
        String[][] kinds = {{"CAJEROS", "atm"}, {"INTERNET", "online"}, {"COMERCIOS", "shops"}};
        for (String[] k : kinds) {
            operationsLimit.put("LIMITE_" + k[0], balance(limits.has(k[1]) ? Math.min(limit, limits.get(k[1]).getAsDouble()) : limit, currency));
            operationsLimit.put("MAX_" + k[0], balance(limit, currency));
        }
        Vector<Object> operations = new Vector<>();
        operations.add("CONSULTA_MOVIMIENTOS");
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("API_ID", number);
        item.put("PAN", number);
        item.put("ALIAS", card.get("holder").getAsString());
        item.put("FECHA_CADUCIDAD", card.get("expiry").getAsString());
        item.put("LIMITE_CREDITO", balance(limit, currency));
        item.put("SALDO_DISPUESTO", balance(limit - available, currency));
        item.put("SALDO_DISPONIBLE", balance(available, currency));
        item.put("SALDO_VENCIDO", balance(0, currency));
        item.put("LIMITE_OPERACIONES", operationsLimit);
        item.put("MONEDA", currency);
        item.put("TIPO", tipo);
        item.put("ESTADO", estado);
        item.put("SITUACION", on ? "ENCENDIDA" : "APAGADA");
        item.put("DESCRIPCION", "Tarjeta " + number.substring(number.length() - 4));
        item.put("DESCRIPCION_TIPO", tipo.charAt(0) + tipo.substring(1).toLowerCase(Locale.ROOT));
        item.put("DESCRIPCION_ESTADO", estado.charAt(0) + estado.substring(1).toLowerCase(Locale.ROOT));
        item.put("ACTIVAR", blocked ? "N" : "S");
        item.put("ENCENDER", blocked ? "N" : "S");
        item.put("NUC", Long.parseLong(number.substring(number.length() - 10)));
        item.put("ORDEN", order);
        item.put("DESTINO_TRASPASO", "N");
        item.put("OPERACIONES_DISPONIBLES", operations);
        return item;
    }

    /** Amounts as the cards service writes them: text "1.234,56" and cents as text. */
    static Hashtable<String, Object> balance(double amount, String currency) {
        DecimalFormat text = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("es", "ES")));
        text.setGroupingSize(3);
        Hashtable<String, Object> balance = new Hashtable<>();
        balance.put("IMPORTE", text.format(amount));
        balance.put("IMPORTE_CENTIMOS", String.valueOf(Math.round(amount * 100)));
        balance.put("MONEDA", currency);
        balance.put("CODIGO_MONEDA", currency);
        return balance;
    }
}
