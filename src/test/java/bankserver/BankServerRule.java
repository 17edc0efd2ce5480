package bankserver;

import android.content.Context;

import com.braroto.abancanetwork.utils.IDFieldNames;
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.core.application.libraryintegrations.URLManagerImpl;
import com.braroto.core.utils.preferences.PreferenceManager;
import com.elroro.CoreIntegrator;

import android.os.Looper;

import com.braroto.abancanetwork.commands.DesafioModelAction;
import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.vo.InicioSesionVO;

import java.util.Hashtable;

import es.nomasystems.util.KeyManager;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the test against the stand-in bank server: started once, with its data back to the file and
 * no session before each test; the JVM's http and https go through it (BankServer.settings()).
 * ModelAction gets the app's URLs from URLManagerImpl and a bare network integration (the app's one,
 * NetworkIntegrationImpl, comes in with the app shell).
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
    // URLManagerImpl hashes the NACTIVA of the preference provider into the front URL.
    CoreIntegrator.setPreferenceProvider(new PreferenceManager(RuntimeEnvironment.getApplication()));
    URLManager.setUrlManager(new URLManagerImpl());
    NetworkIntegrator.setNetworkIntegration(new Integration());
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

  public Bank bank() {
    return server.bank();
  }

  static class Integration implements NetworkIntegrationInterface {
    @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    @Override public String getAppVersion() { return "12.2.1"; }
    @Override public String getAppLocale() { return "es_ES"; }
    @Override public boolean isRelease() { return false; }
    @Override public void registrarEventoFlurry(String e, Hashtable<String, String> p) { }
    @Override public void persistenceDeleteForm(String f) { }
    @Override public String persistenceGetForm(String f) { return null; }
    @Override public void persistenceStoreForm(String f, String d) { }
    @Override public void persistenceDeleteAll() { }
    @Override public void persistenceDeleteAllButResources() { }
    @Override public void setLastActivityTime(long t) { }
    @Override public IDFieldNames getIDFieldName() { return IDFieldNames.CGID; }
  }
}
