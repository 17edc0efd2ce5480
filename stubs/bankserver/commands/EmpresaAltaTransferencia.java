// Part of the stand-in bank server (see bankserver.BankServer): a transfer from a contract's account to
// an account at this or another bank. Its helpers serve the other EmpresaAltaTransferencia* commands.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.Vector;

/**
 * EmpresaAltaTransferencia: sends IMPORTE from account ID_PRODUCTO_ORIGEN of contract
 * ID_CLIENTE_CONTRATO to the IBAN CUENTA_DESTINO for the payer ID_ORDENANTE and the beneficiary
 * DESTINATARIO {NOMBRE, …}. CODIGO_OPERACION FIRMAR_Y_EJECUTAR executes it: the amount and its
 * commission (see commission) leave the account, and reach the destination when it is an account
 * of this bank; the signature-box codes leave it pending as EmpresaAltaTraspaso does.
 */
public class EmpresaAltaTransferencia implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        JsonObject contract = EmpresaPosicionCuentas.contract(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"));
        if (contract == null)
            return EmpresaAltaTraspaso.noContract();
        JsonObject from = EmpresaAltaTraspaso.product(contract, params.get("ID_PRODUCTO_ORIGEN"));
        Hashtable<String, Object> refusal = check(bank, from, params, "CUENTA_DESTINO");
        if (refusal != null)
            return refusal;
        if (!payers(contract).stream().anyMatch(p -> ((Hashtable<?, ?>) p).get("API_ID").equals(params.get("ID_ORDENANTE"))))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Ordenante no válido", "Elija un ordenante del contrato.");
        Object receiver = params.get("DESTINATARIO");
        String name = receiver instanceof Hashtable ? EmpresaAltaTraspaso.text(((Hashtable<?, ?>) receiver).get("NOMBRE"), "") : "";
        if (name.isEmpty())
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Beneficiario", "Indique el nombre del beneficiario.");
        BigDecimal amount = EmpresaAltaTraspaso.amount(params.get("IMPORTE"));
        String code = EmpresaAltaTraspaso.text(params.get("CODIGO_OPERACION"), "");
        Hashtable<String, Object> refused = EmpresaAltaTraspaso.checkOperation(contract, amount, code, true);
        if (refused != null)
            return refused;
        String to = ((String) params.get("CUENTA_DESTINO")).replace(" ", "");
        BigDecimal commission = commission(bank, amount, "S".equals(params.get("INMEDIATA")));
        String concept = EmpresaAltaTraspaso.text(params.get("CONCEPTO"), "Transferencia a " + name);
        JsonObject operation = new JsonObject();
        operation.addProperty("type", "Transferencia");
        operation.addProperty("description", concept);
        operation.addProperty("amount", amount);
        operation.addProperty("account", EmpresaAltaTraspaso.id(from));
        operation.addProperty("destination", to);
        operation.addProperty("beneficiary", name);
        String reference = EmpresaAltaTraspaso.perform(bank, session, contract, operation, code, params.get("ENVIO_PERIODICO"), () -> {
            EmpresaAltaTraspaso.move(from, amount.negate(), concept);
            if (commission.signum() > 0)
                EmpresaAltaTraspaso.move(from, commission.negate(), "Comisión transferencia");
            JsonObject destination = account(bank, to);
            if (destination != null)
                EmpresaAltaTraspaso.move(destination, amount, concept);
        });
        String currency = EmpresaAltaTraspasoComision.currency(from);
        return Bank.ok("REFERENCIA_OPERACION", reference, "IMPORTE", EmpresaAltaTraspaso.balance(amount, currency),
                "IMPORTE_COMISION", EmpresaAltaTraspaso.balance(commission, currency),
                "COMISIONES", commissions(commission, currency));
    }

    /**
     * A refusal unless the source is an account of the contract, the IBAN under `ibanKey` is valid
     * and IMPORTE with its commission fits the source's available balance.
     */
    static Hashtable<String, Object> check(Bank bank, JsonObject from, Hashtable<String, Object> params, String ibanKey) {
        if (from == null || !from.has("iban"))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Producto no disponible", "La cuenta indicada no pertenece al contrato.");
        if (!validIban((String) params.get(ibanKey)))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Cuenta no válida", "Revise el IBAN de la cuenta de destino.");
        if (from.get("iban").getAsString().equals(((String) params.get(ibanKey)).replace(" ", "")))
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Cuenta no válida", "La cuenta de destino es la de origen.");
        Hashtable<String, Object> refusal = EmpresaAltaTraspaso.checkAmount(from, params.get("IMPORTE"));
        if (refusal != null)
            return refusal;
        BigDecimal amount = EmpresaAltaTraspaso.amount(params.get("IMPORTE"));
        if (amount.add(commission(bank, amount, "S".equals(params.get("INMEDIATA")))).compareTo(EmpresaAltaTraspaso.available(from)) > 0)
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Saldo insuficiente",
                    "El importe y su comisión superan el saldo disponible de la cuenta de origen.");
        return null;
    }

    /** ISO 13616: country, check digits, then the account; valid when the whole is 1 modulo 97. */
    static boolean validIban(String iban) {
        if (iban == null)
            return false;
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}"))
            return false;
        StringBuilder digits = new StringBuilder();
        for (char c : (s.substring(4) + s.substring(0, 4)).toCharArray())
            digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** The bank's transfer fee for `amount`: a percentage with a minimum, plus the instant fee. */
    static BigDecimal commission(Bank bank, BigDecimal amount, boolean instant) {
        JsonObject fee = bank.data().getAsJsonObject("fees").getAsJsonObject("transfer");
        BigDecimal commission = amount.multiply(fee.get("percent").getAsBigDecimal()).movePointLeft(2)
                .max(fee.get("minimum").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        return instant ? commission.add(fee.get("instant").getAsBigDecimal()) : commission;
    }

    static Vector<Object> commissions(BigDecimal commission, String currency) {
        Hashtable<String, Object> item = new Hashtable<>();
        item.put("DESCRIPCION", "Comisión por transferencia");
        item.put("IMPORTE_COMISION", EmpresaAltaTraspaso.balance(commission, currency));
        Vector<Object> list = new Vector<>();
        list.add(item);
        return list;
    }

    /** The contract's holder and the other payers it may send for, as ORDENANTES. */
    static Vector<Object> payers(JsonObject contract) {
        Vector<Object> payers = new Vector<>();
        payers.add(payer(contract.get("client").getAsString(), contract.get("name").getAsString(), "TITULAR"));
        if (contract.has("payers"))
            for (JsonElement p : contract.getAsJsonArray("payers"))
                payers.add(payer(p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject().get("name").getAsString(),
                        p.getAsJsonObject().get("relation").getAsString()));
        return payers;
    }

    private static Hashtable<String, Object> payer(String id, String name, String relation) {
        Hashtable<String, Object> payer = new Hashtable<>();
        payer.put("API_ID", id);
        payer.put("NOMBRE", name);
        payer.put("RELACION", relation);
        return payer;
    }

    /** The account of any contract of the bank with this IBAN, or null. */
    static JsonObject account(Bank bank, String iban) {
        for (JsonElement c : bank.data().getAsJsonArray("contracts"))
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("accounts"))
                if (a.getAsJsonObject().get("iban").getAsString().equals(iban))
                    return a.getAsJsonObject();
        return null;
    }
}
