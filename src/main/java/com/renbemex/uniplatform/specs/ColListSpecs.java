/*
 * A list laid out in the number of columns its columns element gives.
 */
package com.renbemex.uniplatform.specs;

public class ColListSpecs extends ListSpecs {
	private int columns;

	public int getColumns() {
		return columns;
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}
}
