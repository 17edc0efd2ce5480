package com.elroro.nomasystems.activamovil.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Utilidad para ordenaciones ( por ahora solo de Vectores de String )
 *
 */
public class Sort {

	/**
	 * Devuelve un vector ordenado a partir de un Enumeration
	 * 
	 * @param enumeration
	 * @return
	 */
	public static Vector sortString(Enumeration enumeration) {
		// Copying into a fresh vector first means the sort never touches the caller's source.
		Vector aux = new Vector();
		while (enumeration.hasMoreElements()) {
			aux.addElement(enumeration.nextElement());
		}

		aux = sortVector(aux);

		return aux;
	}

	/**
	 * Devuelve un vector ordenado a partir de otro vector sin ordenar
	 * 
	 * @param v
	 * @return
	 */
	public static Vector sortVector(Vector v) {

		// In-place stable insertion sort by String.compareTo, so "B" sorts before "a". The
		// argument itself is reordered and returned. Any non-String element throws
		// ClassCastException.
		for (int i = 1; i < v.size(); i++) {
			String temp = (String) v.elementAt(i);
			int j = i;

			while (j > 0 && ((String) v.elementAt(j - 1)).compareTo(temp) > 0) {
				v.setElementAt(v.elementAt(j - 1), j);
				j--;
			}

			v.setElementAt(temp, j);
		}

		return v;

	}

}
