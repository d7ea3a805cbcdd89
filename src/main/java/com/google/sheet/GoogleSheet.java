package com.google.sheet;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

/**
 * Builds gviz URLs that return sheet data as CSV, using spreadsheetId and sheetName plus query
 * clause strings. It does no network access itself.
 */
public class GoogleSheet extends AndroidNonvisibleComponent {

	/**
	 * URLs built before SheetID and SheetName are set contain these literal texts.
	 */
	public String spreadsheetId = "Spreadsheet ID";
	public String sheetName = "Sheet Name";

	public GoogleSheet(ComponentContainer container) {
		super(container.$form());
	}

	/*
	 * Builds Google Visualization (gviz) query URLs that return the data of a
	 * sheet as CSV, and the SQL-like query parts used with them.
	 */

	// SHEET

	/**
	 * Returns Query string
	 * <p>
	 * Reads the entire Sheet.
	 * </p>
	 */
	public String GetSheet() {
		// Values are joined as given, with no URL encoding, so callers must pass text that is
		// already fit for a URL.
		return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet=" + sheetName;
	}

	
	// COLUMN

	/**
	 * Returns Query string
	 * <p>
	 * To read Google Sheet multi-columns.
	 * </p>
	 */
	public String GetColumns(String names) {
			return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet="
					+ sheetName + "&tq=SELECT " + names;
	}

	/**
	 * Returns All columns to SQL select statement
	 *
	 */
	public String AllColumns() {
		return "*";
	}

	
	//RANGE
	
	/**
	 * Returns Query string
	 * <p>
	 * To read Google Sheet cell.
	 * </p>
	 * 
	 *
	 */
	public String GetCell(String column, int row) {
		// Callers count rows from 0 and the sheet counts from 1: column "B" with row 0 gives
		// "&range=B1".
		return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet="
				+ sheetName + "&range=" + column + (row + 1);
	}

	/**
	 * Returns Query string
	 * <p>
	 * To read a particular range of cells in a sheet.
	 * </p>
	 * 
	 *
	 */	
	public String GetRange(String startcolumn, String endcolumn) {
		return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet=" + sheetName
				+ "&range=" + startcolumn + ":" + endcolumn;
	}

	/**
	 * Returns Query string
	 * <p>
	 * To read a particular row.
	 * </p>
	 * 
	 *
	 */	
	public String GetRow(int row) {
		row = row + 1; // sheet rows are numbered from 1
		// The range spans only columns A to Z. Row 4 becomes "&range=A5:Z5", so columns past Z are
		// not returned.
		return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet=" + sheetName
				+ "&range=A" + row + ":Z" + row;
	}

	/**
	 * Returns Query string
	 * <p>
	 * To read column names.
	 * </p>
	 * 
	 * It returns row 1, columns A to Z.
	 */
	public String ColumnNames() {
		// Assumes the headers sit in row 1 and end by column Z.
		return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet="
				+ sheetName + "&range=" + "A1:Z1";
	}

	
	// FILTER QUERY

	/**
	 * Returns Query string
	 * <p>
	 * Apply query filter.
	 * </p>
	 */
	public String ApplyFilter(String select, String where) {
			return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet="
					+ sheetName + "&tq=SELECT " + select + " WHERE " + where;
	}

	
	//QUERY RUN

	public String QueryRun(String queue) {
		// queue must be a full query. For example, Q1Select("A, B") + Q5Limit(10) gives
		// "&tq=SELECT A, B LIMIT 10".
		return "https://docs.google.com/spreadsheets/d/" + spreadsheetId + "/gviz/tq?tqx=out:csv" + "&sheet="
				+ sheetName + "&tq=" + queue;
	}

	
	
	//SQL QUERY BUILDER
	
	/**
	 * Returns Query string
	 * <p>
	 * Shows the relevant columns of the data.
	 * </p>
	 */
	public String Q1Select(String select) {
		// The later pieces start with a space so they can be appended straight after this one. The
		// query language expects SELECT, WHERE, GROUP BY, ORDER BY, LIMIT, LABEL in that order.
		return "SELECT " + select;
	}

	/**
	 * Returns Query string
	 * <p>
	 * Also include a list of filters within your query.
	 * </p>
	 */
	public String Q2Where(String where) {
		return " WHERE " + where;
	}

	/**
	 * Returns Query string
	 * <p>
	 * Does Group By the columns.
	 * </p>
	 */
	public String Q3GroupBy(String groupby) {
		return " GROUP BY " + groupby;
	}

	/**
	 * Returns Query string
	 * <p>
	 * Sorts by the columns in the order they are listed.
	 * </p>
	 * 
	 */
	public String Q4OrderBy(String orderby, String order) {
		// Pass Ascending() or Descending() as order: orderby "A" with Descending() gives " ORDER
		// BY A  DESC".
		return " ORDER BY " + orderby + " " + order;
	}

	/**
	 * Returns Descending for order by
	 *
	 */
	public String Descending() {
		return " DESC";
	}

	/**
	 * Returns Ascending for order by
	 *
	 */
	public String Ascending() {
		return " ASC";
	}

	/**
	 * Returns Query string
	 * <p>
	 * The limit command restricts the number of rows that are returned.
	 * </p>
	 */
	public String Q5Limit(int count) {
		return " LIMIT " + count;
	}

	/**
	 * Returns Query string
	 * <p>
	 * Changes the label of the columns.
	 * </p>
	 */
	public String Q6Label(String column, String name) {
		return " LABEL  " + column + " '" + name + "' ";
	}

	
	/**
	 * Returns SpreadSheet id
	 * 
	 */
	public String SheetID() {
		return spreadsheetId;
	}

	/**
	 * Sets Spreadsheet id
	 * 
	 */
	public void SheetID(String sheetId) {
		spreadsheetId = sheetId;
	}

	
	/**
	 * Returns Sheet name.
	 * 
	 */
	public String SheetName() {
		return sheetName;
	}

	/**
	 * Sets Sheet name.
	 * 
	 */
	public void SheetName(String name) {
		sheetName = name;
	}

}
