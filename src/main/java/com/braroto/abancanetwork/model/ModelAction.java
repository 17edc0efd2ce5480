package com.braroto.abancanetwork.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braroto.abancanetwork.R;
import com.braroto.abancanetwork.utils.KUtil;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.NetworkLog;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.abancanetwork.utils.http.HttpClientListener;
import com.braroto.abancanetwork.utils.http.HttpPOSTClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import es.nomasystems.util.KeyManager;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KSerializable;

/**
 * One request to the bank server. A subclass names the command (setCommandName(name) or
 * commandName), resets the parameters (resetParams(), or resetParams(id)/resetParamsForPinReset(id)
 * with a user, CGID or NACTIVA id), adds them with addParam(key, value), sends with send(),
 * sendProvisioning() or sendPinReset(), and hears back through onSuccess(Hashtable) or
 * onError(Hashtable, Acciones), both on the main thread.
 *
 * Wire protocol, one POST per request:
 * - URL: send() the front URL (URLManagerInterface.getFrontURL()), plus ";jsessionid=COOKIE" when
 *   it goes under the session (below); sendProvisioning() getAutoProvisionFrontURL(id);
 *   sendPinReset() getResetPinUrl(id).
 * - Headers: Content-Type application/octet-stream; x-braroto-iv, the request IV as 32 lowercase hex
 *   digits; x-braroto-id, the id ("" when none), on every request not under the session.
 * - Key: send() goes under the session when KeyManager holds a session key: the key is that text's
 *   UTF-8 bytes and COOKIE is KeyManager's cookie. Every other request (sendProvisioning(),
 *   sendPinReset(), and send() with no session, such as the login challenge, whose id is NACTIVA) uses SHA-256 of the id's UTF-8
 *   bytes, all 32 bytes. So the server takes SHA-256(x-braroto-id) when that header is there, and
 *   otherwise the session key of the jsessionid.
 * - Body: AES/CBC/PKCS5Padding under that key and IV of the parameter table as a bare KHashtable
 *   body (no leading marker; keys KString). The command name travels in it under NOMBRECOMANDO.
 * - Reply: HTTP 200 with a Content-Length (not chunked), the server's own fresh IV in x-braroto-iv
 *   and the body encrypted the same way with the request's key. RESULTADO "OK" is success: the
 *   table goes to onSuccess(Hashtable). Anything else is an error: ACCION names the Acciones value
 *   (EXIT_ACTION when absent or unknown) and the table goes to onError(Hashtable, Acciones). Error tables
 *   carry POPUP_TITULO and POPUP_TEXTO, and PANTALLA: {00_TITULO, 00_TIPO "ERROR",
 *   00_LIN_PAN_Error (the text), POPUP_TITULO, POPUP_TEXTO}.
 * - With no reply table the error callback gets such a table built from R.string messages_*:
 *   no HTTP status or a request that could not be built (CLIENT) gives PREVIOUS_SCREEN_ACTION;
 *   HTTP 500 (INTERNAL_SERVER) PREVIOUS_SCREEN_ACTION; another status or a 200 without
 *   Content-Length (SERVER) EXIT_ACTION; a reply that does not decrypt or parse (CRYPTO) EXIT_ACTION.
 */
public abstract class ModelAction implements HttpClientListener, ModelListener {

	public enum Acciones {
		EXIT_ACTION, TIMEOUT_EXIT_ACTION, BASE_SCREEN_ACTION, PREVIOUS_SCREEN_ACTION, BUSINESS_ACTION
	}

	protected static final String LOG_TAG = "ModelAction";

	/**
	 * The command name.
	 */
	public String commandName;

	private Hashtable<String, Object> params = new Hashtable<String, Object>();
	private String id;
	private byte[] key;
	private ModelActionStatusListener statusListener;

	public void setCommandName(String name) {
		commandName = name;
	}

	/**
	 * Resets the parameters for a session request.
	 */
	public void resetParams() {
		resetParams(null);
	}

	/**
	 * Resets the parameters with the id that keys and routes a provisioning request.
	 */
	public void resetParams(String id) {
		params = new Hashtable<String, Object>();
		this.id = id;
	}

	/**
	 * Resets the parameters with the NACTIVA of a PIN reset.
	 */
	public void resetParamsForPinReset(String nactiva) {
		resetParams(nactiva);
	}

	/**
	 * A null key or value is left out, as a Hashtable holds neither.
	 */
	public void addParam(String key, Object value) {
		Object v = toPlain(value);
		if (key != null && v != null)
			params.put(key, v);
	}

	public void send() {
		post(URLManager.getUrlManager().getFrontURL(), true);
	}

	public void sendProvisioning() {
		post(URLManager.getUrlManager().getAutoProvisionFrontURL(id), false);
	}

	public void sendPinReset() {
		post(URLManager.getUrlManager().getResetPinUrl(id), false);
	}

	public void execute() {
		send();
	}

	public void setStatusListener(ModelActionStatusListener listener) {
		statusListener = listener;
	}

	public abstract void onSuccess(Hashtable<String, Object> result);

	public abstract void onError(Hashtable<String, Object> result, Acciones action);

