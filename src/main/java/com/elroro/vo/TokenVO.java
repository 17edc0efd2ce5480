/*
 * Derives a short authentication code from a seed, a PIN and a licence. The three strings are
 * joined in that order and hashed with SHA-256 the requested number of times. Eight hex characters
 * taken from a randomly chosen offset are returned in upper case.
 */
package com.elroro.vo;

import bouncycastle.crypto.digests.SHA256Digest;

import es.nomasystems.util.digest.Util;

import java.security.SecureRandom;

public class TokenVO {
	
	public static final int AUTH_TIMES = 100;

	public String semilla;
	
	public String licencia;
	
	public String pin;
	

	public TokenVO(String pPin, String pSemilla, String pLicencia) {
		super();
		this.semilla = pSemilla;
		this.licencia = pLicencia;
		this.pin = pPin;
	}
	
	public static TokenVO getNewInstance(String pPin, String pSemilla, String pLicencia) {
		return new TokenVO(pPin, pSemilla, pLicencia);
	}

	public String authHash(int times) {

		SHA256Digest digest = new SHA256Digest();
		byte[] res = null;

		String textEnc = this.semilla + this.pin + this.licencia;

		// genero hash
		res = textEnc.getBytes();
		for (int i = 0; i < times; i++) {
			digest.update(res, 0, res.length);
			res = new byte[digest.getDigestSize()];
			digest.doFinal(res, 0);
		}

		// hashed -> tomo 8 caracteres hexadecimales al azar
		String hashed = Util.bytes2hexStr(res);

		SecureRandom rand = new SecureRandom();

		// After at least one round the hex string has 64 characters. The offset is 0, 8, 16 or 24,
		// so only the first half of the digest is ever returned, and two calls can give different
		// codes.
		int i = rand.nextInt(4);
		i = i * 8;

		return hashed.substring(i, i + 8).toUpperCase();
	}

	public boolean hasToken() {
		return this.pin != null;
	}

}
