// Part of the stand-in bank server (see bankserver.BankServer): the financing of a contract.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaPosicionFinanciacion: one page of the loans and guarantees ("loans") of contract
 * ID_CLIENTE_CONTRATO, which must be one of the session user's. A page holds NUM_RESPUESTAS items
 * (10 if not given) from ID_PAGINACION (the index of its first item); ID_PAGINACION comes back while
 * items remain. A loan (PRESTAMO) has its initial amount as SALDO_CONCEDIDO and what is left as
 * SALDO_PENDIENTE; a guarantee (AVAL, data type "Aval") its amount as SALDO_PRINCIPAL and what is
 * drawn as SALDO_DISPUESTO; a guarantee line (LINEA_AVAL) what is left as SALDO_DISPONIBLE.
 */
public class EmpresaPosicionFinanciacion implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible",
                    "El contrato indicado no está asociado a su usuario.");
        JsonArray loans = contract.getAsJsonArray("loans");
        String page = (String) params.get("ID_PAGINACION");
        String size = (String) params.get("NUM_RESPUESTAS");
        int from = page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
        int count = size == null || size.isEmpty() ? 10 : Integer.parseInt(size);
        Vector<Object> items = new Vector<>();
        for (int i = from; i < Math.min(from + count, loans.size()); i++)
            items.add(item(loans.get(i).getAsJsonObject(), i));
        Hashtable<String, Object> reply = Bank.ok("TOTAL", loans.size(), "ITEMS", items);
        if (from + count < loans.size())
            reply.put("ID_PAGINACION", String.valueOf(from + count));
        return reply;
    }

    private static Hashtable<String, Object> item(JsonObject loan, int order) {
        String id = loan.get("id").getAsString();
        String currency = loan.has("currency") ? loan.get("currency").getAsString() : "EUR";
        String type = loan.get("type").getAsString();
        String tipo = type.equals("Aval") ? "AVAL" : type.equals("Línea de avales") ? "LINEA_AVAL" : "PRESTAMO";
        double initial = loan.get("initial").getAsDouble();
        double pending = loan.get("pending").getAsDouble();
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("API_ID", id);
        item.put("TIPO", tipo);
        item.put("NUMERO", id);
        item.put("ALIAS", type + " " + id);
        if (tipo.equals("PRESTAMO")) {
            item.put("SALDO_CONCEDIDO", EmpresaPosicionCuentas.balance(initial, currency));
            item.put("SALDO_PENDIENTE", EmpresaPosicionCuentas.balance(pending, currency));
        } else if (tipo.equals("AVAL")) {
            item.put("SALDO_PRINCIPAL", EmpresaPosicionCuentas.balance(initial, currency));
            item.put("SALDO_DISPUESTO", EmpresaPosicionCuentas.balance(initial - pending, currency));
        } else {
            item.put("SALDO_DISPONIBLE", EmpresaPosicionCuentas.balance(pending, currency));
        }
        item.put("MONEDA", currency);
        item.put("DESCRIPCION", type);
        item.put("NUC", Long.parseLong(id.replaceAll("\\D", "")));
        item.put("ORDEN", order);
        item.put("OPERACIONES_DISPONIBLES", new Vector<String>());
        item.put("DESTINO_TRASPASO", "N");
        return item;
    }
}
