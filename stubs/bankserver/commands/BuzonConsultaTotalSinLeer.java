// Part of the stand-in bank server (see bankserver.BankServer): the unread count of a mailbox.
package bankserver.commands;

import bankserver.Bank;
import bankserver.Command;

import java.util.Hashtable;

/**
 * BuzonConsultaTotalSinLeer: MSG_NO_LEIDOS, the unread messages of contract ID_CLIENTE_CONTRATO
 * (any of the user's when empty).
 */
public class BuzonConsultaTotalSinLeer implements Command {

    @Override
    public Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) {
        return Bank.ok("MSG_NO_LEIDOS", String.valueOf(BuzonConsulta.unread(bank, session, (String) params.get("ID_CLIENTE_CONTRATO"))));
    }
}
