// Part of the stand-in bank server (see bankserver.BankServer): the movements of one account.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaConsultaMovimientosCuenta: the movements of account ID_PRODUCTO (its API_ID, the IBAN) of
 * contract ID_CLIENTE_CONTRATO, newest first. TIPO_BUSQUEDA MOVIMIENTOS_POR_FECHA keeps those from
 * FECHA_INICIO to FECHA_FIN (dd-MM-yyyy, both included, either may be absent); ULTIMOS_MOVIMIENTOS
 * keeps all. Balances run back from the account's balance. NUM_ELEMENTOS_PAGINA items a page;
 * ID_PAGINACION is the index where the next page starts (absent on the last page).
 */
public class EmpresaConsultaMovimientosCuenta implements Command {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        JsonObject account = null;
        if (contract != null)
            for (JsonElement a : contract.getAsJsonArray("accounts"))
                if (a.getAsJsonObject().get("iban").getAsString().equals(params.get("ID_PRODUCTO")))
                    account = a.getAsJsonObject();
        if (account == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Cuenta no disponible",
                    "La cuenta indicada no pertenece a este contrato.");
        boolean byDate = "MOVIMIENTOS_POR_FECHA".equals(params.get("TIPO_BUSQUEDA"));
        LocalDate start = byDate && params.containsKey("FECHA_INICIO") ? LocalDate.parse((String) params.get("FECHA_INICIO"), DAY) : null;
        LocalDate end = byDate && params.containsKey("FECHA_FIN") ? LocalDate.parse((String) params.get("FECHA_FIN"), DAY) : null;

        String currency = account.get("currency").getAsString();
        JsonArray movements = account.getAsJsonArray("movements");
        Vector<Object> items = new Vector<>();
        double after = account.get("balance").getAsDouble();
        for (int i = movements.size() - 1; i >= 0; i--) {
            JsonObject m = movements.get(i).getAsJsonObject();
            double amount = m.get("amount").getAsDouble();
            LocalDate date = LocalDate.parse(m.get("date").getAsString());
            if ((start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end)))
                items.add(movement(account, contract, m, i, i == movements.size() - 1, after - amount, after, currency));
            after -= amount;
        }
        int from = params.containsKey("ID_PAGINACION") ? Integer.parseInt((String) params.get("ID_PAGINACION")) : 0;
        int to = params.containsKey("NUM_ELEMENTOS_PAGINA")
                ? Math.min(items.size(), from + Integer.parseInt((String) params.get("NUM_ELEMENTOS_PAGINA"))) : items.size();
        Hashtable<String, Object> reply = Bank.ok("ITEMS", new Vector<>(items.subList(from, to)));
        if (to < items.size())
            reply.put("ID_PAGINACION", String.valueOf(to));
        return reply;
    }

    private static Hashtable<String, Object> movement(JsonObject account, JsonObject contract, JsonObject m, int index,
                                                      boolean last, double before, double after, String currency) {
        String iban = account.get("iban").getAsString();
        double amount = m.get("amount").getAsDouble();
        LocalDate date = LocalDate.parse(m.get("date").getAsString());
        String concept = m.get("concept").getAsString();
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("IBAN", iban);
        item.put("SALDO_ANTERIOR", EmpresaPosicionCuentas.balance(before, currency));
        item.put("FECHA_MOVIMIENTO", m.get("date").getAsString() + "T09.00.00.000000");
        item.put("FECHA_VALOR", DAY.format(date));
        item.put("FECHA_CONTABLE", DAY.format(date));
        item.put("DESCRIPCION", concept);
        item.put("IMPORTE_MOVIMIENTO", EmpresaPosicionCuentas.balance(amount, currency));
        item.put("MONEDA", currency);
        item.put("SALDO_POSTERIOR", EmpresaPosicionCuentas.balance(after, currency));
        item.put("SALDO_ARRASTRADO", EmpresaPosicionCuentas.balance(after, currency));
        item.put("ULTIMO_MOVIMIENTO", last ? "S" : "N");
        item.put("COD_TIPO_MOVIMIENTO", m.has("type") ? m.get("type").getAsString() : "");
        item.put("DESCRIPCION_TIPO_MOVIMIENTO", amount < 0 ? "Cargo" : "Abono");
        item.put("NUM_MOVIMIENTO_UNICO", iban.substring(iban.length() - 10) + "-" + index);
        item.put("ID_CLIENTE", contract.get("client").getAsString());
        item.put("MONEDA_ORIGEN", currency);
        item.put("TIENE_PDF", "false");
        item.put("CONCEPTO_AMPLIADO", concept);
        item.put("ETIQUETA_CONCEPTO_AMPLIADO_1", "");
        item.put("CONCEPTO_AMPLIADO_1", "");
        item.put("ETIQUETA_CONCEPTO_AMPLIADO_2", "");
        item.put("CONCEPTO_AMPLIADO_2", "");
        return item;
    }
}
