// Stand-in for the bank's servers, which can't be had here: mobile.bank.example (command front,
// provisioning, PIN reset, upload), movilidad.bank.example (mark-read), www.bank.example (offices
// database) and the card-art hosts (movilidad.bankapi.example, cards-api.example, mobility.example,
// plain http). It listens on one local port (127.0.0.1) as an HTTP proxy for those hosts: a CONNECT
// is answered with TLS under a certificate for them, made at first start with the JDK's keytool in
// target/bankserver/; a plain request is served by its absolute URL. Requests sent straight to the
// port are served too. Bank holds the data and answers by path.
package bankserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class BankServer {

    /** The https hosts, named in the certificate. */
    static final String[] HOSTS = {"mobile.bank.example", "movilidad.bank.example", "www.bank.example"};
    static final File KEYSTORE = new File("target/bankserver/bank.p12");
    static final String PASSWORD = "bankserver";

    private final Bank bank;
    private final ServerSocket listener;
    private final SSLSocketFactory tls;

    public BankServer(Bank bank, int port) throws Exception {
        this.bank = bank;
        tls = tlsContext().getSocketFactory();
        listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accepter = new Thread(this::accept, "bankserver");
        accepter.setDaemon(true);
        accepter.start();
    }

    /**
     * Starts by hand: `mvn -q -o compile exec:java -Dexec.mainClass=bankserver.BankServer`, on the
     * port of -Dbankserver.port (a free one when absent), and prints the settings for the app's JVM.
     */
    public static void main(String[] args) throws Exception {
        BankServer server = new BankServer(new Bank(Bank.DATA), Integer.getInteger("bankserver.port", 0));
        StringBuilder line = new StringBuilder();
        for (Map.Entry<String, String> e : server.settings().entrySet())
            line.append(" -D").append(e.getKey()).append('=').append(e.getValue());
        System.out.println("Stand-in bank server on 127.0.0.1:" + server.getPort() + ". App JVM settings:" + line);
        new CountDownLatch(1).await();
    }

    public Bank bank() {
        return bank;
    }

    public int getPort() {
        return listener.getLocalPort();
    }

    /**
     * The system properties that send the JVM's http and https through this server and trust its
     * certificate.
     */
    public Map<String, String> settings() {
        Map<String, String> s = new LinkedHashMap<>();
        String port = String.valueOf(getPort());
        s.put("https.proxyHost", "127.0.0.1");
        s.put("https.proxyPort", port);
        s.put("http.proxyHost", "127.0.0.1");
        s.put("http.proxyPort", port);
        s.put("javax.net.ssl.trustStore", KEYSTORE.getAbsolutePath());
        s.put("javax.net.ssl.trustStorePassword", PASSWORD);
        s.put("javax.net.ssl.trustStoreType", "PKCS12");
        return s;
    }

    private static SSLContext tlsContext() throws Exception {
        synchronized (BankServer.class) {
            if (!KEYSTORE.exists()) {
                KEYSTORE.getParentFile().mkdirs();
                StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
                for (String host : HOSTS)
                    san.append(",dns:").append(host);
                Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "bank", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=" + HOSTS[0], "-ext", san.toString(), "-storetype", "PKCS12",
                        "-keystore", KEYSTORE.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                        .redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0)
                    throw new IOException("keytool: " + out);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(KEYSTORE)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                Thread worker = new Thread(() -> serve(socket), "bankserver-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /**
     * One request a connection (answered with Connection: close); a CONNECT first opens the tunnel
     * and TLS, and the request follows inside.
     */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = readHeaders(in);
            if (line[0].equals("CONNECT")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = line[1].split(":")[0];
                SSLSocket ssl = (SSLSocket) tls.createSocket(s, host, s.getPort(), true);
                ssl.setUseClientMode(false);
                in = ssl.getInputStream();
                out = ssl.getOutputStream();
                line = readLine(in).split(" ");
                headers = readHeaders(in);
            }
            String length = headers.get("content-length");
            byte[] body = in.readNBytes(length == null ? 0 : Integer.parseInt(length.trim()));
            String path = line[1].replaceFirst("^https?://[^/]*", "");
            respond(out, bank.handle(line[0], path, headers, body));
        } catch (Exception e) {
            // the client went away
        }
    }

    private static void respond(OutputStream out, Bank.Reply reply) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 " + reply.status + (reply.status == 200 ? " OK" : " Error") + "\r\n");
        for (Map.Entry<String, String> e : reply.headers.entrySet())
            head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        head.append("Content-Length: ").append(reply.body.length).append("\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply.body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b < 0)
                throw new IOException("end of stream");
            if (b != '\r')
                line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0)
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        return headers;
    }
}
