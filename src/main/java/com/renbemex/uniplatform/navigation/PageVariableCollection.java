package com.renbemex.uniplatform.navigation;

import java.util.Hashtable;

/**
 * Process-wide set of named page variables.
 */
public class PageVariableCollection {
	private static PageVariableCollection instance = new PageVariableCollection();
	private Hashtable variables = new Hashtable();

	private PageVariableCollection() {
	}

	public static PageVariableCollection getInstance() {
		return instance;
	}

	/**
	 * @return the variable held under name, or null where none is
	 */
	public PageVariable getValue(String name) {
		return (PageVariable) variables.get(name);
	}

	public boolean isPage(String name) {
		return variables.containsKey(name);
	}

	/**
	 * Sets the value of the variable held under name, making it where none is.
	 */
	public synchronized void setValue(String name, String value) {
		PageVariable variable = getValue(name);
		if (variable == null) {
			variable = new PageVariable();
			variables.put(name, variable);
		}
		variable.setValue(value);
	}
}
