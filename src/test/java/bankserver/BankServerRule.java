package bankserver;

import android.content.Context;

import com.braroto.abancanetwork.utils.IDFieldNames;
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.abancanetwork.utils.URLManagerInterface;

import java.util.Hashtable;

import es.nomasystems.util.KeyManager;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the test against the stand-in bank server: started once, with its data back to the file and
 * no session before each test; the JVM's http and https go through it (BankServer.settings()).
 * Until the app shell compiles, ModelAction gets the app's URLs from AppUrls and a bare network
 * integration.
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
    URLManager.setUrlManager(new AppUrls());
    NetworkIntegrator.setNetworkIntegration(new Integration());
  }

  public Bank bank() {
    return server.bank();
  }

  /** The URLs of URLManagerImpl, for a device with no NACTIVA stored. */
  static class AppUrls implements URLManagerInterface {
    private static final String HOST = "https://mobile.bank.example/empresas/api/";
    @Override public String getFrontURL() { return HOST + "v2/input/N/ANDROID/35/12.2.1/00000001/es_ES"; }
    @Override public String getAutoProvisionFrontURL(String id) { return HOST + "v2/reg/"; }
    @Override public String getResetPinUrl(String id) { return HOST + "v1/rstpin/"; }
    @Override public String getUploadMultipartURL(String uri) {
      return HOST + "v2/upload" + uri.toLowerCase() + ";jsessionid=" + KeyManager.getInstance().getCookie();
    }
    @Override public String getUploadFileURL(String s) { return ""; }
    @Override public void updateURL(String url) { }
    @Override public String getMarcarLeidoURL() { return ""; }
    @Override public String getFaqClickURL() { return ""; }
    @Override public String getFaqPopularURL() { return ""; }
    @Override public String getFaqTitleSearchURL() { return ""; }
    @Override public String getFaqRatingURL() { return ""; }
    @Override public String getErrorReportURL() { return ""; }
    @Override public String getFaqSearchURL() { return ""; }
    @Override public String getOnboardingEnvSelectionUrl() { return ""; }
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
