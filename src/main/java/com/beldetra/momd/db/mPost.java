package com.beldetra.momd.db;

import java.util.List;

/**
 * A group of episodes of a series.
 */
public class mPost {
	private List<mList> list;

	public List<mList> getList() {
		return list;
	}
}
