package bankserver;



import android.os.Looper;

import com.braroto.abancanetwork.commands.DesafioModelAction;
import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.vo.InicioSesionVO;
import com.braroto.core.application.GlobalCache;
import com.braroto.login.domain.enterprise.model.ClientContract;
import com.elroro.core.providers.PreferenceProvider;
import com.elroro.coreutils.CoreUtils;

import java.util.Hashtable;

import es.nomasystems.util.KeyManager;
import org.junit.rules.ExternalResource;

/**
 * Runs the test against the stand-in bank server: started once, with its data back to the file and
 * no session before each test; the JVM's http and https go through it (BankServer.settings()).
 * The app (the manifest's Braroto) has set its own integrators; Koin, which it starts, is stopped after.
 */
public class BankServerRule extends ExternalResource {

  private static BankServer server;

  @Override
  protected void before() throws Exception {
    if (server == null) server = new BankServer(new Bank(Bank.DATA), 0);
    server.bank().reset();
    server.settings().forEach(System::setProperty);
    KeyManager.getInstance().setKey(null);
    KeyManager.getInstance().setCookie(null);
  }

  /** The app (Braroto) started Koin for this test. */
  @Override
  protected void after() {
    GlobalCache.instance.clearCacheSession();
    org.koin.core.context.GlobalContextKt.stopKoin();
  }

  /** Opens a session for the data's provisioned device (PIN 1234) through the app's challenge, as login does. */
  public void login() throws InterruptedException {
    boolean[] done = {false};
    String[] error = {null};
    new DesafioModelAction(new InicioSesionVO("LI00000001", "SH0001", "CG0000000001"), "1234", new DesafioModelListener() {
      @Override public void onSuccessProcessData() { done[0] = true; }
      @Override public void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones accion) { error[0] = "login: " + accion; }
    }).execute();
    long end = System.currentTimeMillis() + 20000;
    while (!done[0]) {
      if (error[0] != null) throw new AssertionError(error[0]);
      if (System.currentTimeMillis() > end) throw new AssertionError("login timed out");
      Thread.sleep(5);
      org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** The data's provisioned device (its first user's), as provisioning stores it in the app's preferences, its carousel seen. */
  public void provisioned() {
    PreferenceProvider preferences = CoreUtils.INSTANCE.preferences();
    preferences.storeForm("NACTIVA", "CG0000000001");
    preferences.storeForm("NLICENCIA", "LI00000001");
    preferences.storeForm("SHARED", "SH0001");
    preferences.storeForm("PIN_LENGTH", "4");
    preferences.storeForm("LAST_CARROUSEL_VERSION", "CARRUSEL_2_1");
  }

  /** The provisioned device and the session as login and the contract list leave them: the PIN and the data's first contract. */
  public void session() throws InterruptedException {
    provisioned();
    login();
    GlobalCache.instance.savePin("1234");
    GlobalCache.instance.setCurrentContract(new ClientContract("100001", "C0001", "100001", "Talleres Pardo SL",
        "C0001100001", "2", "es", "", "", "", "")); // its two pending operations, as the identification counts them
  }

  public Bank bank() {
    return server.bank();
  }
}
