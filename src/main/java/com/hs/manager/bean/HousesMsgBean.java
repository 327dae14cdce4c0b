/*
 * Extends BaseRsponse with two text fields and a list of LparrBean entries, each with a getter and
 * setter.
 */
package com.hs.manager.bean;

import com.framework.http.djf.BaseRsponse;

import java.util.List;

public class HousesMsgBean extends BaseRsponse {

	/**
	 * This is the only declared constructor, so no no-argument constructor exists and the bean
	 * cannot be created empty.
	 */
	public HousesMsgBean(String ztarr, String lpztarr, List<LparrBean> lparr) {
		this.ztarr = ztarr;
		this.lpztarr = lpztarr;
		this.lparr = lparr;
	}

	private String ztarr;
	private String lpztarr;
	private List<LparrBean> lparr;

		public String getZtarr() {
			return ztarr;
		}

		public void setZtarr(String ztarr) {
			this.ztarr = ztarr;
		}

		public String getLpztarr() {
			return lpztarr;
		}

		public void setLpztarr(String lpztarr) {
			this.lpztarr = lpztarr;
		}

		public List<LparrBean> getLparr() {
			return lparr;
		}

		public void setLparr(List<LparrBean> lparr) {
			this.lparr = lparr;
		}

	}
