/*
 * Read-only series holder with no setters or constructor, so its fields can only be filled
 * reflectively, the way Gson fills the other row types.
 */
package com.beldetra.momd.db;

/**
 * A series row of the series list.
 */
public class McxilieMode {
	private int seriesid;
	private String title;
	private String image;
	private String content;
	private int update_to;

	public int getSeriesid() {
		return seriesid;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public String getContent() {
		return content;
	}

	public int getUpdate_to() {
		return update_to;
	}
}
