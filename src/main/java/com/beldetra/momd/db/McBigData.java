package com.beldetra.momd.db;

import java.util.List;

/**
 * A series with its episodes, in groups.
 */
public class McBigData {
	private String content;
	private String tag_name;
	private List<mPost> posts;

	public String getContent() {
		return content;
	}

	public String getTag_name() {
		return tag_name;
	}

	public List<mPost> getPosts() {
		return posts;
	}
}
