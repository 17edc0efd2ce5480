/*
 * Runs DesafioModelAction's login challenge, and requests made after it, against the bank server
 * that BankServerRule starts. challenge builds the action from a licence, shared value, activation
 * code and PIN, and keeps whatever the listener reports; await pumps the main looper until that
 * report arrives. Probe is a bare ModelAction that sends one named command and keeps whichever
 * callback fires. Each test runs challenge first, because the later requests and the KeyManager
 * checks depend on the session it opens or refuses.
 */
package com.braroto.abancanetwork.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bankserver.BankServerRule;
import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.model.ModelAction.Acciones;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.vo.InicioSesionVO;

import java.util.Hashtable;
import java.util.function.BooleanSupplier;

import es.nomasystems.util.KeyManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login challenge from the app's own DesafioModelAction against the stand-in bank server. */
@RunWith(RobolectricTestRunner.class)
public class DesafioModelActionTest {

  @Rule public BankServerRule server = new BankServerRule();

  /** The outcome: null action for success. */
  private Hashtable<?, ?> errors;
  private Acciones action;
  private boolean done;

  private void challenge(String licence, String shared, String nactiva, String pin) throws InterruptedException {
    // Only done is cleared, so await waits for this challenge's own callback; errors and action
    // keep the values of any earlier failed challenge.
    done = false;
    new DesafioModelAction(new InicioSesionVO(licence, shared, nactiva), pin, new DesafioModelListener() {
      @Override public void onSuccessProcessData() { done = true; }
      @Override public void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones accion) {
        errors = pantalla;
        action = accion;
        done = true;
      }
    }).execute();
    await(() -> done);
  }

  private static void await(BooleanSupplier finished) throws InterruptedException {
    // Polls every 5 ms for up to 20000 ms; each pass idles the main looper so callbacks queued
    // there can run on the test thread.
    long end = System.currentTimeMillis() + 20000;
    while (!finished.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("no callback");
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** A session request; the outcome's action. */
  static class Probe extends ModelAction {
    /**
     * result also marks completion: sessionRequest waits until it is non-null, so both callbacks
     * set it.
     */
    Hashtable<String, Object> result;
    Acciones action;
    @Override public void onSuccess(Hashtable<String, Object> r) { result = r; }
    @Override public void onError(Hashtable<String, Object> r, Acciones ac) { action = ac; result = r; }
  }

  private Probe sessionRequest() throws InterruptedException {
    Probe probe = new Probe();
    probe.setCommandName("ConsultaSinServicio");
    probe.resetParams();
    probe.send();
    await(() -> probe.result != null);
    return probe;
  }

  @Test
  public void goodPinOpensSessionThatLaterRequestsUseUntilItExpires() throws Exception {
    challenge("LI00000001", "SH0001", "CG0000000001", "1234");
    assertNull(action);
    // A successful challenge leaves a 32-character session key in KeyManager; the refused cases
    // check it stays null.
    assertEquals(32, KeyManager.getInstance().getKey().length());

    // Read under the session key: the server's own refusal of a command it does not serve.
    Probe probe = sessionRequest();
    assertEquals(Acciones.EXIT_ACTION, probe.action);
    assertEquals("Operación no disponible", probe.result.get("POPUP_TITULO"));

    // A negative timeout makes the same session count as expired, so the same request now yields
    // TIMEOUT_EXIT_ACTION instead of EXIT_ACTION.
    server.bank().sessionTimeout = -1;
    assertEquals(Acciones.TIMEOUT_EXIT_ACTION, sessionRequest().action);
  }

  @Test
  public void wrongPinOrDeviceIsRefusedAsTheLoginReadsIt() throws Exception {
    challenge("LI00000001", "SH0001", "CG0000000001", "9999");
    // A wrong PIN sends the user back one screen, with a table that flags the credentials as
    // invalid, gives the PIN length as the string "4" and nests the message screen under PANTALLA.
    assertEquals(Acciones.PREVIOUS_SCREEN_ACTION, action);
    assertEquals(true, errors.get("USER_CREDENTIALS_INVALID"));
    assertEquals("4", errors.get("INVALID_PIN_LENGTH"));
    assertEquals("PIN incorrecto", ((Hashtable<?, ?>) errors.get("PANTALLA")).get("00_TITULO"));
    assertNull(KeyManager.getInstance().getKey());

    // The right PIN with another licence: the device is not known, so no PIN retry.
    challenge("LI00000002", "SH0001", "CG0000000001", "1234");
    // An unknown device ends with EXIT_ACTION and no credentials flag, so the login offers no PIN
    // retry.
    assertEquals(Acciones.EXIT_ACTION, action);
    assertFalse(errors.containsKey("USER_CREDENTIALS_INVALID"));
    assertNull(KeyManager.getInstance().getKey());
  }
}
