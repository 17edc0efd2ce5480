// Part of the stand-in bank server (see BankServer): its data, sessions and answers. The data is
// stubs/bankserver/bank.json (or -Dbankserver.data), copied at start to target/bankserver/bank.json,
// which commands change and save.
package bankserver;

import com.braroto.abancanetwork.model.AESEncryptDecryption;
import com.braroto.abancanetwork.utils.KUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import uk.co.elvivio.kserializable.KHashtable;

public class Bank {

    public static final File DATA = new File(System.getProperty("bankserver.data", "stubs/bankserver/bank.json"));
    static final File WORKING = new File("target/bankserver/bank.json");
    /** Idle time after which a session is expired, as the app's own 5 minutes. */
    public static final long SESSION_TIMEOUT = 5 * 60 * 1000;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final File source;
    private JsonObject data;
    private final Map<String, Session> sessions = new HashMap<>();
    public long sessionTimeout;

    public static class Session {
        public final String key;
        public final String cookie;
        public final JsonObject user;
        public final boolean pinChecked;
        long lastUse = System.currentTimeMillis();

        Session(JsonObject user, boolean pinChecked) {
            this.key = random(ALPHANUMERIC, 32);
            this.cookie = random("0123456789abcdef", 32);
            this.user = user;
            this.pinChecked = pinChecked;
        }
    }

    static class Reply {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    public Bank(File source) throws IOException {
        this.source = source;
        reset();
    }

