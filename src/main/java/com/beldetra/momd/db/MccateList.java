/*
 * Gson target for one category; only catename of a row's first category is shown.
 */
package com.beldetra.momd.db;

/**
 * A category.
 */
public class MccateList {
	private int cateid;
	private String catename;
	private String icon;

	public int getCateid() {
		return cateid;
	}

	public String getCatename() {
		return catename;
	}

	public String getIcon() {
		return icon;
	}
}
