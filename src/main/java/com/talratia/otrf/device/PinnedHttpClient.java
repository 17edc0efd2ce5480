/*
 * Performs one HTTP or HTTPS request over HttpURLConnection, optionally through an HTTP proxy,
 * with a PKCS12 client certificate and public-key pinning. Callers set the method, proxy,
 * certificate and pins in the constructor, then call execute, which runs sendRequest and, when a
 * proxy is set and the first try fails, repeats it with a Basic proxy authorization header.
 * sendRequest keeps its state in fields: the open connection, the headers and body to send, the
 * body received, and the last error code and text. The header helpers read the connection left by
 * the last request.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import com.talratia.otrf.keys.StringKey;
import com.talratia.otrf.util.Checks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PinnedHttpClient extends BaseValues {
    public static int default_timeout = 4000;
    public String certPassword;
    public byte[] clientCertificate;
    /**
     * Replaced by each sendRequest and disconnected before it returns; the header helpers read it
     * afterwards.
     */
    public HttpURLConnection connection;
    public String method;
    /**
     * Upper-case hex SHA-256 strings; an empty set turns pinning off in sendRequest.
     */
    public Set<String> pinnedKeys;
    public String proxyHost;
    public String proxyPassword;
    public int proxyPort;
    public String proxyUser;
    public Map<String, String> requestHeaders;
    public byte[] requestBody;
    public byte[] responseBody;
    /**
     * sendRequest sets this only on failure, and buildSslFactory resets it to 0, so after a
     * success without a client certificate it may still hold an earlier code.
     */
    public int lastErrorCode;
    public String lastErrorText;

    /**
     * Pairs the socket factory from buildSslFactory with a flag that is false only when the
     * certificate password was rejected, which tells sendRequest to retry with an empty password.
     */
    private static final class SslConfig {
        public SSLSocketFactory socketFactory;
        public boolean valid;

        public SslConfig(SSLSocketFactory socketFactory, boolean valid) {
            this.socketFactory = socketFactory;
            this.valid = valid;
        }

        public static SSLSocketFactory getSocketFactory(SslConfig config) {
            return config.socketFactory;
        }

        public static boolean getValid(SslConfig config) {
            return config.valid;
        }
    }

    public PinnedHttpClient(String method,  String proxyHost,  int proxyPort,  String proxyUser,  String proxyPass,  byte[] clientCertificate,  String certPassword,  String[] pinnedKeys) {
        this.connection = null;
        this.requestHeaders = new HashMap<>();
        this.requestBody = null;
        this.responseBody = null;
        this.clientCertificate = null;
        this.pinnedKeys = new HashSet<>();
        this.method = method;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPass;
        this.clientCertificate = clientCertificate;
        this.certPassword = certPassword;
        // The pin array is copied into a HashSet, so duplicates collapse and a null array leaves
        // the set empty, which skips pinning.
        if (pinnedKeys != null) {
            this.pinnedKeys.addAll(Arrays.asList(pinnedKeys));
        }
    }

    /**
     * 0 matches the code sendRequest returns on success.
     */
    public static int getDefaultCode() {
        return 0;
    }

    // Pinning compares the upper-case hex SHA-256 of each certificate's Base64 public key with the pinned set
    private void checkPinningLegacy() throws SSLException {
        try {
            MessageDigest sha256 = MessageDigest.getInstance(StringKey.sha_256.getText());
            // Uses the certificates as the server sent them, with no platform trust check;
            // sendRequest calls this only below API 17.
            Certificate[] certs = ((HttpsURLConnection) this.connection).getServerCertificates();
            int i = 0;
            while (i < certs.length) {
                byte[] der = certs[i].getPublicKey().getEncoded();
                String pk = Base64.encodeToString(der, Base64.NO_WRAP);
                // When the key_prefix text occurs after index 0, only the part from its last
                // occurrence is hashed; at index 0 the string is kept whole.
                if (pk.lastIndexOf(StringKey.key_prefix.getText()) > 0) {
                    pk = pk.substring(pk.lastIndexOf(StringKey.key_prefix.getText()));
                }
                // digest resets the MessageDigest after each call, so one instance serves every
                // certificate.
                String sha256Sum = Checks.toHex(sha256.digest(pk.getBytes(StringKey.utf_8.getText()))).toUpperCase();
                if (this.pinnedKeys.contains(sha256Sum)) {
                    Logger.logVerbose(StringKey.ssl_pining_validation_success.getText());
                    // The first certificate in the chain whose hash is pinned accepts the
                    // connection.
                    return;
                }
                i++;
            }
        } catch (Exception e) {
            // Any failure inside the loop, such as a missing algorithm or charset, surfaces as
            // SSLException, which sendRequest reports as 53.
            throw new SSLException(e);
        }
        // Reached when no certificate matched, including an empty chain; sendRequest reports this
        // as 52.
        throw new SSLPeerUnverifiedException(StringKey.ssl_pining_validation_failed.getText());
    }

    private void checkPinning() throws SSLException {
        try {
            MessageDigest sha256 = MessageDigest.getInstance(StringKey.sha_256.getText());
            // Iterates the chain as validated and built by the platform trust manager, so a chain
            // the platform rejects fails before any hash is compared.
            for (X509Certificate cert : getServerCertificateChain()) {
                byte[] der = cert.getPublicKey().getEncoded();
                String pk = Base64.encodeToString(der, Base64.NO_WRAP);
                if (pk.lastIndexOf(StringKey.key_prefix.getText()) > 0) {
                    pk = pk.substring(pk.lastIndexOf(StringKey.key_prefix.getText()));
                }
                String sha256Sum = Checks.toHex(sha256.digest(pk.getBytes(StringKey.utf_8.getText()))).toUpperCase();
                // The logged hash is the exact string pinnedKeys must hold for this certificate to
                // match.
                Logger.logVerbose(StringKey.ssl_public_key.getText() + sha256Sum + " : " + cert.getSubjectDN().toString());
                if (this.pinnedKeys.contains(sha256Sum)) {
                    Logger.logVerbose(StringKey.ssl_pining_validation_success.getText());
                    return;
                }
            }
        } catch (Exception e) {
            // A platform trust failure arrives here already as SSLException and is wrapped again,
            // so it yields 53 rather than 52.
            throw new SSLException(e);
        }
        throw new SSLPeerUnverifiedException(StringKey.ssl_pining_validation_failed.getText());
    }

    private List<X509Certificate> getServerCertificateChain() throws KeyStoreException, NoSuchAlgorithmException, SSLException {
        Certificate[] certificateChain = ((HttpsURLConnection) this.connection).getServerCertificates();
        // Copying into an X509Certificate array throws ArrayStoreException if any certificate is
        // of another type.
        List<X509Certificate> x509CertificateChain = Arrays.asList(Arrays.copyOf(certificateChain,  certificateChain.length, X509Certificate[].class));
        // algorithm holds the URL host, which is passed as the hostname argument of
        // checkServerTrusted.
        String algorithm = this.connection.getURL().getHost();
        try {
            X509TrustManagerExtensions trustManagerExt = getTrustExtensions();
            // Validates against the default trust store from getTrustExtensions, with the auth
            // type named by rsa, and returns the chain it built; this class is available from API
            // 17, the level sendRequest tests for.
            return trustManagerExt.checkServerTrusted(x509CertificateChain.toArray(new X509Certificate[0]),  StringKey.rsa.getText(),  algorithm);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    private SslConfig buildSslFactory() {
        try {
            // Reset so sendRequest's check for 50 reflects only this load, including the retry
            // with an empty password.
            lastErrorCode = 0;
            Logger.logVerbose(StringKey.ssl_open_cert_with_password.getText());
            ByteArrayInputStream bis = new ByteArrayInputStream(this.clientCertificate);
            KeyStore keyStore = KeyStore.getInstance(StringKey.pkcs12.getText());
            // The same password unlocks the PKCS12 store and the private key inside it.
            keyStore.load(bis, getCertPassword());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(StringKey.x509.getText());
            keyManagerFactory.init(keyStore, getCertPassword());
            KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
            SSLContext sslContext = SSLContext.getInstance(StringKey.tls.getText());
            // Null trust managers and random source make the context use the defaults, so server
            // certificates still go through the default trust managers.
            sslContext.init(keyManagers, null, null);
            return new SslConfig(sslContext.getSocketFactory(), true);
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            // Missing algorithms or key store errors leave no factory and no error code, and the
            // flag stays true, so no password retry happens.
            return new SslConfig(null, true);
        } catch (CertificateException e2) {
            Logger.logVerbose(StringKey.ssl_failed_to_load_cert.getText());
            Logger.logVerbose(e2.toString());
            // 50 makes sendRequest return before connecting.
            lastErrorCode = 50;
            return new SslConfig(null, true);
        } catch (UnrecoverableKeyException e3) {
            Logger.logVerbose(StringKey.ssl_cert_password_wrong.getText() + e3);
            lastErrorCode = 50;
            // A rejected key password is one of the two cases returning valid=false, which
            // triggers sendRequest's empty-password retry.
            return new SslConfig(null, false);
        } catch (IOException e4) {
            String message = e4.getMessage();
            lastErrorCode = 50;
            if (message != null) {
                // An IOException counts as a wrong password only when its message contains the
                // wrong_password text; any other IO failure keeps 50 with valid=true, so
                // sendRequest returns 50 without a retry.
                if (message.contains(StringKey.wrong_password.getText())) {
                    Logger.logVerbose(StringKey.ssl_cert_password_wrong.getText() + e4);
                    return new SslConfig(null, false);
                }
            }
            return new SslConfig(null, true);
        }
    }

    // Prepending and then stripping "kp" yields the password itself as a char array
    private char[] getCertPassword() {
        // A null certPassword becomes the characters "null"; replaceFirst treats "kp" as a regex,
        // which matches it literally.
        return ("kp" + this.certPassword).replaceFirst("kp",  "").toCharArray();
    }

    private int hasValue() {
        // Returns the last connection's response code, or 0 when there is no connection or reading
        // it throws IOException.
        int currentCode = 0;
        if (this.connection != null) {
            try {
                currentCode = this.connection.getResponseCode();
            } catch (IOException e) {
            }
        }
        return currentCode;
    }

    public static String getProxyPassword(PinnedHttpClient client) {
        return client.proxyPassword;
    }

    public final int execute(Context context, String url, int timeout) {
        int query = sendRequest(url, timeout, false);
        // Any nonzero result, including 50 or 51, triggers one retry when a proxy host is set.
        // Example: a first try that times out returns 51, and whatever the second try returns is
        // the result of execute.
        if (query != 0 && this.proxyHost != null && !this.proxyHost.isEmpty()) {
            query = sendRequest(url, timeout, true);
        }
        return query;
    }

    // Returns 0 on success, 50 on client certificate failure, 51 on timeout,
    // 52 on an unverified peer, 53 on other SSL errors and -100 on any other error
    private int sendRequest(String url,  int timeout,  boolean useProxyAuth) {
        int retCode = 0;
        try {
            if (this.proxyHost == null || this.proxyHost.isEmpty()) {
                // Without a proxy host the URL opens with the platform's default proxy selection,
                // and useProxyAuth has no effect.
                this.connection = (HttpURLConnection) new URL(url).openConnection();
            } else {
                // The Authenticator is process-wide and is set only when user and password are
                // both non-empty; it reads this client's fields through the static getters each
                // time it is asked.
                if (!(this.proxyUser == null || this.proxyUser.isEmpty() || this.proxyPassword == null || this.proxyPassword.isEmpty())) {
                    final PinnedHttpClient client = this;
                    Authenticator.setDefault(new Authenticator() {
                        @Override
                        public final PasswordAuthentication getPasswordAuthentication() {
                            return new PasswordAuthentication(PinnedHttpClient.getProxyUser(client), PinnedHttpClient.getProxyPassword(client).toCharArray());
                        }
                    });
                }
                // An HTTP-type proxy carries both plain and TLS requests.
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyHost, this.proxyPort));
                this.connection = (HttpURLConnection) new URL(url).openConnection(proxy);
                if (useProxyAuth) {
                    // Example: user "u" and password "p" give "u:p", sent as "Basic dTpw";
                    // getBytes uses the platform default charset.
                    String user = this.proxyUser + ":" + this.proxyPassword;
                    this.connection.setRequestProperty(StringKey.proxy_authorization.getText(),  "Basic " + Base64.encodeToString(user.getBytes(),  Base64.NO_WRAP));
                }
            }
            // The client certificate applies only to HTTPS connections; a plain HTTP URL ignores
            // it.
            if (this.clientCertificate != null && (this.connection instanceof HttpsURLConnection)) {
                SslConfig config = buildSslFactory();
                if (!SslConfig.getValid(config)) {
                    // Only a rejected password that is non-empty is retried, and clearing
                    // certPassword keeps it empty for later requests too.
                    if (!this.certPassword.isEmpty()) {
                        // Retry the certificate with an empty password
                        this.certPassword = "";
                        config = buildSslFactory();
                    }
                }
                // lastErrorCode comes from the last buildSslFactory call, so a retry that succeeds
                // clears the 50 and the request goes on; the finally block still disconnects.
                if (lastErrorCode == 50) {
                    return 50;
                }
                ((HttpsURLConnection) this.connection).setSSLSocketFactory(SslConfig.getSocketFactory(config));
            }
            this.connection.setConnectTimeout(timeout);
            this.connection.setReadTimeout(timeout);
            // The static call turns redirects off for connections created later in the process,
            // and the instance call covers this one, so 3xx responses come back unchanged.
            HttpURLConnection.setFollowRedirects(false);
            this.connection.setInstanceFollowRedirects(false);
            this.connection.setRequestMethod(this.method);
            // Output is enabled only for the methods named by http_post and http_put, compared
            // ignoring case.
            if (this.method.equalsIgnoreCase(StringKey.http_post.getText()) || this.method.equalsIgnoreCase(StringKey.http_put.getText())) {
                this.connection.setDoOutput(true);
            }
            // Set after the proxy header, so an entry with the same name as that header replaces
            // it.
            for (Map.Entry<String, String> entry : this.requestHeaders.entrySet()) {
                this.connection.setRequestProperty(entry.getKey(),  entry.getValue());
            }
            this.connection.connect();
            // Pinning runs after connect, once the handshake has made server certificates
            // available, and before the body is written, so a failed pin sends no body.
            if (!(this.pinnedKeys == null || this.pinnedKeys.isEmpty() || !(this.connection instanceof HttpsURLConnection))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    checkPinning();
                } else {
                    checkPinningLegacy();
                }
            }
            // The body is written whenever requestBody is set and the method differs from
            // http_get, ignoring case.
            if (!(this.method.equalsIgnoreCase(StringKey.http_get.getText()) || this.requestBody == null)) {
                OutputStream os = this.connection.getOutputStream();
                os.write(this.requestBody);
                os.close();
            }
            int response_code = this.connection.getResponseCode();
            InputStream is;
            // Codes of 400 and above are read from the error stream, so their bodies also land in
            // responseBody and the call still returns 0.
            if (response_code >= 400) {
                is = this.connection.getErrorStream();
            } else {
                is = this.connection.getInputStream();
            }
            // A 407 while no proxy is configured reopens the URL with Proxy.NO_PROXY, bypassing
            // any system proxy, and reads that connection instead.
            if (response_code == HttpURLConnection.HTTP_PROXY_AUTH && (this.proxyHost == null || this.proxyHost.isEmpty())) {
                Logger.logVerbose(this.connection.getResponseMessage() + StringKey.attempt_request_without_proxy.getText());
                this.connection.disconnect();
                this.connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
                is.close();
                is = this.connection.getInputStream();
            }
            // The body is stored and the headers cleared only on success; a failure keeps the
            // previous body and the pending headers, which execute's retry resends.
            this.responseBody = Checks.readAll(is).toByteArray();
            is.close();
            this.requestHeaders.clear();
        } catch (SocketTimeoutException e) {
            retCode = 51;
            lastErrorCode = 51;
            lastErrorText = e.getClass().toString() + ":" + e.getMessage();
            Logger.logVerbose(StringKey.last_error_text.getText() + lastErrorText);
        } catch (SSLPeerUnverifiedException e2) {
            // Caught ahead of SSLException, its superclass, to keep 52 distinct from 53.
            retCode = 52;
            lastErrorCode = 52;
            lastErrorText = e2.getClass().toString() + ":" + e2.getMessage();
            Logger.logVerbose(StringKey.last_error_text.getText() + lastErrorText);
        } catch (SSLException e3) {
            retCode = 53;
            lastErrorCode = 53;
            lastErrorText = e3.getClass().toString() + ":" + e3.getMessage();
            Logger.logVerbose(StringKey.last_error_text.getText() + lastErrorText);
        } catch (Exception e4) {
            // Every other exception, unchecked ones included, maps to -100.
            retCode = -100;
            lastErrorCode = -100;
            lastErrorText = e4.getClass().toString() + ":" + e4.getMessage();
            Logger.logVerbose(StringKey.last_error_text.getText() + lastErrorText);
        } finally {
            if (this.connection != null) {
                // Disconnects whichever connection is current on every exit, including the early
                // return of 50.
                this.connection.disconnect();
            }
        }
        return retCode;
    }

    private byte[] getValue() {
        // Null until a request succeeds; a failed request leaves the previous body in place.
        return this.responseBody;
    }

    private void setRequestBody( byte[] requestBody) {
        // Kept across requests; unlike the headers, it is not cleared after a success.
        this.requestBody = requestBody;
    }

    private void addHeader( String name,  String value) {
        // A second header with the same name replaces the first; headers go out with the next
        // sendRequest and are cleared once it succeeds.
        this.requestHeaders.put(name, value);
    }

    // Joins all values of the header with commas
    private String getHeaderValue( String headerKey) {
        // Example: values a and b give "a,b"; an absent header, a missing map or no connection
        // give an empty string.
        String ret = "";
        if (this.connection != null) {
            Map<String, List<String>> map = this.connection.getHeaderFields();
            if (map != null) {
                List<String> values = map.get(headerKey);
                if (values != null) {
                    for (String v : values) {
                        ret = ret + v;
                        ret = ret + ",";
                    }
                    if (ret.length() > 0) {
                        ret = ret.substring(0, ret.length() - 1);
                    }
                }
            }
        }
        return ret;
    }

    public static X509TrustManagerExtensions getTrustExtensions() throws KeyStoreException, NoSuchAlgorithmException {
        // Initialising with a null KeyStore loads the platform's default trust anchors; the first
        // X509TrustManager found is wrapped.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        X509TrustManager x509tm = null;
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                x509tm = (X509TrustManager) tm;
                break;
            }
        }
        return new X509TrustManagerExtensions(x509tm);
    }

    private void verifyPinning() throws SSLException {
        // Runs the same checks as checkPinning and checkPinningLegacy under the conditions
        // sendRequest applies: pins present and an HTTPS connection.
        if (this.pinnedKeys != null && !this.pinnedKeys.isEmpty() && (this.connection instanceof HttpsURLConnection)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    MessageDigest sha256 = MessageDigest.getInstance(StringKey.sha_256.getText());
                    for (X509Certificate cert : getServerCertificateChain()) {
                        byte[] der = cert.getPublicKey().getEncoded();
                        String pk = Base64.encodeToString(der, Base64.NO_WRAP);
                        if (pk.lastIndexOf(StringKey.key_prefix.getText()) > 0) {
                            pk = pk.substring(pk.lastIndexOf(StringKey.key_prefix.getText()));
                        }
                        String sha256Sum = Checks.toHex(sha256.digest(pk.getBytes(StringKey.utf_8.getText()))).toUpperCase();
                        Logger.logVerbose(StringKey.ssl_public_key.getText() + sha256Sum + " : " + cert.getSubjectDN().toString());
                        if (this.pinnedKeys.contains(sha256Sum)) {
                            Logger.logVerbose(StringKey.ssl_pining_validation_success.getText());
                            return;
                        }
                    }
                } catch (Exception e) {
                    throw new SSLException(e);
                }
                throw new SSLPeerUnverifiedException(StringKey.ssl_pining_validation_failed.getText());
            }
            // Below API 17 the legacy check is used instead.
            checkPinningLegacy();
        }
    }

    public static String getProxyUser(PinnedHttpClient client) {
        return client.proxyUser;
    }

    // Formats all response headers as "key=v1,v2 " entries
    private String getLabel() {
        // Example: headers X with a and b and Y with c give "X=a,b Y=c ", with a trailing space,
        // in the map's order.
        String label = "";
        if (this.connection != null) {
            Map<String, List<String>> map = this.connection.getHeaderFields();
            if (map != null) {
                label = "";
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    String vals = "";
                    for (String v : entry.getValue()) {
                        vals = vals + v;
                        vals = vals + ",";
                    }
                    if (vals.length() > 0) {
                        vals = vals.substring(0, vals.length() - 1);
                    }
                    label = label + entry.getKey() + "=" + vals + " ";
                }
            }
        }
        return label;
    }

    // Passes each response header with its comma-joined values to native code
    private void reportHeaders(long source) {
        // Makes one z call per header, forwarding source unchanged; nothing is reported without a
        // connection or header map.
        if (this.connection != null) {
            Map<String, List<String>> map = this.connection.getHeaderFields();
            if (map != null) {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    String vals = "";
                    for (String v : entry.getValue()) {
                        vals = vals + v;
                        vals = vals + ",";
                    }
                    if (vals.length() > 0) {
                        vals = vals.substring(0, vals.length() - 1);
                    }
                    z(source, entry.getKey(), vals);
                }
            }
        }
    }

    private native void z(long source,  String key,  String value);
}
