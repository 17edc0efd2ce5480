/*
 * Describes one line with a label, a value, a type code from 100 to 106 and an optional drawable
 * id. The constructors chain so that each sets label and value first and then overrides type and
 * drawable. The one-argument form builds a header line.
 */
package com.elroro.vo;

import java.io.Serializable;

public class ConfirmationLineVO implements Serializable{

	public static final long serialVersionUID=7586305558615592283L;
	public static int HEADER_TYPE=100;
	public static int MONEY_TYPE=101;
	public static int ICON_TYPE=102;
	public static int INFO_TYPE=103;
	public static int SIMPLE_TYPE=104;
	public static int SEPARATOR_TYPE = 105;
	public static int INFO_TYPE_WITHOUT_ICON = 106;

	/**
	 * Stays -1 unless the four-argument constructor or setDrawable supplies an id.
	 */
	public int drawable = -1;
	public String label = "";
	public String value = "";
	public int type = SIMPLE_TYPE;
	

	public ConfirmationLineVO(String l,String v) {
		this.setLabel(l);
		this.setValue(v);
		type=SIMPLE_TYPE;
	}
	public ConfirmationLineVO(String l,String v,int t) {
		this(l,v);
		this.setType(t);
		
	}
	
	public ConfirmationLineVO(String l,String v,int t, int drawable) {
		this(l,v);
		this.setType(t);
		this.setDrawable(drawable);
		
	}

	/**
	 * Header lines set only the label, so value keeps its initial empty string.
	 */
	public ConfirmationLineVO(String l) {
		this.label = l;
		this.setType(HEADER_TYPE);
	}
	
	
	public String getLabel() {
		return label;
	}
	
	public int getType() {
		return type;
	}
	public String getValue() {
		return value;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	public int getDrawable() {
		return drawable;
	}
	
	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}
	
	
}
