package com.braroto.abancanetwork.commands;

import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.vo.InicioSesionVO;

import java.util.Hashtable;

import es.nomasystems.util.KeyManager;

/**
 * The login challenge, command "Desafio". It drops any open session, so it goes with no session:
 * keyed by SHA-256 of NACTIVA (the card, sent as x-braroto-id), to the front URL, with NLICENCIA,
 * SHARED, NACTIVA and PIN. A success reply carries the new session key in CLAVE (16, 24 or 32
 * characters) and the session cookie in COOKIE, which are kept in KeyManager.
 */
public class DesafioModelAction extends ModelAction {

	private final InicioSesionVO inicioSesion;
	private final String pin;
	private final DesafioModelListener listener;

	public DesafioModelAction(InicioSesionVO inicioSesion, String pin, DesafioModelListener listener) {
		this.inicioSesion = inicioSesion;
		this.pin = pin;
		this.listener = listener;
		setCommandName("Desafio");
	}

	@Override
	public void execute() {
		KeyManager.getInstance().setKey(null);
		KeyManager.getInstance().setCookie(null);
		resetParams(inicioSesion.getTarjeta());
		addParam("NLICENCIA", inicioSesion.getLicencia());
		addParam("SHARED", inicioSesion.getShared());
		addParam("NACTIVA", inicioSesion.getTarjeta());
		addParam("PIN", pin);
		send();
	}

	@Override
	public void onSuccess(Hashtable<String, Object> result) {
		KeyManager.getInstance().setKey((String) result.get("CLAVE"));
		KeyManager.getInstance().setCookie((String) result.get("COOKIE"));
		listener.onSuccessProcessData();
	}

	@Override
	public void onError(Hashtable<String, Object> result, Acciones action) {
		listener.onErrorProcessData(result, action);
	}
}