    /**
     * Back to the data file as written, with no session open.
     */
    public synchronized void reset() throws IOException {
        WORKING.getParentFile().mkdirs();
        Files.copy(source.toPath(), WORKING.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        data = JsonParser.parseString(new String(Files.readAllBytes(WORKING.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        sessionTimeout = SESSION_TIMEOUT;
    }

    public JsonObject data() {
        return data;
    }

    public synchronized void save() throws IOException {
        Files.write(WORKING.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    public Session openSession(JsonObject user, boolean pinChecked) {
        Session session = new Session(user, pinChecked);
        sessions.put(session.cookie, session);
        return session;
    }

    public void closeSession(Session session) {
        sessions.remove(session.cookie);
    }

    public static Hashtable<String, Object> ok(Object... keysAndValues) {
        Hashtable<String, Object> reply = new Hashtable<>();
        reply.put("RESULTADO", "OK");
        for (int i = 0; i < keysAndValues.length; i += 2)
            reply.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return reply;
    }

    /**
     * A refusal as ModelAction reads it: accion names its Acciones value; the popup goes both at the
     * top level and in PANTALLA.
     */
    public static Hashtable<String, Object> error(String accion, String title, String text) {
        Hashtable<String, Object> pantalla = new Hashtable<>();
        pantalla.put("00_TITULO", title);
        pantalla.put("00_TIPO", "ERROR");
        pantalla.put("00_LIN_PAN_Error", text);
        pantalla.put("POPUP_TITULO", title);
        pantalla.put("POPUP_TEXTO", text);
        Hashtable<String, Object> reply = new Hashtable<>();
        reply.put("RESULTADO", "KO");
        reply.put("ACCION", accion);
        reply.put("PANTALLA", pantalla);
        reply.put("POPUP_TITULO", title);
        reply.put("POPUP_TEXTO", text);
        return reply;
    }

    Reply handle(String method, String path, Map<String, String> headers, byte[] body) {
        try {
            if (path.startsWith("/empresas/api/v2/input/") || path.startsWith("/empresas/api/v2/reg/")
                    || path.startsWith("/empresas/api/v1/rstpin/"))
                return command(path, headers, body);
            if (path.startsWith("/empresas/api/v2/upload"))
                return upload(path, headers, body);
            if (path.startsWith("/empresas/api/v2/marcarleido"))
                return markRead(new String(body, StandardCharsets.UTF_8));
            if (method.equals("GET") && path.equals("/mobile/centros.db"))
                return offices();
            if (method.equals("GET") && path.startsWith("/api/v1/cards/"))
                return cardArt(path.substring("/api/v1/cards/".length()));
            return new Reply(404, new byte[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return new Reply(500, new byte[0]);
        }
    }

    /**
     * The key of a request: SHA-256 of x-braroto-id when given, else the session key of its
     * jsessionid. Null (401) for an unknown session.
     */
    private synchronized byte[] key(String path, Map<String, String> headers, Session[] session) throws Exception {
        String id = headers.get("x-braroto-id");
        if (id != null)
            return MessageDigest.getInstance("SHA-256").digest(id.getBytes(StandardCharsets.UTF_8));
        int at = path.indexOf(";jsessionid=");
        session[0] = at < 0 ? null : sessions.get(path.substring(at + ";jsessionid=".length()));
        return session[0] == null ? null : session[0].key.getBytes(StandardCharsets.UTF_8);
    }

    private Reply command(String path, Map<String, String> headers, byte[] body) throws Exception {
        Session[] session = new Session[1];
        byte[] key = key(path, headers, session);
        if (key == null)
            return new Reply(401, new byte[0]);
        Hashtable<String, Object> params = decrypt(key, headers, body);
        Hashtable<String, Object> reply;
        synchronized (this) {
            reply = expired(session[0]) ? error("TIMEOUT_EXIT_ACTION", "Sesión caducada",
                    "Su sesión ha caducado por inactividad. Vuelva a acceder.")
                    : run((String) params.get("NOMBRECOMANDO"), session[0], params);
        }
        return encrypted(key, reply);
    }

    private boolean expired(Session session) {
        if (session == null)
            return false;
        long now = System.currentTimeMillis();
        if (now - session.lastUse > sessionTimeout)
            return true;
        session.lastUse = now;
        return false;
    }

    private Hashtable<String, Object> run(String name, Session session, Hashtable<String, Object> params) throws Exception {
        Command command = null;
        if (name != null && name.matches("[A-Za-z0-9]+")) {
            try {
                command = (Command) Class.forName("bankserver.commands." + name).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // not served
            }
        }
        if (command == null)
            return error("EXIT_ACTION", "Operación no disponible", "La operación solicitada no está disponible.");
        if (command.needsSession() && (session == null || command.needsPin() && !session.pinChecked))
            return error("EXIT_ACTION", "Acceso no iniciado", "Acceda con su PIN para realizar esta operación.");
        return command.run(this, session, params);
    }

    private static Hashtable<String, Object> decrypt(byte[] key, Map<String, String> headers, byte[] body) throws Exception {
        byte[] iv = AESEncryptDecryption.hexStringToByteArray(headers.get("x-braroto-iv"));
        KHashtable k = new KHashtable();
        k.deserialize(new DataInputStream(new ByteArrayInputStream(AESEncryptDecryption.decrypt(key, iv, body))));
        return KUtil.deserialize(k);
    }

    private static Reply encrypted(byte[] key, Hashtable<String, Object> table) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        KUtil.serialize(table).serialize(new DataOutputStream(plain));
        byte[] iv = AESEncryptDecryption.generateIV(key);
        Reply reply = new Reply(200, AESEncryptDecryption.encrypt(key, iv, plain.toByteArray()));
        reply.headers.put("x-braroto-iv", AESEncryptDecryption.bytesToHex(iv));
        return reply;
    }

    /**
     * A file sent encrypted under the session: kept in target/bankserver/uploads, answered with its ID;
     * a multipart/form-data body: its files kept so, answered with FICHEROS.
     */
    private Reply upload(String path, Map<String, String> headers, byte[] body) throws Exception {
        Session[] session = new Session[1];
        byte[] key = key(path, headers, session);
        if (key == null)
            return new Reply(401, new byte[0]);
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data"))
            return encrypted(key, ok("FICHEROS", multipart(type.substring(type.indexOf("boundary=") + 9), body)));
        byte[] iv = AESEncryptDecryption.hexStringToByteArray(headers.get("x-braroto-iv"));
        byte[] file = AESEncryptDecryption.decrypt(key, iv, body);
        String id = random("0123456789", 12);
        File dir = new File(WORKING.getParentFile(), "uploads");
        dir.mkdirs();
        String name = headers.getOrDefault("x-braroto-file-name", "file").replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(dir, id + "-" + name).toPath(), file);
        return encrypted(key, ok("ID", id));
    }

    /**
     * The files of a multipart/form-data body (sent in the clear under the session), kept like single
     * uploads: one {ID, NOMBRE} per part with a filename.
     */
    private static java.util.Vector<Hashtable<String, Object>> multipart(String boundary, byte[] body) throws IOException {
        java.util.Vector<Hashtable<String, Object>> files = new java.util.Vector<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        File dir = new File(WORKING.getParentFile(), "uploads");
        dir.mkdirs();
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int name = part.indexOf("filename=\"");
            int data = part.indexOf("\r\n\r\n");
            if (name < 0 || data < 0)
                continue;
            String fileName = part.substring(name + 10, part.indexOf('"', name + 10));
            String content = part.substring(data + 4, part.length() - 2);
            String id = random("0123456789", 12);
            Files.write(new File(dir, id + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_")).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
            Hashtable<String, Object> file = new Hashtable<>();
            file.put("ID", id);
            file.put("NOMBRE", fileName);
            files.add(file);
        }
        return files;
    }

    /**
     * A push message read: the mailbox message of that msgIndexId is marked read.
     */
    private synchronized Reply markRead(String msgIndexId) throws IOException {
        for (JsonElement m : data.getAsJsonArray("mailbox")) {
            JsonObject message = m.getAsJsonObject();
            if (msgIndexId.equals(message.get("msgIndexId").getAsString())) {
                message.addProperty("read", true);
                save();
                return new Reply(200, new byte[0]);
            }
        }
        return new Reply(404, new byte[0]);
    }

    /**
     * The art of cards whose number starts with the given digits, as JSON.
     */
    private synchronized Reply cardArt(String prefix) {
        for (JsonElement a : data.getAsJsonArray("cardArt")) {
            if (a.getAsJsonObject().get("prefix").getAsString().equals(prefix)) {
                Reply reply = new Reply(200, a.toString().getBytes(StandardCharsets.UTF_8));
                reply.headers.put("Content-Type", "application/json");
                return reply;
            }
        }
        return new Reply(404, new byte[0]);
    }

    /**
     * The offices database the map downloads: a SQLite file (tables Centro, Hours, Url) made from
     * the data's offices (an office with an ATM is "mixta"; all open on weekdays, "N") and
     * officeHours (opening text per language), through sqlite-jdbc.
     */
    private synchronized Reply offices() throws Exception {
        File file = File.createTempFile("centros", ".db", WORKING.getParentFile());
        try (java.sql.Connection db = java.sql.DriverManager.getConnection("jdbc:sqlite:" + file.getPath())) {
            try (java.sql.Statement st = db.createStatement()) {
                st.execute("CREATE TABLE Centro (codigo TEXT, lon TEXT, lat TEXT, address TEXT, name TEXT, opening TEXT, phone TEXT,"
                        + " postcode TEXT, tipo TEXT, localidad TEXT, provincia TEXT, pais TEXT)");
                st.execute("CREATE TABLE Hours (type TEXT, lang TEXT, text TEXT)");
                st.execute("CREATE TABLE Url (lang TEXT, url TEXT, campaign TEXT)");
            }
            try (java.sql.PreparedStatement ins = db.prepareStatement("INSERT INTO Centro VALUES (?,?,?,?,?,'N',?,NULL,?,?,NULL,'ES')")) {
                for (JsonElement e : data.getAsJsonArray("offices")) {
                    JsonObject o = e.getAsJsonObject();
                    ins.setString(1, o.get("id").getAsString());
                    ins.setString(2, o.get("lon").getAsString());
                    ins.setString(3, o.get("lat").getAsString());
                    ins.setString(4, o.get("address").getAsString());
                    ins.setString(5, o.get("name").getAsString());
                    ins.setString(6, o.get("phone").getAsString());
                    ins.setString(7, o.get("atm").getAsBoolean() ? "mixta" : "oficina");
                    ins.setString(8, o.get("city").getAsString());
                    ins.executeUpdate();
                }
            }
            try (java.sql.PreparedStatement hours = db.prepareStatement("INSERT INTO Hours VALUES ('N',?,?)");
                 java.sql.PreparedStatement url = db.prepareStatement("INSERT INTO Url VALUES (?,'https://www.bank.example/oficinas',NULL)")) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("officeHours").entrySet()) {
                    hours.setString(1, e.getKey());
                    hours.setString(2, e.getValue().getAsString());
                    hours.executeUpdate();
                    url.setString(1, e.getKey());
                    url.executeUpdate();
                }
            }
        }
        try {
            Reply reply = new Reply(200, Files.readAllBytes(file.toPath()));
            reply.headers.put("Content-Type", "application/octet-stream");
            return reply;
        } finally {
            file.delete();
        }
    }

    static String random(String alphabet, int length) {
        StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            s.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return s.toString();
    }
}
