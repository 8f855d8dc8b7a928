/*
 * Read-only episode holder filled by field name, since it has no setters. addtime is kept as raw
 * text, and episodes are reached through mPost's list.
 */
package com.beldetra.momd.db;

/**
 * An episode of a series.
 */
public class mList {
	private int series_postid;
	private int number;
	private String title;
	private String thumbnail;
	private String addtime;
	private int duration;

	public int getSeries_postid() {
		return series_postid;
	}

	public int getNumber() {
		return number;
	}

	public String getTitle() {
		return title;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getAddtime() {
		return addtime;
	}

	public int getDuration() {
		return duration;
	}
}
