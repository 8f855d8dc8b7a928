package com.beldetra.momd.db;

/**
 * One video of a post.
 */
public class mVideo {
	private String title;
	private String qiniu_url;

	public String getTitle() {
		return title;
	}

	public String getQiniu_url() {
		return qiniu_url;
	}
}
