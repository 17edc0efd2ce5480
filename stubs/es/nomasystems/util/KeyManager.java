// Stand-in for es.nomasystems.util.KeyManager (outside library, not served by any registry):
// holds the session key and cookie that the login challenge (DesafioModelAction) receives.
package es.nomasystems.util;

public class KeyManager {

    private static KeyManager instance;

    private String key;
    private String cookie;

    public static synchronized KeyManager getInstance() {
        if (instance == null)
            instance = new KeyManager();
        return instance;
    }

    /**
     * The session AES key as text; its UTF-8 bytes are the key, so it has 16, 24 or 32 characters.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
