package com.beldetra.momd.db;

/**
 * The video of an episode.
 */
public class McDetails {
	private String title;
	private String qiniu_url;

	public String getTitle() {
		return title;
	}

	public String getQiniu_url() {
		return qiniu_url;
	}
}
