package com.elroro.vo;

import java.io.Serializable;

/**
 * One label/value row of a response table, as the integration's newHashtable2LabeValue builds it.
 * An empty label stands for a row with only a value.
 */
public class LabelValueVO implements Serializable {

	private final String label;

	private final String value;

	public LabelValueVO(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return this.label;
	}

	public String getValue() {
		return this.value;
	}
}
