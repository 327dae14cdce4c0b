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

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getXglp() {
		return xglp;
	}

	public void setXglp(int xglp) {
		this.xglp = xglp;
	}
}
