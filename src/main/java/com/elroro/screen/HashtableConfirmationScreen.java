package com.elroro.screen;

import com.elroro.vo.ConfirmationLineVO;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Clase que genera un hashtable con la información necesaria para poder mostar una confirmación
 */
public class HashtableConfirmationScreen {

	public Hashtable hashtable;
	public ArrayList<ConfirmationLineVO> lines;
	
	public HashtableConfirmationScreen() {
		hashtable = new Hashtable();
		lines = new ArrayList<ConfirmationLineVO>();
		// The list is stored by reference, so lines added later show up under "LINES" without
		// another put. Assigning a new list to the public field would break that link.
		hashtable.put("LINES", lines);
	}
	
	/**
	 * Añade una cabecera a la lista.
	 * @param header
	 */
	public void addHeader(String header) {
		ConfirmationLineVO confirmationLine = new ConfirmationLineVO(header);
		lines.add(confirmationLine);
	}
	
	/**
	 * Añade una linea de informacion a la lista.
	 * @param title
	 * @param detail
	 */
	public void addInfoLine(String title, String detail) {
		// Lines keep insertion order, so headers, separators and detail lines are shown in the
		// order they are added.
		ConfirmationLineVO confirmationLine = new ConfirmationLineVO(title, detail, ConfirmationLineVO.INFO_TYPE);
		lines.add(confirmationLine);
	}
	
	/**
	 * Añade una linea de informacion sin icono a la lista.
	 * @param title
	 * @param detail
	 */
	public void addInfoLineWithOutIcon(String title, String detail) {
		ConfirmationLineVO confirmationLine = new ConfirmationLineVO(title, detail, ConfirmationLineVO.INFO_TYPE_WITHOUT_ICON);
		lines.add(confirmationLine);
	}
	
	/**
	 * Añade una linea de importe a la lista.
	 * @param title
	 * @param detail
	 */
	public void addImportLine(String title, String detail) {
		ConfirmationLineVO confirmationLine = new ConfirmationLineVO(title, detail, ConfirmationLineVO.MONEY_TYPE);
		lines.add(confirmationLine);
	}
	
	/**
	 * Añade una linea con icono a la lista.
	 * @param title
	 * @param detail
	 * @param iconId
	 */
	public void addIconLine(String title, String detail, int iconId) {
		ConfirmationLineVO confirmationLine = new ConfirmationLineVO(title, detail, ConfirmationLineVO.ICON_TYPE, iconId);
		lines.add(confirmationLine);
	}
	
	/**
	 * Añade una linea de detalle a la lista.
	 * @param title
	 * @param detail
	 */
	public void addLine(String title, String detail) {
		ConfirmationLineVO confirmationLine = new ConfirmationLineVO(title, detail);
		lines.add(confirmationLine);
	}
	
	/**
	 * Añade una linea de tipo separador (sin textos)
	 */
	public void addSeparatorLine() {
		// Empty texts are used because a separator shows no title or detail.
		ConfirmationLineVO confirmationLine = new ConfirmationLineVO("", "", ConfirmationLineVO.SEPARATOR_TYPE);
		lines.add(confirmationLine);
	}	

	/**
	 * Establece el titulo de la confirmación
	 * @param title
	 */
	public void setTitle(String title) {
		// Hashtable rejects null values, so a null title throws NullPointerException.
		hashtable.put("00_TITULO", title);
	}

	/**
	 * Establece el texto del apartado TIPO del hashtable (Menu)
	 * @param titulo
	 * @param subtitulo
	 */
	public void setMsg(String titulo, String subtitulo) {
		// For example, "Pagos" and "Envio" are stored as "Pagos_Envio". A null part becomes the
		// text "null".
		hashtable.put("00_TIPO", titulo + "_" + subtitulo);
	}

	/**
	 * @return the lineas
	 */
	public ArrayList<ConfirmationLineVO> getLines() {
		return lines;
	}
	
	/**
	 * Devuelve la estructura hashtable construida. 
	 * @return Hashtable con el texto a mostrar
	 */
	public Hashtable getHashtableScreen() {
		return hashtable;
	}
}
