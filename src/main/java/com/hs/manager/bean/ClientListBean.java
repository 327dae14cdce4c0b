/*
 * Holds one client record as a flat set of text fields plus a list of status entries, with a
 * getter and setter pair for each field and no other logic. Every scalar value is stored as a
 * String exactly as it was set, including ones that read like numbers or times, so any parsing or
 * formatting is left to the caller. The status entries are instances of the nested Sparr class,
 * which must be created through an existing bean instance. Because the class implements
 * Serializable, the whole record, Sparr list included, can go through Java object serialization as
 * long as the list implementation it is given is serializable too.
 */
package com.hs.manager.bean;

import java.io.Serializable;
import java.util.List;

public class ClientListBean implements Serializable {

	/**
	 * There is no constructor that sets fields, so a bean made with the implicit default
	 * constructor returns null from every getter until the matching setter has run.
	 */
	private String id;//客户编号
	private String xm;//姓名
	private String xb;//性别
	private String pic;//头像
	private String mobile;//手机号
	private String quyu;//所属区域
	private String workquyu;//工作区域
	/**
	 * Age is kept as text like every other field, so a value such as "35" is never checked or
	 * converted here, and comparing ages numerically needs parsing by the caller.
	 */
	private String age;//年龄
	private String homestruct;//家庭结构
	private String position;//职业
	private String professionOther;//职业其他
	private String positionOther;//职务
	private String fcsl;//房产数量
	private String paymethod;//付款方式
	private String jtsl;//家庭数量
	private String purpose;//置业目的
	private String purposeOther;//置业目的　其他
	private String klys;
	private String area;//意向面积
	private String fx;//意向房型
	private String lcxq;//楼层取向
	private String csdanjia;
	private String budget;//意向预算
	private String channel;//渠道
	private String channelOther;//渠道来源　其他
	private String dffs;//带访方式
	/**
	 * status and status1 are separate fields with their own accessors, so setting one leaves the
	 * other unchanged. Each Sparr entry also keeps its own status, apart from both of these.
	 */
	private String status;//客户状态
	private String status1;//客户状态
	private String fj;

	private String yxdengji;//客户意向等级
	private String yksj;//邀客时间
	private String dftime;//带访时间
	private String zbc;
	private String kft;
	private String wwid;//经纪人id

	//渠道分析
	private String saleid;//销售ID
	private String lpid;//楼盘id
	private String lpmc;//楼盘名称
	/**
	 * This ctime belongs to the bean itself. Sparr declares a field with the same name, so inside
	 * Sparr the name refers to the entry's own value, not to this one.
	 */
	private String ctime;//提交时间
	private String sptime;//审批通过时间

	/**
	 * Holds whatever list reference setSparr receives. It is null until set and is not copied, so
	 * later changes made through the caller's reference show up through getSparr.
	 */
	private List<Sparr> sparr;
		/**
		 * Non-static inner class, so each Sparr holds a hidden reference to the ClientListBean
		 * that created it. Outside this class it has to be built as bean.new Sparr(), and
		 * serializing a Sparr also writes out its enclosing bean.
		 */
		public class Sparr implements Serializable{
			/**
			 * These two fields shadow the outer bean's status and ctime. The accessors below go
			 * through this., so they read and write only the entry's own values.
			 */
			private String status;
			private String ctime;

			public void setStatus(String status){
			 this.status=status;
			}
			public String getStatus(){
				return this.status;
			}
			public void setCtime(String ctime){
			 this.ctime=ctime;
			}
			public String getCtime(){
				return this.ctime;
			}

		}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getXb() {
		return xb;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getDffs() {
		return dffs;
	}

	public void setDffs(String dffs) {
		this.dffs = dffs;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus1() {
		return status1;
	}

	public void setStatus1(String status1) {
		this.status1 = status1;
	}

	public String getFj() {
		return fj;
	}

	public void setFj(String fj) {
		this.fj = fj;
	}

	public String getYxdengji() {
		return yxdengji;
	}

	public void setYxdengji(String yxdengji) {
		this.yxdengji = yxdengji;
	}

	public String getYksj() {
		return yksj;
	}

	public void setYksj(String yksj) {
		this.yksj = yksj;
	}

	public String getDftime() {
		return dftime;
	}

	public void setDftime(String dftime) {
		this.dftime = dftime;
	}

	public String getProfessionOther() {
		return professionOther;
	}

	public void setProfessionOther(String professionOther) {
		this.professionOther = professionOther;
	}

	public String getPositionOther() {
		return positionOther;
	}

	public void setPositionOther(String positionOther) {
		this.positionOther = positionOther;
	}

	public String getPurposeOther() {
		return purposeOther;
	}

	public void setPurposeOther(String purposeOther) {
		this.purposeOther = purposeOther;
	}

	public String getChannelOther() {
		return channelOther;
	}

	public void setChannelOther(String channelOther) {
		this.channelOther = channelOther;
	}

	public String getZbc() {
		return zbc;
	}

	public void setZbc(String zbc) {
		this.zbc = zbc;
	}

	public String getKft() {
		return kft;
	}

	public void setKft(String kft) {
		this.kft = kft;
	}

	public String getWwid() {
		return wwid;
	}

	public void setWwid(String wwid) {
		this.wwid = wwid;
	}

	public String getSaleid() {
		return saleid;
	}

	public void setSaleid(String saleid) {
		this.saleid = saleid;
	}

	public String getLpid() {
		return lpid;
	}

	public void setLpid(String lpid) {
		this.lpid = lpid;
	}

	public String getLpmc() {
		return lpmc;
	}

	public void setLpmc(String lpmc) {
		this.lpmc = lpmc;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getSptime() {
		return sptime;
	}

	public void setSptime(String sptime) {
		this.sptime = sptime;
	}

	/**
	 * Returns the stored list itself, so callers can add or remove entries directly. It returns
	 * null if setSparr was never called.
	 */
	public List<Sparr> getSparr() {
		return sparr;
	}

	public void setSparr(List<Sparr> sparr) {
		this.sparr = sparr;
	}
}
