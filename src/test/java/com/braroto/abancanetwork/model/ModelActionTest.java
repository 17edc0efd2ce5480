/*
 * Tests ModelAction's request and reply handling against a local HttpServer that runs handle.
 * setUp clears the session key, starts the server on a free port and installs Urls, which points
 * the front, provisioning and PIN-reset URLs at it; tearDown stops the server, puts back the
 * previous URL manager and stops Koin. handle decrypts each request with AES under a key picked
 * from the x-braroto-id header, records its path, id and decoded table, and answers with the next
 * queued reply. Tests queue replies before sending: a Hashtable goes back encrypted, and an
 * Integer goes back as a bare HTTP status.
 */
package com.braroto.abancanetwork.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.braroto.abancanetwork.R;
import com.braroto.abancanetwork.commands.DesafioModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.utils.KUtil;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.abancanetwork.utils.URLManagerInterface;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import es.nomasystems.util.KeyManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KString;

/** ModelAction against a throwaway server that speaks the protocol of ModelAction's comment. */
@RunWith(RobolectricTestRunner.class)
public class ModelActionTest {

  /**
   * These are 32 ASCII characters, so their UTF-8 bytes give a 32-byte key, the same length as the
   * SHA-256 key used for requests with an id. The challenge reply hands it out as CLAVE, so later
   * session requests are encrypted under the key that handle falls back to.
   */
  private static final String SESSION_KEY = "0123456789abcdef0123456789abcdef";

  private HttpServer server;
  /** The app's URL manager (Braroto's), put back for the tests that follow. */
  private URLManagerInterface appUrls;
  /**
   * The server thread polls one reply per request while the test thread adds them, so the queue
   * must be safe for concurrent use.
   */
  private final ConcurrentLinkedQueue<Object> replies = new ConcurrentLinkedQueue<>();
  /**
   * These are synchronized Vectors because the server thread writes them and the test thread reads
   * them; the three line up by index, one entry per request.
   */
  private final Vector<Hashtable<String, Object>> requests = new Vector<>();
  private final Vector<String> paths = new Vector<>();
  private final Vector<String> ids = new Vector<>();

  static class Probe extends ModelAction {
    Hashtable<String, Object> result;
    Acciones action;
    boolean onMain;

    /**
     * Success is forwarded with a null action, so on success action stays null and result alone
     * shows the callback ran.
     */
    @Override public void onSuccess(Hashtable<String, Object> r) { onError(r, null); }

    @Override public void onError(Hashtable<String, Object> r, Acciones ac) {
      // The session test asserts that the reply reaches this callback on the main thread.
      onMain = Looper.myLooper() == Looper.getMainLooper();
      action = ac;
      result = r;
    }
  }

  @Before
  public void setUp() throws Exception {
    // The key is static state, so it is cleared so that a session left by an earlier test cannot
    // carry over.
    KeyManager.getInstance().setKey(null);
    // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    // URLManager holds a static manager, so the current one is kept here and restored in tearDown
    // for the tests that follow.
    appUrls = URLManager.getUrlManager();
    URLManager.setUrlManager(new Urls(base));
  }

  @After
  public void tearDown() {
    server.stop(0);
    URLManager.setUrlManager(appUrls);
    // Stops the global Koin context so that the next test's application does not find one already
    // running.
    org.koin.core.context.GlobalContextKt.stopKoin();
  }

