package com.elroro.utils;

import com.elroro.CoreUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formateador de fecha que usa nombres de meses y días en gallego cuando el idioma es gallego.
 */
public class GalicianAwareSimpleDateFormat extends SimpleDateFormat {
	
	/**
	 * Thirteen entries, because DateFormatSymbols has a thirteenth month slot, which is left empty
	 * here.
	 */
	public static String[] meses = {"xaneiro", "febreiro", "marzo", "abril", "maio", "xuño",
		"xullo", "agosto", "setembro", "outubro", "novembro", "decembro", ""};
	public static String[] abMeses = {"xan", "feb", "mar", "abr", "maio", "xuño",
		"xullo", "ago", "set", "out", "nov", "dec", ""};
	
	/**
	 * Index 0 stays empty because Calendar.SUNDAY is 1, so "domingo" sits at index 1.
	 */
	public static String[] dias = {"", "domingo", "luns", "martes", "mércores", "xoves",
		"venres", "sábado"};
	public static String[] abDias = {"", "do", "lu", "ma","me","xo","ve","sa"};
	
	public static String LOG_TAG = "GalicianAwareSimpleDateFormat";
	
	public GalicianAwareSimpleDateFormat() {
		super();
	}
	
	public GalicianAwareSimpleDateFormat (final String pattern, final Locale locale) {
		
		super(pattern, locale);
		
	}
	
	/**
	 * Inicializa una nueva instancia de formateador de fecha teniendo en cuenta el idioma en el que está configurada la aplicación
	 * @param pattern El patrón según el que se debe formatear la fecha
	 * @return Una instancia de GalicianAwareSimpleDateFormat
	 */
	public static GalicianAwareSimpleDateFormat newInstance(final String pattern) {
		
		String locale = CoreUtils.getLocale();
		// A null app locale falls back to "es_ES".
		return newInstance(pattern, locale==null?"es_ES":locale);
		
	}
	
	/**
	 * Con este método, el posible uso de gallego en el formato de la fecha depende del idioma dado. 
	 * En caso de que fuera gallego, se usaría el <em>locale</em> es_ES con los nombres de meses y días en gallego
	 * @param pattern el patrón según el que se debe formatear la fecha
	 * @param language el idioma para la fecha, con la forma idioma_PAIS (por ejemplo es_ES)
	 * @return Una instancia de GalicianAwareSimpleDateFormat
	 */
	public static GalicianAwareSimpleDateFormat newInstance(final String pattern, final String language) {
		
		// The input must have the form "ll_CC" with at least five characters: "gl_ES" becomes
		// Locale("gl", "ES"). Shorter strings throw StringIndexOutOfBoundsException.
		return newInstance(pattern, new Locale(language.substring(0,2), language.substring(3, 5)));
		
	}
	
	/**
	 * Con este método, el posible uso de gallego en el formato de la fecha depende del idioma dado. 
	 * En caso de que fuera gallego, se usaría el <em>locale</em> es_ES con los nombres de meses y días en gallego
	 * @param pattern el patrón según el que se debe formatear la fecha
	 * @param locale el idioma para la fecha
	 * @return Una instancia de GalicianAwareSimpleDateFormat
	 */
	public static GalicianAwareSimpleDateFormat newInstance(final String pattern, final Locale locale) {
		
		GalicianAwareSimpleDateFormat formatter = null;
		
		// Galician uses the es_ES base, so eras, AM/PM and other symbols stay Spanish; only month
		// and day names are replaced.
		if ("gl".equalsIgnoreCase(locale.getLanguage())) {
			
			formatter = new GalicianAwareSimpleDateFormat(pattern, new Locale("es", "ES"));
			
			DateFormatSymbols dfs = formatter.getDateFormatSymbols();
			dfs.setMonths(meses);
			dfs.setShortMonths(abMeses);
			dfs.setWeekdays(dias);
			dfs.setShortWeekdays(abDias);

			// getDateFormatSymbols returns a copy, so the edited symbols only apply once they are
			// set back.
			formatter.setDateFormatSymbols(dfs);
			
		} else {
			
			formatter = new GalicianAwareSimpleDateFormat(pattern, locale);
			
		}
		
		return formatter;
	}
}
