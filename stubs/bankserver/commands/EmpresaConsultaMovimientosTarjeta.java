// Part of the stand-in bank server (see bankserver.BankServer): the movements of one card.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaConsultaMovimientosTarjeta: the movements of card ID_TARJETA (its API_ID, the number) of
 * contract ID_CLIENTE_CONTRATO, newest first. TIPO_BUSQUEDA MOVIMIENTOS_POR_FECHA keeps those from
 * FECHA_INICIO to FECHA_FIN (dd-MM-yyyy, both included, either may be absent). NUM_ELEMENTOS_PAGINA
 * items a page (10 if empty); ID_PAGINACION is the index where the next page starts (absent on the
 * last page). Charges are COMPRA, credits ABONO; all are LIQUIDADO.
 */
public class EmpresaConsultaMovimientosTarjeta implements Command {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject card = EmpresaPosicionTarjetas.find(bank, session, params, "ID_TARJETA");
        if (card == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Tarjeta no disponible",
                    "La tarjeta indicada no pertenece a este contrato.");
        boolean byDate = "MOVIMIENTOS_POR_FECHA".equals(params.get("TIPO_BUSQUEDA"));
        LocalDate start = byDate && params.containsKey("FECHA_INICIO") ? LocalDate.parse((String) params.get("FECHA_INICIO"), DAY) : null;
        LocalDate end = byDate && params.containsKey("FECHA_FIN") ? LocalDate.parse((String) params.get("FECHA_FIN"), DAY) : null;
        String currency = card.has("currency") ? card.get("currency").getAsString() : "EUR";
        String number = card.get("number").getAsString();
        JsonArray movements = card.getAsJsonArray("movements");
        Vector<Object> all = new Vector<>();
        for (int i = movements.size() - 1; i >= 0; i--) {
            JsonObject m = movements.get(i).getAsJsonObject();
            LocalDate date = LocalDate.parse(m.get("date").getAsString());
            if ((start != null && date.isBefore(start)) || (end != null && date.isAfter(end)))
                continue;
            double amount = m.get("amount").getAsDouble();
            Hashtable<String, Object> item = new Hashtable<>();
            item.put("TITULARIDAD", card.get("holder").getAsString());
            item.put("FECHA_PROCESO", date.format(DAY));
            item.put("TIPO_OPERACION", amount < 0 ? "COMPRA" : "ABONO");
            item.put("CONCEPTO", m.get("concept").getAsString());
            item.put("IMPORTE_MOVIMIENTO", EmpresaPosicionTarjetas.balance(amount, currency));
            item.put("MONEDA", currency);
            item.put("DESCRIPCION", m.get("concept").getAsString());
            item.put("NUM_TARJETA_ORIGEN", number);
            item.put("ESTAMPADO_TARJETA_ORIGEN", card.get("holder").getAsString());
            item.put("ESTADO", "LIQUIDADO");
            all.add(item);
        }
        String page = (String) params.get("ID_PAGINACION");
        String size = (String) params.get("NUM_ELEMENTOS_PAGINA");
        int from = page == null || page.isEmpty() ? 0 : Integer.parseInt(page);
        int to = Math.min(all.size(), from + (size == null || size.isEmpty() ? 10 : Integer.parseInt(size)));
        Hashtable<String, Object> reply = Bank.ok("ITEMS", new Vector<>(all.subList(Math.min(from, to), to)));
        if (to < all.size())
            reply.put("ID_PAGINACION", String.valueOf(to));
        return reply;
    }
}