  /** Reads a request as the bank does and answers the next queued reply (a table or a status). */
  private void handle(HttpExchange ex) throws java.io.IOException {
    try {
      String id = ex.getRequestHeaders().getFirst("x-braroto-id");
      // With an id header the key is the SHA-256 of the id, so "NACT" gives 32 digest bytes;
      // without the header it is SESSION_KEY's bytes.
      byte[] key = id != null
          ? MessageDigest.getInstance("SHA-256").digest(id.getBytes(StandardCharsets.UTF_8))
          : SESSION_KEY.getBytes(StandardCharsets.UTF_8);
      // The IV arrives hex-encoded in x-braroto-iv; if the header is missing or bad, the exception
      // ends in a 400.
      byte[] iv = AESEncryptDecryption.hexStringToByteArray(ex.getRequestHeaders().getFirst("x-braroto-iv"));
      KHashtable k = new KHashtable();
      // The decrypted body is read as a KHashtable, and KUtil.deserialize turns it into plain
      // values; for example, KString "Caja" comes back as "Caja" and an ArrayList comes back as a
      // Vector.
      k.deserialize(new DataInputStream(new ByteArrayInputStream(
          AESEncryptDecryption.decrypt(key, iv, ex.getRequestBody().readAllBytes()))));
      // The request is recorded before the reply is chosen, so requests answered with only a
      // status are counted too.
      paths.add(ex.getRequestURI().getPath());
      ids.add(id);
      requests.add(KUtil.deserialize(k));
      Object reply = replies.poll();
      if (reply instanceof Integer) {
        // A length of -1 sends the status with no body; 500 is used this way to make the client
        // see a communication failure.
        ex.sendResponseHeaders((Integer) reply, -1);
        return;
      }
      ByteArrayOutputStream plain = new ByteArrayOutputStream();
      KUtil.serialize((Hashtable<String, Object>) reply).serialize(new DataOutputStream(plain));
      // A fresh IV, derived from the same key, is sent hex-encoded in the reply header so that the
      // client can decrypt the body.
      byte[] replyIv = AESEncryptDecryption.generateIV(key);
      byte[] body = AESEncryptDecryption.encrypt(key, replyIv, plain.toByteArray());
      ex.getResponseHeaders().add("x-braroto-iv", AESEncryptDecryption.bytesToHex(replyIv));
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
    } catch (Exception e) {
      // Any failure while reading or answering becomes a 400 with no body.
      ex.sendResponseHeaders(400, -1);
    } finally {
      // Closing in finally ends the exchange on every path, including the early return for a
      // status reply.
      ex.close();
    }
  }

