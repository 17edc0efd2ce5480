package com.braroto.abancanetwork.model;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over whole messages. The key is 16, 24 or 32 bytes, the IV one 16-byte
 * block, sent alongside as hex.
 */
public class AESEncryptDecryption {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * A fresh random IV for a message under key. Its size is the AES block, whatever the key size.
	 */
	public static byte[] generateIV(byte[] key) {
		byte[] iv = new byte[16];
		RANDOM.nextBytes(iv);
		return iv;
	}

	public static byte[] encrypt(byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
		return run(Cipher.ENCRYPT_MODE, key, iv, data);
	}

	public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
		return run(Cipher.DECRYPT_MODE, key, iv, data);
	}

	private static byte[] run(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return cipher.doFinal(data);
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	public static byte[] hexStringToByteArray(String s) {
		byte[] data = new byte[s.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) + Character.digit(s.charAt(2 * i + 1), 16));
		}
		return data;
	}
}
