/*
 * Carries commission amounts as text and three lists of per-person commission entries, each
 * reachable through a getter and setter with no computation. The amounts form three groups (dk, qy
 * and sale), each with a total plus two split amounts, alongside separate wjmoney and yjmoney
 * fields. Each group is paired with one list of Dkyjarr entries. Nothing here keeps a total in
 * step with its splits or with its list, so whoever fills the bean has to set them consistently.
 */
package com.hs.manager.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionManagerBean implements Serializable {

	private String total;//返佣总金额,
	private String dkyj1;

	public void setWjmoney(String wjmoney) {
		this.wjmoney = wjmoney;
	}

	/**
	 * Fields are declared in several places in the class body, some after the accessors that use
	 * them. Java resolves fields by name regardless of where they are declared, so this order has
	 * no effect on behaviour.
	 */
	private String wjmoney;//未结算佣金
	private String yjmoney;//已结算佣金

	public void setYjmoney(String yjmoney) {
		this.yjmoney = yjmoney;
	}

	public String getWjmoney() {
		return wjmoney;
	}

	public String getYjmoney() {
		return yjmoney;
	}


	public void setTotal(String total){
		this.total=total;
	}
	public String getTotal(){
		return this.total;
	}
	public void setDkyj1(String dkyj1){
		this.dkyj1=dkyj1;
	}
	public String getDkyj1(){
		return this.dkyj1;
	}
	public void setDkyj2(String dkyj2){
		this.dkyj2=dkyj2;
	}
	public String getDkyj2(){
		return this.dkyj2;
	}
	public void setDktotal(String dktotal){
		this.dktotal=dktotal;
	}
	public String getDktotal(){
		return this.dktotal;
	}
	public void setQyyj1(String qyyj1){
		this.qyyj1=qyyj1;
	}
	public String getQyyj1(){
		return this.qyyj1;
	}

	public void setQyyj2(String qyyj2){
		this.qyyj2=qyyj2;
	}
	public String getQyyj2(){
		return this.qyyj2;
	}
	public void setQytotal(String qytotal){
		this.qytotal=qytotal;
	}
	public String getQytotal(){
		return this.qytotal;
	}
	public void setSaleyj1(String saleyj1){
		this.saleyj1=saleyj1;
	}
	public String getSaleyj1(){
		return this.saleyj1;
	}
	public void setSaleyj2(String saleyj2){
		this.saleyj2=saleyj2;
	}
	public String getSaleyj2(){
		return this.saleyj2;
	}
	public void setSaletotal(String saletotal){
		this.saletotal=saletotal;
	}
	public String getSaletotal(){
		return this.saletotal;
	}

	private String dkyj2 ;//已结算
	private String dktotal ;//返佣总金额

	public void setDkyjarr(List<Dkyjarr> dkyjarr) {
		this.dkyjarr = dkyjarr;
	}

	public List<Dkyjarr> getDkyjarr() {
		return dkyjarr;
	}

	/**
	 * qyyjarr and saleyjarr reuse the Dkyjarr type, so all three lists hold entries of the same
	 * shape. Like the scalar fields, each list is stored and returned by reference and is null
	 * until set.
	 */
	public List<Dkyjarr> getQyyjarr() {
		return qyyjarr;
	}

	public void setQyyjarr(List<Dkyjarr> qyyjarr) {
		this.qyyjarr = qyyjarr;
	}

	public List<Dkyjarr> getSaleyjarr() {
		return saleyjarr;
	}

	public void setSaleyjarr(List<Dkyjarr> saleyjarr) {
		this.saleyjarr = saleyjarr;
	}

	private List<Dkyjarr> dkyjarr;

	private List<Dkyjarr> qyyjarr;
	private List<Dkyjarr> saleyjarr;
	/**
	 * Non-static inner class; it is Serializable like the bean, so a bean whose lists hold Dkyjarr
	 * items serializes.
	 */
	public class Dkyjarr implements Serializable {

		private String xm;
		private String mobile;
		/**
		 * The amount is text, so summing entries to compare against a group total requires parsing
		 * each value first.
		 */
		private String money;//待结佣金
		private String kfid;
		private String status;//结佣状态 0：未结佣 1：已结佣
		/**
		 * status and ispay carry the same label but are independent. status is text, while ispay
		 * is an int that reads 0 if never set, so the two can disagree unless both are filled.
		 */
		private int ispay;//结佣状态 0：未结佣 1：已结佣
		private String riqi;
		private String lpid;
		private String lpmc;
		public void setXm(String xm){
			this.xm=xm;
		}
		public String getXm(){
			return this.xm;
		}
		public void setMobile(String mobile){
			this.mobile=mobile;
		}
		public String getMobile(){
			return this.mobile;
		}
		public void setMoney(String money){
			this.money=money;
		}
		public String getMoney(){
			return this.money;
		}
		public void setKfid(String kfid){
			this.kfid=kfid;
		}
		public String getKfid(){
			return this.kfid;
		}
		public void setStatus(String status){
			this.status=status;
		}
		public String getStatus(){
			return this.status;
		}
		public void setIspay(int ispay){
			this.ispay=ispay;
		}
		public int getIspay(){
			return this.ispay;
		}
		public void setRiqi(String riqi){
			this.riqi=riqi;
		}
		public String getRiqi(){
			return this.riqi;
		}
		public void setLpid(String lpid){
			this.lpid=lpid;
		}
		public String getLpid(){
			return this.lpid;
		}
		public void setLpmc(String lpmc){
			this.lpmc=lpmc;
		}
		public String getLpmc(){
			return this.lpmc;
		}

	}

	private String qytotal;//全员返佣总金额,
	private String qyyj1;//已结算
	private String qyyj2;//未结算

	private String saletotal;//集团返佣总金额,
	private String saleyj1;//已结算
	private String saleyj2;//未结算

}
