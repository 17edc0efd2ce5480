/*
 * Holds one received push notification as a serializable value object with public fields, filled
 * by the constructor and plain setters. The string constants name the notification types, and
 * TIPOS_SOPORTADOS gathers sixteen of them. The query methods classify an instance from its type
 * and URL fields: isType and isOnBoarding test the type, hayAccion checks that a button can act,
 * and isLegacyFinanciacion picks out v1 deep links that have no icon or Lottie and whose URL
 * contains certain fragments.
 */
package com.elroro.nomasystems.activamovil.vo;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * VO que modela las notificaciones recibidas
 * 
 */
public class NotificationVO implements Serializable {

	public static final String NOTIFICATION_TYPE_DEEPLINK_V2 = "urn:bm:dl:v2";

	public static final String NOTIFICACION_TYPE_SECURE = "urn:bm:dl:secure";

	public static final String NOTIFICATION_TYPE_SPECIAL_PURCHASES = "urn:bm:tj:compra_especial";

	public static final String NOTIFICATION_TYPE_MULTI_POCKET = "urn:bm:tj:multibolsillo";

	public static final String NOTIFICATION_TYPE_DEEPLINK_V1 = "urn:bm:dl:v1";

	public static final String NOTIFICATION_TYPE_SMS = "urn:bm:message";

	public static final String NOTIFICATION_TYPE_RESET_PREAUTORIZADO = "urn:bm:silent:reset:prestamo_preautorizado";

	public static final String NOTIFICATION_TYPE_ARM = "urn:bm:browser:arm";

	public static final String NOTIFICATION_TYPE_TOKEN = "urn:bm:token";

	/**
	 * Holds sixteen identifiers; NOTIFICATION_TYPE_RAW and the onboarding prefix are not among
	 * them. The plain literals equal the AD_IN, AD_OUT, INBOX, MAILBOX and UPDATE constants
	 * declared below, so a change to any of those must be repeated here.
	 */
	public static final String[] TIPOS_SOPORTADOS = new String[] { NOTIFICATION_TYPE_TOKEN, "urn:bm:token:v2", "urn:bm:token:direct", NOTIFICATION_TYPE_SMS,
			"urn:bm:browser:embedded", "urn:bm:browser:system", "urn:bm:mailbox:msg", "urn:bm:mailbox", NOTIFICATION_TYPE_SPECIAL_PURCHASES,
			NOTIFICATION_TYPE_MULTI_POCKET, NOTIFICATION_TYPE_ARM, "urn:bm:app:upgrade", NOTIFICATION_TYPE_DEEPLINK_V1, NOTIFICATION_TYPE_DEEPLINK_V2,
			NOTIFICATION_TYPE_RESET_PREAUTORIZADO, NOTIFICACION_TYPE_SECURE};

	public static final String NOTIFICATION_TYPE_AD_IN = "urn:bm:browser:embedded";

	public static final String NOTIFICATION_TYPE_AD_OUT = "urn:bm:browser:system";

	public static final String NOTIFICATION_TYPE_INBOX = "urn:bm:mailbox:msg";
	
	public static final String NOTIFICATION_TYPE_MAILBOX = "urn:bm:mailbox";

	public static final String NOTIFICATION_TYPE_RAW = "urn:raw";

	public static final String NOTIFICATION_TYPE_UPDATE = "urn:bm:app:upgrade";

	/**
	 * This is a prefix, not a full type: isOnBoarding accepts any type starting with it,
	 * case-sensitively, unlike the case-insensitive isType.
	 */
	public static final String NOTIFICATION_TYPE_ROOT_ONBOARDING = "ob:";

	/**
	 * Keeping this value fixed lets instances serialized earlier still deserialize after
	 * compatible class changes; a different value makes Java reject those stored streams.
	 */
	public static final long serialVersionUID = 2118200812931372393L;

	/**
	 * The fields are public, so callers can read or write them directly; the getters and setters
	 * add no checks.
	 */
	public String claveMovimiento;
	public String textoBoton;
	public String textoPantallaEN;
	public String textoPantallaES;
	public String textoPantallaPT;
	public String textoPantallaGL;
	public String textoPantallaDefault;
	public String iconUrl;
	public String lottieUrl;
	public String numeroTarjeta;
	public String timeStamp;
	public String title;
	public String token;
	public String ttl;
	public String txt;
	public String type;
	public String url;
	public String msgIndexID;
	public String urlImpacto1;
	public String urlImpacto2;
	public String urlImpacto3;
	
	/**
	 * Defaults to false, because no constructor argument sets it.
	 */
	public boolean loopLottie;

	/**
	 * Constructor: rellena el objeto con los datos de la notificación
	 */
	public NotificationVO(String type, String title, String txt, String url, String token, String timeStamp, String ttl, String msgIndexID) {
		// Only these eight fields are filled here; the parameter order differs (type comes first).
		// The button text, localized texts, card number, icon, Lottie, impact URLs and
		// claveMovimiento stay null and loopLottie stays false until their setters run.
		setTitle(title);
		setTxt(txt);
		setType(type);
		setTimeStamp(timeStamp);
		setTtl(ttl);
		setToken(token);
		setUrl(url);
		setMsgIndexID(msgIndexID);
	}

