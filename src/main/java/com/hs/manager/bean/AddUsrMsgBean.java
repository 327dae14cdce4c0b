package com.hs.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户信息各项的可选值（CLIENT_OPTION）
 */
public class AddUsrMsgBean implements Serializable {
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

	public void setPurpose(List<String> purpose) {
		this.purpose = purpose;
	}

	public List<String> getKlys() {
		return klys;
	}

	public void setKlys(List<String> klys) {
		this.klys = klys;
	}

	public List<String> getFx() {
		return fx;
	}

	public void setFx(List<String> fx) {
		this.fx = fx;
	}

	public List<String> getArea() {
		return area;
	}

	public void setArea(List<String> area) {
		this.area = area;
	}

	public List<String> getLcxq() {
		return lcxq;
	}

	public void setLcxq(List<String> lcxq) {
		this.lcxq = lcxq;
	}

	public List<String> getCsdanjia() {
		return csdanjia;
	}

	public void setCsdanjia(List<String> csdanjia) {
		this.csdanjia = csdanjia;
	}

	public List<String> getBudget() {
		return budget;
	}

	public void setBudget(List<String> budget) {
		this.budget = budget;
	}

	public List<String> getQuyu() {
		return quyu;
	}

	public void setQuyu(List<String> quyu) {
		this.quyu = quyu;
	}

	public List<String> getAge() {
		return age;
	}

	public void setAge(List<String> age) {
		this.age = age;
	}

	public List<String> getHomestruct() {
		return homestruct;
	}

	public void setHomestruct(List<String> homestruct) {
		this.homestruct = homestruct;
	}

	public List<String> getProfession() {
		return profession;
	}

	public void setProfession(List<String> profession) {
		this.profession = profession;
	}

	public List<String> getPosition() {
		return position;
	}

	public void setPosition(List<String> position) {
		this.position = position;
	}

	public List<String> getFcsl() {
		return fcsl;
	}

	public void setFcsl(List<String> fcsl) {
		this.fcsl = fcsl;
	}

	public List<String> getPaymethod() {
		return paymethod;
	}

	public void setPaymethod(List<String> paymethod) {
		this.paymethod = paymethod;
	}

	public List<String> getJtsl() {
		return jtsl;
	}

	public void setJtsl(List<String> jtsl) {
		this.jtsl = jtsl;
	}

	public List<String> getDffs() {
		return dffs;
	}

	public void setDffs(List<String> dffs) {
		this.dffs = dffs;
	}
}
