package com.talratia.taz.crypto;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
	public static String seed = "";
	public static byte[] key;
	public static byte[] iv;

	public static boolean loadKeyMaterial(String keyString) {
		byte[] keyData = unpackBytes(keyString);
		if (keyData != null && keyData.length == 48) {
			key = Arrays.copyOfRange(keyData, 0, 32);
			iv = Arrays.copyOfRange(keyData, 32, keyData.length);
			return true;
		} else {
			return false;
		}
	}

	public static synchronized String decryptString(String encryptedString) {
		try {
			if (encryptedString != null && encryptedString.length() != 0) {
				if (key == null || iv == null) {
					boolean res = loadKeyMaterial(Crypto.seed);
					if (res == false) {
						return null;
					}
				}
				new Crypto();
				byte[] encryptedData = unpackBytes(encryptedString);
				if (encryptedData != null) {
					IvParameterSpec iv = new IvParameterSpec(Crypto.iv);
					SecretKeySpec skeySpec = new SecretKeySpec(Crypto.key, (new String(new byte[]{}, Charset.forName("UTF-8"))));
					Cipher cipher = Cipher.getInstance(new String(new byte[]{}, Charset.forName("UTF-8")));
					cipher.init(2, skeySpec, iv);
					byte[] decryptedString = cipher.doFinal(encryptedData);
					return new String(decryptedString, Charset.forName("UTF-8"));
				} else {
					return null;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

	// Folds two-byte UTF-8 sequences back into single byte values
	public static byte[] unpackBytes(String packedString) {
		byte[] packedBytes = packedString != null ? packedString.getBytes() : new byte[0];
		if (packedBytes.length == 0) {
			return null;
		} else {
			byte[] resultBytes = new byte[packedBytes.length];
			int resultIndex = 0;
			for (int i = 0; i < packedBytes.length; ++i) {
				if ((packedBytes[i] & 255) > 0x7f && (i + 1) < packedBytes.length) {
					int val = (packedBytes[i] & 255 & 0x1f);
					++i;
					val = (val << 6) + (packedBytes[i] & 255 & 63);
					resultBytes[resultIndex++] = (byte) val;
				} else {
					resultBytes[resultIndex++] = packedBytes[i];
				}
			}
			byte[] unpackedBytes = new byte[resultIndex];
			for (int i = 0; i < (unpackedBytes.length); ++i) {
				unpackedBytes[i] = resultBytes[i];
			}
			return unpackedBytes;
		}
	}

	public static String decryptBytes(byte[] encryptedBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		if (encryptedBytes == null) {
			return null;
		}
		IvParameterSpec iv = new IvParameterSpec(Crypto.iv);
		SecretKeySpec skeySpec = new SecretKeySpec(key, (new String(new byte[]{}, Charset.forName("UTF-8"))));
		Cipher cipher = Cipher.getInstance(new String(new byte[]{}, Charset.forName("UTF-8")));
		cipher.init(2, skeySpec, iv);
		byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
		return new String(decryptedBytes, Charset.forName("UTF-8"));
	}

	public static String emptyString() {
		return new String(new byte[]{}, Charset.forName("UTF-8"));
	}
	public static String emptyText() {
		return new String(new byte[]{}, Charset.forName("UTF-8"));
	}
	public static String emptyValue() {
		return new String(new byte[]{}, Charset.forName("UTF-8"));
	}
}