	public String getClaveMovimiento() {
		return claveMovimiento;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getLottieUrl() {
		return lottieUrl;
	}

	public String getMsgIndexID() {
		return msgIndexID;
	}

	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	public String getTextoBoton() {
		return textoBoton;
	}

	/**
	 * @return the textoPantallaDefault
	 */
	public String getTextoPantallaDefault() {
		return textoPantallaDefault;
	}

	public String getTextoPantallaEN() {
		return textoPantallaEN;
	}

	/**
	 * @return the textoPantallaES
	 */
	public String getTextoPantallaES() {
		return textoPantallaES;
	}

	/**
	 * @return the textoPantallaGL
	 */
	public String getTextoPantallaGL() {
		return textoPantallaGL;
	}

	/**
	 * @return the textoPantallaPT
	 */
	public String getTextoPantallaPT() {
		return textoPantallaPT;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getTitle() {
		return title;
	}

	public String getToken() {
		return token;
	}

	public String getTtl() {
		return ttl;
	}

	public String getTxt() {
		return txt;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public boolean hayAccion() {

		// An action needs both button text and a URL; if either is null the result is false, while
		// empty strings still count because only null is checked.
		if (textoBoton != null && url != null) {
			return true;
		}

		return false;
	}

	public boolean isLegacyFinanciacion() {
		// The comparison is case-insensitive, and a null type gives false because equalsIgnoreCase
		// on the constant returns false for null.
		if (NOTIFICATION_TYPE_DEEPLINK_V1.equalsIgnoreCase(this.getType())) {
			// Only plain v1 links qualify: the Lottie and icon URLs must be null or empty and the
			// URL must not be, which also keeps the contains calls below from seeing null.
			if (StringUtils.isEmpty(this.getLottieUrl()) && StringUtils.isEmpty(this.getIconUrl()) && !StringUtils.isEmpty(this.getUrl())) {
				if (this.getUrl().contains("alta_compra_aplazada")) {
					return true;
				}
				// Both case-sensitive substrings must appear: a URL with "tarjeta" and
				// "movimiento" matches, but one with "tarjeta" alone does not.
				if (this.getUrl().contains("tarjeta") && this.getUrl().contains("movimiento")) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * @return the loopLottie
	 */
	public boolean isLoopLottie() {
		return loopLottie;
	}

	public boolean isOnBoarding() {
		// A null type gives false; "OB:x" is not onboarding because startsWith is case-sensitive.
		return getType() != null && getType().startsWith(NOTIFICATION_TYPE_ROOT_ONBOARDING);
	}

	public boolean isType(String type) {
		// A null argument gives false, and so does a null own type, because equalsIgnoreCase
		// returns false for null.
		return type != null && type.equalsIgnoreCase(this.getType());
	}

	public void setClaveMovimiento(String claveMovimiento) {
		this.claveMovimiento = claveMovimiento;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * @param loopLottie
	 *            the loopLottie to set
	 */
	public void setLoopLottie(boolean loopLottie) {
		this.loopLottie = loopLottie;
	}

	public void setLottieUrl(String lottieUrl) {
		this.lottieUrl = lottieUrl;
	}

	public void setMsgIndexID(String msgIndexID) {
		this.msgIndexID = msgIndexID;
	}

	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	public void setTextoBoton(String textoBoton) {
		this.textoBoton = textoBoton;
	}

	/**
	 * @param textoPantallaDefault
	 *            the textoPantallaDefault to set
	 */
	public void setTextoPantallaDefault(String textoPantallaDefault) {
		this.textoPantallaDefault = textoPantallaDefault;
	}

	public void setTextoPantallaEN(String textoPantallaEN) {
		this.textoPantallaEN = textoPantallaEN;
	}

	/**
	 * @param textoPantallaES
	 *            the textoPantallaES to set
	 */
	public void setTextoPantallaES(String textoPantallaES) {
		this.textoPantallaES = textoPantallaES;
	}

	/**
	 * @param textoPantallaGL
	 *            the textoPantallaGL to set
	 */
	public void setTextoPantallaGL(String textoPantallaGL) {
		this.textoPantallaGL = textoPantallaGL;
	}

	/**
	 * @param textoPantallaPT
	 *            the textoPantallaPT to set
	 */
	public void setTextoPantallaPT(String textoPantallaPT) {
		this.textoPantallaPT = textoPantallaPT;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlImpacto1() {
		return urlImpacto1;
	}

	public void setUrlImpacto1(String urlImpacto1) {
		this.urlImpacto1 = urlImpacto1;
	}

	public String getUrlImpacto2() {
		return urlImpacto2;
	}

	public void setUrlImpacto2(String urlImpacto2) {
		this.urlImpacto2 = urlImpacto2;
	}

	public String getUrlImpacto3() {
		return urlImpacto3;
	}

	public void setUrlImpacto3(String urlImpacto3) {
		this.urlImpacto3 = urlImpacto3;
	}

}
