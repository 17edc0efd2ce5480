// Part of the stand-in bank server (see bankserver.BankServer): signs a signature request.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Hashtable;

/**
 * FirmaDiferidaFirmarSolicitud: the session user's client signs request API_ID; once every signer
 * has signed the request is signed and leaves the mailbox. A request already signed by this user is
 * refused.
 */
public class FirmaDiferidaFirmarSolicitud implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception {
        JsonObject contract = FirmaDiferidaConsultaSolicitudes.contract(bank, session, params);
        JsonObject r = FirmaDiferidaConsultaSolicitudes.find(contract, "signatureRequests", "id", params.get("API_ID"));
        if (r == null || r.get("signed").getAsBoolean())
            return Bank.error("PREVIOUS_SCREEN_ACTION", "Solicitud no disponible", "La solicitud de firma indicada no está pendiente.");
        JsonObject signer = null;
        for (JsonElement e : r.getAsJsonArray("signers"))
            if (e.getAsJsonObject().get("client").getAsString().equals(contract.get("client").getAsString()))
                signer = e.getAsJsonObject();
        if (signer == null || signer.get("signed").getAsBoolean())
            return Bank.error("BUSINESS_ACTION", "Firma no disponible", "Ya ha firmado esta solicitud o no figura entre sus firmantes.");
        signer.addProperty("signed", true);
        boolean all = true;
        for (JsonElement e : r.getAsJsonArray("signers"))
            all &= e.getAsJsonObject().get("signed").getAsBoolean();
        r.addProperty("signed", all);
        bank.save();
        return Bank.ok("TXT_TITULO", "Solicitud firmada",
                "TXT_DESCRIPCION", all ? "La solicitud está firmada por todos sus intervinientes." : "Su firma ha quedado registrada; faltan otros intervinientes.",
                "TXT_AVISO", "");
    }
}
