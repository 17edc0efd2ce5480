// Part of the stand-in bank server (see BankServer): one command of the front, provisioning or
// PIN-reset URLs.
package bankserver;

import java.util.Hashtable;

/**
 * A command, named by the request's NOMBRECOMANDO, is the class of that name in bankserver.commands
 * (public, with a no-argument constructor). It computes the reply table from the request's
 * parameters and the bank's data: Bank.ok(...) for success, Bank.error(...) for a refusal.
 */
public interface Command {

    /**
     * Whether the request must come under a session (jsessionid) opened by Desafio.
     */
    default boolean needsSession() {
        return true;
    }

    /**
     * Whether that session must have been opened with the PIN (Desafio without PIN opens one for
     * PIN reset only).
     */
    default boolean needsPin() {
        return true;
    }

    /**
     * Runs under the bank's lock; session is null for requests keyed by x-braroto-id.
     */
    Hashtable<String, Object> run(Bank bank, Bank.Session session, Hashtable<String, Object> params) throws Exception;
}
