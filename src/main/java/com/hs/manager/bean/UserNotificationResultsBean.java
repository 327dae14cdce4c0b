/*
 * Carries one reminded customer's summary as String fields, filled by a single positional
 * constructor and read or replaced through a getter and a setter for each field. The constructor
 * takes seventeen Strings in field order, so callers must match positions exactly; swapping two
 * arguments still compiles and silently stores values in the wrong fields. No no-argument
 * constructor is declared, so instances come only from that constructor.
 */
package com.hs.manager.bean;

import java.io.Serializable;

/**
 * 提醒客户的基本信息
 **/
public class UserNotificationResultsBean implements Serializable {

    private String id;// 客户id,
    private String kfid;// 跟进内容id,
    /**
     * Stored as text, so test it with "1".equals(getZt()); a null passed to the constructor is
     * kept as null.
     */
    private String zt;// 是否已经通知过（1：是 0：否）
    private String xm;// 客户姓名
    private String pic;// 头像
    private String mobile;// 客户手机号
    private String quyu;// 客户区域
    private String age;// 客户年龄
    private String status;// 客户状态(提交过买房需求的客户传0)
    private String status1;// 客户状态(没有提交过买房需求的客户传0)
    private String wwid;// 网务id
    private String saleid;// 置业顾问id
    /**
     * Uses the same code mapping as the xb field of UserDetailBean, so the value can be copied
     * across without conversion.
     */
    private String xb;// 客户性别（1：男 0：女）
    private String lpid;// 客户意向楼盘id
    private String lpmc;// 客户意向楼盘名称
    private String ctime;// 客户搜电时间
    private String sptime;//审批时间

    /**
     * Assigns each argument to the same-named field with no checks; passing mobile and pic in each
     * other's places, for example, stores the phone number in pic.
     */
    public UserNotificationResultsBean(String id, String kfid, String zt, String xm, String pic, String mobile, String quyu, String age, String status, String status1, String wwid, String saleid, String xb, String lpid, String lpmc, String ctime, String sptime) {
        this.id = id;
        this.kfid = kfid;
        this.zt = zt;
        this.xm = xm;
        this.pic = pic;
        this.mobile = mobile;
        this.quyu = quyu;
        this.age = age;
        this.status = status;
        this.status1 = status1;
        this.wwid = wwid;
        this.saleid = saleid;
        this.xb = xb;
        this.lpid = lpid;
        this.lpmc = lpmc;
        this.ctime = ctime;
        this.sptime = sptime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKfid() {
        return kfid;
    }

    public void setKfid(String kfid) {
        this.kfid = kfid;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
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

	/**
	 * sptime is the seventeenth and last constructor argument, right after ctime.
	 */
	public String getSptime() {
		return sptime;
	}

	public void setSptime(String sptime) {
		this.sptime = sptime;
	}

}
