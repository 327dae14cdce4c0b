/*
 * Holds the selectable values for each customer attribute, one list of strings per attribute.
 * There are only getters, and each returns the stored list object itself, so a caller that
 * modifies it changes the bean's data. A field absent from the data it was built from stays null.
 */
package com.hs.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户信息各项的可选值（CLIENT_OPTION）
 */
public class AddUsrMsgBean implements Serializable {
	/**
	 * Each list keeps its values in the order they were stored, which is the order a picker built
	 * from it would show.
	 */
	private List<String> purpose;
	private List<String> klys;
	private List<String> fx;
	private List<String> area;
	private List<String> lcxq;
	private List<String> csdanjia;
	private List<String> budget;
	private List<String> quyu;
	private List<String> age;
	private List<String> homestruct;
	private List<String> profession;
	private List<String> position;
	private List<String> fcsl;
	private List<String> paymethod;
	private List<String> jtsl;
	private List<String> dffs;

	public List<String> getPurpose() {
		return purpose;
	}

	public List<String> getKlys() {
		return klys;
	}

	public List<String> getFx() {
		return fx;
	}

	public List<String> getArea() {
		return area;
	}

	public List<String> getLcxq() {
		return lcxq;
	}

	public List<String> getCsdanjia() {
		return csdanjia;
	}

	public List<String> getBudget() {
		return budget;
	}

	public List<String> getQuyu() {
		return quyu;
	}

	public List<String> getAge() {
		return age;
	}

	public List<String> getHomestruct() {
		return homestruct;
	}

	public List<String> getProfession() {
		return profession;
	}

	public List<String> getPosition() {
		return position;
	}

	public List<String> getFcsl() {
		return fcsl;
	}

	public List<String> getPaymethod() {
		return paymethod;
	}

	public List<String> getJtsl() {
		return jtsl;
	}

	public List<String> getDffs() {
		return dffs;
	}
}
