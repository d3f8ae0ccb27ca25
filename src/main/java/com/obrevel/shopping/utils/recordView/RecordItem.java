/*
 * Holds a chart's column descriptions and its rows of string cells; the columns of data[row] are
 * in the same order as fields.
 */
package com.obrevel.shopping.utils.recordView;

/**
 * The data of one chart: its columns (fields) and its rows (data[row][column]).
 */
public class RecordItem {

	private Field[] fields;
	private String[][] data;

	public Field[] getFields() {
		return fields;
	}

	public void setFields(Field[] fields) {
		this.fields = fields;
	}

	public String[][] getData() {
		return data;
	}

	public void setData(String[][] data) {
		this.data = data;
	}

	/** One column: coord "x" is the axis labels, any other coord a value series. */
	public class Field {
		public String coord;
		public String name;
		/**
		 * Number of fraction digits. RecordView uses only the first field's value, for its axis
		 * labels.
		 */
		public int decimal;
		public String type;
	}
}
