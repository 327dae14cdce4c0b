/*
 * Search label data in two lists, one of status entries and one of building entries. Each entry
 * pairs a label with a count kept as text.
 */
package com.hs.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户搜索的标签：按状态、按楼盘，各带客户数
 */
public class LableSearchBean implements Serializable {
	private List<Status> status;
	private List<Lp> lp;

	public List<Status> getStatus() {
		return status;
	}

	public List<Lp> getLp() {
		return lp;
	}

	public static class Status implements Serializable {
		private String status;
		/**
		 * The count is a string; SearchForPhoneAdapter compares it with "0" as text to hide the
		 * badge.
		 */
		private String num;

		public String getStatus() {
			return status;
		}

		public String getNum() {
			return num;
		}
	}

	public static class Lp implements Serializable {
		private String lpmc;
		private String num;

		public String getLpmc() {
			return lpmc;
		}

		public String getNum() {
			return num;
		}
	}
}
