// Part of the stand-in bank server (see bankserver.BankServer): a transfer between two products of a
// contract (traspaso). Its helpers serve the other transfer commands too.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Currency;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * EmpresaAltaTraspaso: moves IMPORTE (IMPORTE_CENTIMOS) from product ID_PRODUCTO_ORIGEN to product
 * ID_PRODUCTO_DESTINO of contract ID_CLIENTE_CONTRATO (products by their API_ID: an account's IBAN, a
 * card's number). CODIGO_OPERACION "" or FIRMAR_Y_EJECUTAR executes it now (a movement on each side);
 * ENVIAR_A_BUZON and FIRMAR_Y_ENVIAR_A_BUZON leave it in the contract's signature box ("pending").
 * ENVIO_PERIODICO {FECHA_INICIO, FECHA_FIN?, PERIODICIDAD} (dates dd/MM/yyyy) is kept as a standing
 * order in "periodic" and its first sending runs now when it starts today.
 */
public class EmpresaAltaTraspaso implements Command {

    static final String EXECUTE = "FIRMAR_Y_EJECUTAR";
    static final String TO_MAILBOX = "ENVIAR_A_BUZON";
    static final String SIGN_TO_MAILBOX = "FIRMAR_Y_ENVIAR_A_BUZON";
    static final java.time.format.DateTimeFormatter REQUEST_DATE = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return noContract();
        JsonObject from = product(contract, params.get("ID_PRODUCTO_ORIGEN"));
        JsonObject to = product(contract, params.get("ID_PRODUCTO_DESTINO"));
        Hashtable<String, Object> refusal = checkProducts(from, to);
        if (refusal == null)
            refusal = checkAmount(from, params.get("IMPORTE"));
        if (refusal != null)
            return refusal;
        BigDecimal amount = amount(params.get("IMPORTE"));
        String concept = text(params.get("CONCEPTO"), "Traspaso");
        String code = text(params.get("CODIGO_OPERACION"), "");
        Hashtable<String, Object> refused = checkOperation(contract, amount, code, false);
        if (refused != null)
            return refused;
        JsonObject operation = new JsonObject();
        operation.addProperty("type", "Traspaso");
        operation.addProperty("description", concept);
        operation.addProperty("amount", amount);
        operation.addProperty("account", id(from));
        operation.addProperty("destination", id(to));
        String reference = perform(bank, session, contract, operation, code, params.get("ENVIO_PERIODICO"), () -> {
            move(from, amount.negate(), concept);
            move(to, amount, concept);
        });
        return Bank.ok("REFERENCIA_SEPA", reference);
    }

    /**
     * Executes the operation (with `execute`) or sends it to the signature box, as `code` says, and
     * keeps a periodic sending as a standing order; gives the operation's reference.
     */
    static String perform(Bank bank, Bank.Session session, JsonObject contract, JsonObject operation, String code,
            Object periodic, Runnable execute) {
        String reference = "OP" + Long.toString(System.nanoTime() % 1_000_000_000L, 36).toUpperCase(Locale.ROOT);
        operation.addProperty("id", reference);
        operation.addProperty("date", LocalDate.now().toString());
        if (periodic instanceof Hashtable) {
            Hashtable<?, ?> sending = (Hashtable<?, ?>) periodic;
            JsonObject order = operation.deepCopy();
            order.addProperty("start", LocalDate.parse((String) sending.get("FECHA_INICIO"), REQUEST_DATE).toString());
            if (sending.get("FECHA_FIN") != null)
                order.addProperty("end", LocalDate.parse((String) sending.get("FECHA_FIN"), REQUEST_DATE).toString());
            order.addProperty("periodicity", (String) sending.get("PERIODICIDAD"));
            list(contract, "periodic").add(order);
            if (LocalDate.parse(order.get("start").getAsString()).isAfter(LocalDate.now()))
                return reference;
        }
        if (code.equals(TO_MAILBOX) || code.equals(SIGN_TO_MAILBOX)) {
            operation.addProperty("signaturesNeeded", contract.has("signaturesNeeded") ? contract.get("signaturesNeeded").getAsInt() : 1);
            operation.addProperty("signatures", 0);
            operation.add("signedBy", new JsonArray());
            if (code.equals(SIGN_TO_MAILBOX)) {
                JsonObject signature = new JsonObject();
                signature.addProperty("name", session.user.get("name").getAsString());
                signature.addProperty("date", LocalDate.now().toString());
                operation.getAsJsonArray("signedBy").add(signature);
                operation.addProperty("signatures", 1);
            }
            list(contract, "pending").add(operation);
        } else {
            execute.run();
        }
        return reference;
    }

    /**
     * The operation codes the contract's user may choose for `amount`: above the contract's
     * signLimit only the signature box; the sending straight away ("") only where that takes no
     * signature (without commission, as between own products).
     */
    static Vector<Object> operations(JsonObject contract, BigDecimal amount) {
        Vector<Object> codes = new Vector<>();
        for (String code : new String[]{TO_MAILBOX, SIGN_TO_MAILBOX, EXECUTE}) {
            if (code.equals(EXECUTE) && contract.has("signLimit") && amount.compareTo(contract.get("signLimit").getAsBigDecimal()) > 0)
                continue;
            Hashtable<String, Object> operation = new Hashtable<>();
            operation.put("CODIGO", code);
            operation.put("INVALIDAR_POSICION", code.equals(EXECUTE) ? "S" : "N");
            operation.put("INVALIDAR_BUZON", code.equals(EXECUTE) ? "N" : "S");
            codes.add(operation);
        }
        return codes;
    }

    /** A refusal when `code` is not one the user may choose (or "" where a commission is due). */
    static Hashtable<String, Object> checkOperation(JsonObject contract, BigDecimal amount, String code, boolean charged) {
        if (code.isEmpty() && !charged)
            return contract.has("signLimit") && amount.compareTo(contract.get("signLimit").getAsBigDecimal()) > 0
                    ? Bank.error("PREVIOUS_SCREEN_ACTION", "Operación no permitida",
                    "El importe supera su límite de firma: envíe la operación al buzón de firmas.") : null;
        for (Object operation : operations(contract, amount))
            if (((Hashtable<?, ?>) operation).get("CODIGO").equals(code))
                return null;
        return Bank.error("PREVIOUS_SCREEN_ACTION", "Operación no permitida",
                "La operación indicada no está disponible para este importe.");
    }

    static Hashtable<String, Object> noContract() {
        return Bank.error("BASE_SCREEN_ACTION", "Contrato no disponible",
                "El contrato indicado no está asociado a su usuario.");
    }

    static Hashtable<String, Object> checkProducts(JsonObject from, JsonObject to) {
        if (from == null || to == null)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Producto no disponible",
                    "La cuenta o tarjeta indicada no pertenece al contrato.");
        if (from == to)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Traspaso no válido",
                    "La cuenta de origen y la de destino deben ser distintas.");
        return null;
    }

    /** A refusal when the amount is missing, not positive, or more than the source has available. */
    static Hashtable<String, Object> checkAmount(JsonObject from, Object importe) {
        BigDecimal amount = amount(importe);
        if (amount == null || amount.signum() <= 0)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Importe no válido", "Indique un importe mayor que cero.");
        if (amount.compareTo(available(from)) > 0)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Saldo insuficiente",
                    "El importe supera el saldo disponible de la cuenta de origen.");
        return null;
    }

    /** IMPORTE's IMPORTE_CENTIMOS in units (2 decimals), or null. */
    static BigDecimal amount(Object importe) {
        if (!(importe instanceof Hashtable) || ((Hashtable<?, ?>) importe).get("IMPORTE_CENTIMOS") == null)
            return null;
        try {
            return new BigDecimal(((Hashtable<?, ?>) importe).get("IMPORTE_CENTIMOS").toString()).movePointLeft(2);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The contract's account (by IBAN) or card (by number) `id`, or null. */
    static JsonObject product(JsonObject contract, Object id) {
        for (String kind : new String[]{"accounts", "cards"})
            if (contract.has(kind))
                for (JsonElement p : contract.getAsJsonArray(kind))
                    if (id(p.getAsJsonObject()).equals(id))
                        return p.getAsJsonObject();
        return null;
    }

    static String id(JsonObject product) {
        return product.has("iban") ? product.get("iban").getAsString() : product.get("number").getAsString();
    }

    /** What an account (balance + limit - blocked) or a card (available) can pay out. */
    static BigDecimal available(JsonObject product) {
        if (!product.has("iban"))
            return product.get("available").getAsBigDecimal();
        BigDecimal available = product.get("balance").getAsBigDecimal();
        if (product.has("limit"))
            available = available.add(product.get("limit").getAsBigDecimal());
        if (product.has("blocked"))
            available = available.subtract(product.get("blocked").getAsBigDecimal());
        return available;
    }

    /** Adds `amount` to the product (an account's balance, a card's available) with a movement. */
    static void move(JsonObject product, BigDecimal amount, String concept) {
        String field = product.has("iban") ? "balance" : "available";
        product.addProperty(field, product.get(field).getAsBigDecimal().add(amount));
        JsonObject movement = new JsonObject();
        movement.addProperty("date", LocalDate.now().toString());
        movement.addProperty("concept", concept);
        movement.addProperty("amount", amount);
        list(product, "movements").add(movement);
    }

    /** An amount as the replies' IMPORTE: units, cents, currency and its code. */
    static Hashtable<String, Object> balance(BigDecimal amount, String currency) {
        Hashtable<String, Object> balance = new Hashtable<>();
        balance.put("IMPORTE", String.format(Locale.ROOT, "%.2f", amount));
        balance.put("IMPORTE_CENTIMOS", String.valueOf(amount.movePointRight(2).longValueExact()));
        balance.put("MONEDA", currency);
        balance.put("CODIGO_MONEDA", currency);
        return balance;
    }

    /** The bank's periodicities, as PERIODICIDADES. */
    static Vector<Object> periodicities(Bank bank) {
        Vector<Object> list = new Vector<>();
        for (JsonElement p : bank.data().getAsJsonArray("periodicities")) {
            Hashtable<String, Object> item = new Hashtable<>();
            item.put("CODIGO", p.getAsJsonObject().get("code").getAsString());
            item.put("DESCRIPCION", p.getAsJsonObject().get("description").getAsString());
            list.add(item);
        }
        return list;
    }

    static JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name))
            owner.add(name, new JsonArray());
        return owner.getAsJsonArray(name);
    }

    static String text(Object value, String otherwise) {
        return value instanceof String && !((String) value).isEmpty() ? (String) value : otherwise;
    }
}
