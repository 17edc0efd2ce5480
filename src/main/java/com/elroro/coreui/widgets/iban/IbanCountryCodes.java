/*
 * Static lookup from two-letter ISO country code to IBAN length. The table is filled once when the
 * class loads and only read afterwards. getLengthForCountryCode is its only access, so the map is
 * never exposed or changed outside the static block.
 */
package com.elroro.coreui.widgets.iban;

import java.util.HashMap;
import java.util.Map;

/**
 * IBAN length of each country that issues IBANs, by ISO country code.
 */
public class IbanCountryCodes {

	/**
	 * Written only by the static block below, so later concurrent reads need no lock.
	 */
	private static final Map<String, Integer> LENGTHS = new HashMap<>();

	static {
		// Keys are upper case; each value counts the whole IBAN including country code and check
		// digits, so ES maps to 24.
		LENGTHS.put("AD", 24);
		LENGTHS.put("AE", 23);
		LENGTHS.put("AL", 28);
		LENGTHS.put("AT", 20);
		LENGTHS.put("AZ", 28);
		LENGTHS.put("BA", 20);
		LENGTHS.put("BE", 16);
		LENGTHS.put("BG", 22);
		LENGTHS.put("BH", 22);
		LENGTHS.put("BR", 29);
		LENGTHS.put("BY", 28);
		LENGTHS.put("CH", 21);
		LENGTHS.put("CR", 22);
		LENGTHS.put("CY", 28);
		LENGTHS.put("CZ", 24);
		LENGTHS.put("DE", 22);
		LENGTHS.put("DK", 18);
		LENGTHS.put("DO", 28);
		LENGTHS.put("EE", 20);
		LENGTHS.put("EG", 29);
		LENGTHS.put("ES", 24);
		LENGTHS.put("FI", 18);
		LENGTHS.put("FO", 18);
		LENGTHS.put("FR", 27);
		LENGTHS.put("GB", 22);
		LENGTHS.put("GE", 22);
		LENGTHS.put("GI", 23);
		LENGTHS.put("GL", 18);
		LENGTHS.put("GR", 27);
		LENGTHS.put("GT", 28);
		LENGTHS.put("HR", 21);
		LENGTHS.put("HU", 28);
		LENGTHS.put("IE", 22);
		LENGTHS.put("IL", 23);
		LENGTHS.put("IQ", 23);
		LENGTHS.put("IS", 26);
		LENGTHS.put("IT", 27);
		LENGTHS.put("JO", 30);
		LENGTHS.put("KW", 30);
		LENGTHS.put("KZ", 20);
		LENGTHS.put("LB", 28);
		LENGTHS.put("LC", 32);
		LENGTHS.put("LI", 21);
		LENGTHS.put("LT", 20);
		LENGTHS.put("LU", 20);
		LENGTHS.put("LV", 21);
		LENGTHS.put("MC", 27);
		LENGTHS.put("MD", 24);
		LENGTHS.put("ME", 22);
		LENGTHS.put("MK", 19);
		LENGTHS.put("MR", 27);
		LENGTHS.put("MT", 31);
		LENGTHS.put("MU", 30);
		LENGTHS.put("NL", 18);
		LENGTHS.put("NO", 15);
		LENGTHS.put("PK", 24);
		LENGTHS.put("PL", 28);
		LENGTHS.put("PS", 29);
		LENGTHS.put("PT", 25);
		LENGTHS.put("QA", 29);
		LENGTHS.put("RO", 24);
		LENGTHS.put("RS", 22);
		LENGTHS.put("SA", 24);
		LENGTHS.put("SC", 31);
		LENGTHS.put("SE", 24);
		LENGTHS.put("SI", 19);
		LENGTHS.put("SK", 24);
		LENGTHS.put("SM", 27);
		LENGTHS.put("ST", 25);
		LENGTHS.put("SV", 28);
		LENGTHS.put("TL", 23);
		LENGTHS.put("TN", 24);
		LENGTHS.put("TR", 26);
		LENGTHS.put("UA", 29);
		LENGTHS.put("VA", 22);
		LENGTHS.put("VG", 24);
		LENGTHS.put("XK", 20);
	}

	/**
	 * Returns null for a code with no IBAN length, so unboxing the result throws
	 * NullPointerException there.
	 */
	public static Integer getLengthForCountryCode(String countryCode) {
		// Exact, case-sensitive match: "ES" returns 24, while "es" or " ES" return null; a null
		// code also returns null, as HashMap accepts a null key.
		return LENGTHS.get(countryCode);
	}
}
