// Part of the stand-in bank server (see bankserver.BankServer): a document as a PDF.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * RecuperarPdf: PDF, the bytes of a one-page PDF holding the text of the case-file document NUM
 * (or OBJ_ID, or REFERENCIA_OPERACION) among the user's contracts.
 */
public class RecuperarPdf implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        Object num = params.containsKey("NUM") ? params.get("NUM")
                : params.containsKey("OBJ_ID") ? params.get("OBJ_ID") : params.get("REFERENCIA_OPERACION");
        for (JsonElement c : session.user.getAsJsonArray("contracts"))
            for (JsonElement f : FirmaDiferidaConsultaSolicitudes.list(EmpresaPosicionCuentas.contract(bank, session, c.getAsString()), "caseFiles"))
                for (JsonElement d : f.getAsJsonObject().getAsJsonArray("documents"))
                    if (d.getAsJsonObject().get("num").getAsString().equals(num))
                        return Bank.ok("PDF", pdf(d.getAsJsonObject().get("text").getAsString()));
        return Bank.error("BUSINESS_ACTION", "Documento no disponible", "El documento solicitado no existe.");
    }

    /**
     * A PDF of one A4 page with the text in Helvetica, its cross-reference table at computed offsets.
     */
    static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 50 780 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets)
            table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