  /**
   * Takes keys and values in pairs: table("A", 1, "B", 2) gives {A=1, B=2}. An odd count runs past
   * the array, and a null value is rejected by Hashtable.
   */
  private static Hashtable<String, Object> table(Object... kv) {
    Hashtable<String, Object> h = new Hashtable<>();
    for (int i = 0; i < kv.length; i += 2) h.put((String) kv[i], kv[i + 1]);
    return h;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Same polling as in the other tests, but with a 10000 ms limit before it fails with "no
    // callback".
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("no callback");
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void challengeOpensSessionThenSessionRequestRoundTrips() throws Exception {
    // The reply is queued before execute. Its CLAVE equals SESSION_KEY, so later requests that
    // carry no id are encrypted under the key handle uses.
    replies.add(table("RESULTADO", "OK", "CLAVE", SESSION_KEY, "COOKIE", "c1"));
    boolean[] ok = new boolean[1];
    new DesafioModelAction(new com.braroto.abancanetwork.vo.InicioSesionVO("LIC", "SH", "NACT"), "1234",
        new DesafioModelListener() {
          @Override public void onSuccessProcessData() { ok[0] = true; }
          @Override public void onErrorProcessData(Hashtable errors, ModelAction.Acciones accion) { fail("" + accion); }
        }).execute();
    await(() -> ok[0]);
    // The first request goes to the bare front URL; no cookie is known yet.
    assertEquals(Arrays.asList("/front"), paths);
    // The activation code travels as x-braroto-id, so handle decrypts this request with the
    // SHA-256 of "NACT".
    assertEquals("NACT", ids.get(0));
    assertEquals(table("NOMBRECOMANDO", "Desafio", "NLICENCIA", "LIC", "SHARED", "SH", "NACTIVA", "NACT", "PIN", "1234"),
        requests.get(0));
    // The COOKIE from the challenge reply is stored in KeyManager and shapes the next request's
    // path.
    assertEquals("c1", KeyManager.getInstance().getCookie());

    Vector<Object> movimientos = new Vector<>(Arrays.asList(table("IMPORTE", "-3,00", "FECHA", "2024-01-02")));
    replies.add(table("RESULTADO", "OK", "SALDO", "10,00", "MOVIMIENTOS", movimientos, "NUM", 2));
    Probe probe = new Probe();
    probe.setCommandName("ConsultaSaldo");
    probe.resetParams();
    // The parameters come in several shapes: a list, a KString, a KHashtable of KStrings and a
    // null. The recorded request shows the list as a Vector, the K types as plain values, and no
    // entry at all for VACIO.
    probe.addParam("CUENTAS", new ArrayList<>(Arrays.asList("ES1", "ES2")));
    probe.addParam("ALIAS", new KString("Caja"));
    probe.addParam("FILTRO", new KHashtable(new Hashtable<>(java.util.Map.of(new KString("DIAS"), new KString("30")))));
    probe.addParam("VACIO", null);
    probe.send();
    await(() -> probe.result != null);

    // The stored cookie "c1" is appended to the path as ";jsessionid=c1".
    assertEquals("/front;jsessionid=c1", paths.get(1));
    // No id header here, so handle decrypts with SESSION_KEY.
    assertNull(ids.get(1));
    assertEquals(table("NOMBRECOMANDO", "ConsultaSaldo", "CUENTAS", new Vector<>(Arrays.asList("ES1", "ES2")),
        "ALIAS", "Caja", "FILTRO", table("DIAS", "30")), requests.get(1));
    assertNull(probe.action);
    assertTrue(probe.onMain);
    // The reply comes back unchanged, including the Vector of nested tables and the Integer.
    assertEquals(table("RESULTADO", "OK", "SALDO", "10,00", "MOVIMIENTOS", movimientos, "NUM", 2), probe.result);
  }

  @Test
  public void errorReplyAndHttpFailureReachErrorCallbackWithTheirAction() throws Exception {
    Hashtable<String, Object> pantalla = table("00_TITULO", "Sesión caducada", "00_TIPO", "ERROR");
    // A KO reply names its action as text, and that text arrives in the callback as the matching
    // Acciones value; the PANTALLA table is passed through.
    replies.add(table("RESULTADO", "KO", "ACCION", "TIMEOUT_EXIT_ACTION", "PANTALLA", pantalla));
    Probe provision = new Probe();
    provision.setCommandName("ProvisionInit");
    provision.resetParams("user1");
    provision.addParam("USUARIO", "user1");
    // Provisioning requests go to /reg/ and carry the id given to resetParams as the x-braroto-id
    // header.
    provision.sendProvisioning();
    await(() -> provision.result != null);
    assertEquals("/reg/", paths.get(0));
    assertEquals("user1", ids.get(0));
    assertEquals(ModelAction.Acciones.TIMEOUT_EXIT_ACTION, provision.action);
    assertEquals(pantalla, provision.result.get("PANTALLA"));

    // No table is queued, only a status, so this request gets a 500 with no body.
    replies.add(500);
    Probe reset = new Probe();
    reset.setCommandName("ReseteoPinPaso1");
    reset.resetParamsForPinReset("NACT");
    reset.sendPinReset();
    await(() -> reset.result != null);
    assertEquals("/rstpin/", paths.get(1));
    // An HTTP failure becomes PREVIOUS_SCREEN_ACTION with a popup table whose title is fixed text
    // and whose body is the app's messages_ErrorServer string.
    assertEquals(ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, reset.action);
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("Error de comunicación", reset.result.get("POPUP_TITULO"));
    assertEquals(context.getString(R.string.messages_ErrorServer), reset.result.get("POPUP_TEXTO"));
  }

  /**
   * Only the front, provisioning and PIN-reset URLs point at the server, each with a distinct path
   * so paths shows which one was used; their id arguments are ignored, and the other URLs are
   * empty.
   */
  private static class Urls implements URLManagerInterface {
    private final String base;
    Urls(String base) { this.base = base; }
    @Override public String getFrontURL() { return base + "/front"; }
    @Override public String getAutoProvisionFrontURL(String id) { return base + "/reg/"; }
    @Override public String getResetPinUrl(String id) { return base + "/rstpin/"; }
    @Override public String getUploadFileURL(String s) { return ""; }
    @Override public String getUploadMultipartURL(String s) { return ""; }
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
}