	/**
	 * Brings a value to the types KUtil takes: wrapped K values are unwrapped, other lists become
	 * Vectors and maps Hashtables, recursively.
	 */
	@SuppressWarnings("unchecked")
	private static Object toPlain(Object value) {
		if (value instanceof KSerializable)
			return KUtil.deserialize((KSerializable) value);
		if (value instanceof List) {
			Vector<Object> v = new Vector<Object>();
			for (Object o : (List<Object>) value)
				v.add(toPlain(o));
			return v;
		}
		if (value instanceof Map) {
			Hashtable<String, Object> h = new Hashtable<String, Object>();
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
				if (e.getKey() != null && e.getValue() != null)
					h.put(e.getKey(), toPlain(e.getValue()));
			}
			return h;
		}
		return value;
	}

	private void post(String url, boolean session) {
		try {
			KeyManager keyManager = KeyManager.getInstance();
			Hashtable<String, String> headers = new Hashtable<String, String>();
			if (session && keyManager.getKey() != null && keyManager.getKey().length() > 0) {
				key = keyManager.getKey().getBytes(StandardCharsets.UTF_8);
				url = url + ";jsessionid=" + keyManager.getCookie();
			} else {
				String idValue = id == null ? "" : id;
				key = MessageDigest.getInstance("SHA-256").digest(idValue.getBytes(StandardCharsets.UTF_8));
				headers.put("x-braroto-id", idValue);
			}
			params.put("NOMBRECOMANDO", commandName);
			ByteArrayOutputStream plain = new ByteArrayOutputStream();
			KUtil.serialize(params).serialize(new DataOutputStream(plain));
			byte[] iv = AESEncryptDecryption.generateIV(key);
			byte[] body = AESEncryptDecryption.encrypt(key, iv, plain.toByteArray());
			new HttpPOSTClient(this, url, body, AESEncryptDecryption.bytesToHex(iv), headers).start();
		} catch (Exception e) {
			NetworkLog.warning(LOG_TAG, "Request " + commandName + " not sent", e);
			notifyFinished(null, CLIENT);
		}
	}

	@Override
	public void finished(int result, byte[] data, String hexIV) {
		if (result == -1) {
			notifyFinished(null, CLIENT);
		} else if (result == HttpURLConnection.HTTP_INTERNAL_ERROR) {
			notifyFinished(null, INTERNAL_SERVER);
		} else if (result != HttpURLConnection.HTTP_OK) {
			notifyFinished(null, SERVER);
		} else {
			KHashtable reply = new KHashtable();
			try {
				byte[] plain = AESEncryptDecryption.decrypt(key, AESEncryptDecryption.hexStringToByteArray(hexIV), data);
				reply.deserialize(new DataInputStream(new ByteArrayInputStream(plain)));
			} catch (Exception e) {
				NetworkLog.warning(LOG_TAG, "Reply to " + commandName + " unreadable", e);
				notifyFinished(null, CRYPTO);
				return;
			}
			notifyFinished(reply, OK);
		}
	}

	/**
	 * Turns the outcome into a callback, posted to the main thread, after which the status listener
	 * hears that this action is done.
	 */
	@Override
	public void notifyFinished(KHashtable htResult, int resultCode) {
		final Hashtable<String, Object> result;
		final Acciones action;
		if (resultCode == OK) {
			result = KUtil.deserialize(htResult);
			NetworkIntegrator.getNetworkIntegration().setLastActivityTime(System.currentTimeMillis());
			action = "OK".equals(result.get("RESULTADO")) ? null : toAccion(result.get("ACCION"));
		} else {
			result = errorTable(resultCode);
			action = resultCode == SERVER || resultCode == CRYPTO ? Acciones.EXIT_ACTION : Acciones.PREVIOUS_SCREEN_ACTION;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (action == null)
					onSuccess(result);
				else
					onError(result, action);
				if (statusListener != null)
					statusListener.notifyFinished(ModelAction.this);
			}
		});
	}

	private static Acciones toAccion(Object name) {
		for (Acciones a : Acciones.values()) {
			if (a.name().equals(name))
				return a;
		}
		return Acciones.EXIT_ACTION;
	}

	private static Hashtable<String, Object> errorTable(int resultCode) {
		Context context = NetworkIntegrator.getNetworkIntegration().getContext();
		String title = context.getString(R.string.messages_ExceptionTitle);
		String text = context.getString(resultCode == CRYPTO ? R.string.messages_ErrorCrypto
				: resultCode == CLIENT ? R.string.messages_ExceptionText : R.string.messages_ErrorServer);
		Hashtable<String, Object> pantalla = new Hashtable<String, Object>();
		pantalla.put("00_TITULO", title);
		pantalla.put("00_TIPO", "ERROR");
		pantalla.put("00_LIN_PAN_Error", text);
		pantalla.put("POPUP_TITULO", title);
		pantalla.put("POPUP_TEXTO", text);
		Hashtable<String, Object> table = new Hashtable<String, Object>();
		table.put("PANTALLA", pantalla);
		table.put("POPUP_TITULO", title);
		table.put("POPUP_TEXTO", text);
		return table;
	}
}
