/*
 * Read-only news item with getters only. Every field is a string except xglp, an int that stays 0
 * when unset.
 */
package com.hs.manager.bean;

import java.io.Serializable;

/**
 * 资讯
 */
public class NewsBean implements Serializable {
	private String id;
	private String title;
	private String ctime;
	private String pic;
	private String url;
	private int xglp;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCtime() {
		return ctime;
	}

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}

	public int getXglp() {
		return xglp;
	}
}
