package com.renbemex.uniplatform.specs;

/**
 * A label and the operation it starts.
 */
public class MenuDetail {
	private String label;
	private String operation;

	public MenuDetail(String label, String operation) {
		this.label = label;
		this.operation = operation;
	}

	public String getLabel() {
		return label;
	}

	public String getOperation() {
		return operation;
	}
}
