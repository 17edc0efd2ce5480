// Part of the stand-in bank server (see bankserver.BankServer): the mailbox of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * BuzonConsulta: one page (PAGINA, from 1; 10 messages) of the mailbox of contract
 * ID_CLIENTE_CONTRATO (any of the user's contracts when empty), newest first, filtered by TEXTO (in
 * title or text, case and accents aside) and FECHA_INICIO / FECHA_FIN (yyyy-MM-dd'T'HH:mm:ss'Z',
 * days inclusive; messages are dated so too). MSG_NO_LEIDOS counts the unread messages of the whole mailbox; HAY_MAS "S" while
 * pages remain.
 */
public class BuzonConsulta implements Command {

    static final int PAGE = 10;

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        String text = params.containsKey("TEXTO") ? plain((String) params.get("TEXTO")) : null;
        String from = day((String) params.get("FECHA_INICIO"));
        String to = day((String) params.get("FECHA_FIN"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : messages(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"))) {
            String date = m.get("date").getAsString();
            if (text != null && !plain(m.get("title").getAsString() + " " + m.get("text").getAsString()).contains(text)
                    || from != null && date.compareTo(from) < 0 || to != null && date.compareTo(to) > 0)
                continue;
            found.add(m);
        }
        found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        int page = params.containsKey("PAGINA") ? Integer.parseInt((String) params.get("PAGINA")) : 1;
        Vector<Hashtable<String, Object>> items = new Vector<>();
        for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, found.size()); i++)
            items.add(item(found.get(i)));
        return Bank.ok("MSG_NO_LEIDOS", String.valueOf(unread(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"))),
                "HAY_MAS", page * PAGE < found.size() ? "S" : "N", "PAGINA", String.valueOf(page), "ITEMS", items);
    }

    /**
     * The messages of the contract id, or of all the user's contracts when id is null or empty.
     */
    static List<JsonObject> messages(Bank bank, Bank.Session session, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : bank.data().getAsJsonArray("mailbox")) {
            String contract = e.getAsJsonObject().get("contract").getAsString();
            if (id == null || id.isEmpty() ? EmpresaPosicionCuentas.contract(bank, session, contract) != null
                    : contract.equals(id) && EmpresaPosicionCuentas.contract(bank, session, id) != null)
                list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject message(Bank bank, Bank.Session session, String contract, String id) {
        for (JsonObject m : messages(bank, session, contract))
            if (m.get("id").getAsString().equals(id))
                return m;
        return null;
    }

    static int unread(Bank bank, Bank.Session session, String contract) {
        int n = 0;
        for (JsonObject m : messages(bank, session, contract))
            if (!m.get("read").getAsBoolean())
                n++;
        return n;
    }

    private static Hashtable<String, Object> item(JsonObject m) {
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("API_ID", m.get("id").getAsString());
        item.put("HASH", m.get("msgIndexId").getAsString());
        item.put("TITULO", m.get("title").getAsString());
        item.put("TEXTO", m.get("text").getAsString());
        item.put("FECHA", m.get("date").getAsString());
        item.put("LEIDO", m.get("read").getAsBoolean() ? "S" : "N");
        item.put("ADJUNTO", m.has("attachment") ? "S" : "N");
        return item;
    }

    private static String day(String date) {
        return date == null || date.length() < 10 ? null : date.substring(0, 10);
    }

    static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
