/*
 * Gson target for a post row. PostUtil reads the first entry of cates and the duration in seconds,
 * and postid keys the details request.
 */
package com.beldetra.momd.db;

import java.util.List;

/**
 * A post row of a list.
 */
public class McOthercateList {
	private int postid;
	private String title;
	private String image;
	private int duration;
	private List<MccateList> cates;

	public int getPostid() {
		return postid;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public int getDuration() {
		return duration;
	}

	public List<MccateList> getCates() {
		return cates;
	}
}
