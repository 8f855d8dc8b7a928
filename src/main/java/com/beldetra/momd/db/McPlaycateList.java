package com.beldetra.momd.db;

import java.util.List;

/**
 * A post with its videos, as the details screen shows it.
 */
public class McPlaycateList {
	private double rating;
	private String intro;
	private Content content;

	public double getRating() {
		return rating;
	}

	public String getIntro() {
		return intro;
	}

	public Content getContent() {
		return content;
	}

	public static class Content {
		private List<mVideo> video;

		public List<mVideo> getVideo() {
			return video;
		}
	}
}
