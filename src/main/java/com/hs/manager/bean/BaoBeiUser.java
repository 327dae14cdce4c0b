/*
 * Mutable carrier of one customer's details, with one string per attribute. It is serializable, so
 * a whole object can be written and read back in one piece. Most fields have both a getter and a
 * setter. pic has only a getter, so nothing here sets it. mtid and wwid have only setters, so
 * nothing here reads them back.
 */
package com.hs.manager.bean;

import java.io.Serializable;

/**
 * 报备时带到报备界面的客户信息
 */
public class BaoBeiUser implements Serializable {
	/**
	 * Every field is a plain string with no default, so any attribute left unset stays null.
	 */
	private String xm;
	private String mobile;
	private String xb;
	private String purpose;
	private String klys;
	private String area;
	private String fx;
	private String lcxq;
	private String csdanjia;
	private String budget;
	private String quyu;
	/**
	 * workquyu is a separate field from quyu; setting one leaves the other unchanged.
	 */
	private String workquyu;
	private String address;
	private String fj;
	private String age;
	private String homestruct;
	private String profession;
	private String position;
	private String fcsl;
	private String paymethod;
	private String jtsl;
	/**
	 * Read-only here: without a setter it keeps only a value carried in through deserialization,
	 * otherwise null.
	 */
	private String pic;
	private String lx;
	/**
	 * mtid and wwid can be written but no getter exposes them, so their values leave the object
	 * only through serialization.
	 */
	private String mtid;
	private String wwid;

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getXb() {
		return xb;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getKlys() {
		return klys;
	}

	public void setKlys(String klys) {
		this.klys = klys;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getFx() {
		return fx;
	}

	public void setFx(String fx) {
		this.fx = fx;
	}

	public String getLcxq() {
		return lcxq;
	}

	public void setLcxq(String lcxq) {
		this.lcxq = lcxq;
	}

	public String getCsdanjia() {
		return csdanjia;
	}

	public void setCsdanjia(String csdanjia) {
		this.csdanjia = csdanjia;
	}

	public String getBudget() {
		return budget;
	}

	public void setBudget(String budget) {
		this.budget = budget;
	}

	public String getQuyu() {
		return quyu;
	}

	public void setQuyu(String quyu) {
		this.quyu = quyu;
	}

	public String getWorkquyu() {
		return workquyu;
	}

	public void setWorkquyu(String workquyu) {
		this.workquyu = workquyu;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFj() {
		return fj;
	}

	public void setFj(String fj) {
		this.fj = fj;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHomestruct() {
		return homestruct;
	}

	public void setHomestruct(String homestruct) {
		this.homestruct = homestruct;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getFcsl() {
		return fcsl;
	}

	public void setFcsl(String fcsl) {
		this.fcsl = fcsl;
	}

	public String getPaymethod() {
		return paymethod;
	}

	public void setPaymethod(String paymethod) {
		this.paymethod = paymethod;
	}

	public String getJtsl() {
		return jtsl;
	}

	public void setJtsl(String jtsl) {
		this.jtsl = jtsl;
	}

	public String getPic() {
		return pic;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	public void setMtid(String mtid) {
		this.mtid = mtid;
	}

	public void setWwid(String wwid) {
		this.wwid = wwid;
	}
}
