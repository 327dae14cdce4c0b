/*
 * Holds one customer's full detail record as plain String fields plus two lists of nested records,
 * with a getter and a setter for each field and no other logic. Values go in through the setters
 * and come back unchanged through the getters; nothing validates, converts or defaults them, so
 * every field is null until it is set. Coded choices, money amounts and times are all kept as
 * text, and the meaning of each code is written only in the field comments. The nested Gzarr and
 * Sparr types are inner classes, so each of their instances is bound to an enclosing
 * UserDetailBean instance.
 */
package com.hs.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 电话得到的客户的详细信息封装
 */
public class UserDetailBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding,
     * removing or retyping any field here changes it; identifiers are kept as text, so leading
     * zeros or spaces survive exactly as given.
     */
    private String id; //客户id,
    private String xm; //客户姓名,
    /**
     * Coded fields like this one hold the code as a String, so comparisons must be on text, for
     * example "1".equals(getXb()); an int 1 never equals the stored value.
     */
    private String xb; //性别(0：女 1：男),
    private String pic; //客户头像,
    private String mobile; //客户手机号,
    private String quyu; //意向区域,
    private String workquyu; //工作区域,
    private String age; //年龄,
    /**
     * The listed codes are not enforced anywhere in this class; setHomestruct("9") is stored and
     * returned as is.
     */
    private String homestruct; //家庭结构(1:单身 2:二人 3 两代 4 三代),
    private String position; //职位(0：普通员工、1：职能部门 2：管理人员),
    private String fcsl; //购房数量(0、无,1、一套),
    private String paymethod; //购房方式(1公积金、2商贷、3公积金组合贷、4全款),
    private String jtsl; //家庭收入(1：5w以下 2：5-8w 3：8-15w 4：15w以上),
    private String purpose; //买房目的(1:自住 2：投资),
    private String klys; //居住人数(1:1人 2：2人 3：3人),
    private String area; //意向面积(1:50-70 2：70-90 3：90-120 4：120-150 5：150以上),
    private String fx; //意向房型(1:1居 2：2居 3：3居 4：4居以上),
    private String lcxq; //楼层需求(1：1-3 2：4-7 3：8+ 4:顶楼 5:无要求),
    /**
     * Prices are text here, so any arithmetic needs the caller to parse the value and to handle
     * null when it was never set.
     */
    private String csdanjia; //测试单价,
    private String budget; //预算(1:50w以下 2：50-100w 3：100-200w 4：200-300w5：300-500w 6：500w以上),
    private String channel; //渠道(1：朋友推荐 2：重要人脉 3：家族资源 4:网络 5其他),
    private String dffs; //到访方式(1:朋友 2:家属 3:独来 4其他),
    /**
     * Nothing in this class keeps status and status1 consistent with each other; each is set on
     * its own and either may be null.
     */
    private String status; //客户状态(提交过买房需求的客户传0),
    private String status1; //客户状态(没有提交过买房需求的客户传1),
    private String fj; //跟进,
    private String yxdengji; //意向等级(A：大概率、B：电话已经等到 4 次以上、C:电话沟通等到 4 次,已约访,未曾到访、D：已到访,
    private String yksj; //约看时间,
    private String dftime; //到访时间,
    private String profession; //职业(1：国企 2：事业单位 3:公务员 4：自由 务工 5 其他),
    /**
     * The free-text fields professionOther, positionOther, purposeOther and channelOther are
     * independent of their coded partners; changing profession does not clear or require
     * professionOther.
     */
    private String professionOther; //其他职业,
    private String positionOther; //其他职位,
    private String purposeOther; //其他买房目的,
    private String channelOther; //其他渠道,
    private String zbc; //主楼层,
    private String kft; //卡房铁,
    private String lpid; //项目id,
    private String lpmc; //项目名称,
    /**
     * The no-link marker is the string "0", which differs from null; an unset bean still returns
     * null, so readers have to test for both.
     */
    private String glsale; //关联楼盘的置业顾问（没有关联的传0）,
    /**
     * An empty string marks no share and is distinct from null, which is what this getter returns
     * when nothing was set.
     */
    private String gxsalename; //共享置业顾问姓名（没有共享的传空）,
    private String gxsalemobile; //共享置业顾问手机号（没有共享的传空）,
    private String qyyj; //区域拓客意见,
    private String dkyj; //电销拓客意见,
    private String saleyj; //置业顾问意见,
    /**
     * The three amounts rgmoney, rcmoney and qymoney are text, so they must be parsed before
     * adding; "10000" + "5000" joins to "100005000" rather than summing to 15000.
     */
    private String rgmoney; //认购金额,
    private String rcmoney; //认筹金额,
    private String qymoney; //签约金额,
    private String address; //地址,
    private String wwid; //网务id,
    private String saleid; //置业顾问id,
    /**
     * Times are stored as text with no format enforced, so sorting by string comparison gives time
     * order only if every caller writes the same fixed-width format.
     */
    private String ctime; //创建时间,
    private String sale; //置业顾问姓名,
    private String salemobile; //置业顾问电话,
    private String wwsale; //网务名字,
    private String wwsalemobile; //网务电话,
    private String glxgname; //关联楼盘是否有销管（如果没有就传空）,
    private String glxgmobile; //关联楼盘销管电话（如果没有就传空）,
    /**
     * The list fields keep whatever reference the setter received, with no copy, and stay null
     * rather than empty until a list is set.
     */
    private List<Sparr> sparr;
    /**
     * Elements have to be created through an enclosing bean, for example bean.new Gzarr(), because
     * Gzarr is an inner class.
     */
    private List<Gzarr> gzarr;
    private String sptime; // 审批日期

    /**
     * Every setter only assigns, so the matching getter returns exactly the value passed in, null
     * included.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXm() {
        return xm;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getXb() {
        return xb;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setQuyu(String quyu) {
        this.quyu = quyu;
    }

    public String getQuyu() {
        return quyu;
    }

    public void setWorkquyu(String workquyu) {
        this.workquyu = workquyu;
    }

    public String getWorkquyu() {
        return workquyu;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setHomestruct(String homestruct) {
        this.homestruct = homestruct;
    }

    public String getHomestruct() {
        return homestruct;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setFcsl(String fcsl) {
        this.fcsl = fcsl;
    }

    public String getFcsl() {
        return fcsl;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setJtsl(String jtsl) {
        this.jtsl = jtsl;
    }

    public String getJtsl() {
        return jtsl;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setKlys(String klys) {
        this.klys = klys;
    }

    public String getKlys() {
        return klys;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setFx(String fx) {
        this.fx = fx;
    }

    public String getFx() {
        return fx;
    }

    public void setLcxq(String lcxq) {
        this.lcxq = lcxq;
    }

    public String getLcxq() {
        return lcxq;
    }

    public void setCsdanjia(String csdanjia) {
        this.csdanjia = csdanjia;
    }

    public String getCsdanjia() {
        return csdanjia;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getBudget() {
        return budget;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setDffs(String dffs) {
        this.dffs = dffs;
    }

    public String getDffs() {
        return dffs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getStatus1() {
        return status1;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getFj() {
        return fj;
    }

    public void setYxdengji(String yxdengji) {
        this.yxdengji = yxdengji;
    }

    public String getYxdengji() {
        return yxdengji;
    }

    public void setYksj(String yksj) {
        this.yksj = yksj;
    }

    public String getYksj() {
        return yksj;
    }

    public void setDftime(String dftime) {
        this.dftime = dftime;
    }

    public String getDftime() {
        return dftime;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfessionOther(String professionOther) {
        this.professionOther = professionOther;
    }

    public String getProfessionOther() {
        return professionOther;
    }

    public void setPositionOther(String positionOther) {
        this.positionOther = positionOther;
    }

    public String getPositionOther() {
        return positionOther;
    }

    public void setPurposeOther(String purposeOther) {
        this.purposeOther = purposeOther;
    }

    public String getPurposeOther() {
        return purposeOther;
    }

    public void setChannelOther(String channelOther) {
        this.channelOther = channelOther;
    }

    public String getChannelOther() {
        return channelOther;
    }

    public void setZbc(String zbc) {
        this.zbc = zbc;
    }

    public String getZbc() {
        return zbc;
    }

    public void setKft(String kft) {
        this.kft = kft;
    }

    public String getKft() {
        return kft;
    }

    public void setLpid(String lpid) {
        this.lpid = lpid;
    }

    public String getLpid() {
        return lpid;
    }

    public void setLpmc(String lpmc) {
        this.lpmc = lpmc;
    }

    public String getLpmc() {
        return lpmc;
    }

    public void setGlsale(String glsale) {
        this.glsale = glsale;
    }

    public String getGlsale() {
        return glsale;
    }

    public void setGxsalename(String gxsalename) {
        this.gxsalename = gxsalename;
    }

    public String getGxsalename() {
        return gxsalename;
    }

    public void setGxsalemobile(String gxsalemobile) {
        this.gxsalemobile = gxsalemobile;
    }

    public String getGxsalemobile() {
        return gxsalemobile;
    }

    public void setQyyj(String qyyj) {
        this.qyyj = qyyj;
    }

    public String getQyyj() {
        return qyyj;
    }

    public void setDkyj(String dkyj) {
        this.dkyj = dkyj;
    }

    public String getDkyj() {
        return dkyj;
    }

    public void setSaleyj(String saleyj) {
        this.saleyj = saleyj;
    }

    public String getSaleyj() {
        return saleyj;
    }

    public void setRgmoney(String rgmoney) {
        this.rgmoney = rgmoney;
    }

    public String getRgmoney() {
        return rgmoney;
    }

    public void setRcmoney(String rcmoney) {
        this.rcmoney = rcmoney;
    }

    public String getRcmoney() {
        return rcmoney;
    }

    public void setQymoney(String qymoney) {
        this.qymoney = qymoney;
    }

    public String getQymoney() {
        return qymoney;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setWwid(String wwid) {
        this.wwid = wwid;
    }

    public String getWwid() {
        return wwid;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public String getSaleid() {
        return saleid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCtime() {
        return ctime;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getSale() {
        return sale;
    }

    public void setSalemobile(String salemobile) {
        this.salemobile = salemobile;
    }

    public String getSalemobile() {
        return salemobile;
    }

    public void setWwsale(String wwsale) {
        this.wwsale = wwsale;
    }

    public String getWwsale() {
        return wwsale;
    }

    public void setWwsalemobile(String wwsalemobile) {
        this.wwsalemobile = wwsalemobile;
    }

    public String getWwsalemobile() {
        return wwsalemobile;
    }

    public void setGlxgname(String glxgname) {
        this.glxgname = glxgname;
    }

    public String getGlxgname() {
        return glxgname;
    }

    public void setGlxgmobile(String glxgmobile) {
        this.glxgmobile = glxgmobile;
    }

    public String getGlxgmobile() {
        return glxgmobile;
    }

    /**
     * Stores the given list reference directly; passing null clears the approval records.
     */
    public void setSparr(List<Sparr> sparr) {
        this.sparr = sparr;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * bean's contents.
     */
    public List<Sparr> getSparr() {
        return sparr;
    }

    /**
     * Same sharing as setSparr: the caller's list becomes the bean's list.
     */
    public void setGzarr(List<Gzarr> gzarr) {
        this.gzarr = gzarr;
    }

    public List<Gzarr> getGzarr() {
        return gzarr;
    }

    public String getSptime() {
        return sptime;
    }

    public void setSptime(String sptime) {
        this.sptime = sptime;
    }

    /**
     * As a non-static inner class, each instance holds a hidden reference to the UserDetailBean
     * that created it, so it is made with outer.new Gzarr(), and serializing one also serializes
     * that enclosing bean.
     */
    public class Gzarr implements Serializable {
        //置业顾问状态(1、空闲  2、忙碌  3、培训 4、请假 5、改单) ,
        private String status;
        /**
         * Free-text description stored as given, with no link to the status code checked.
         */
        private String bs; //		状态描述,
        /**
         * Adjustment time kept as text, with the same formatting caveat as the outer ctime.
         */
        private String ctime; //		调整时间

        /**
         * Nothing here rejects other values.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setBs(String bs) {
            this.bs = bs;
        }

        public String getBs() {
            return bs;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

    }

    /**
     * Also an inner class, so instances need an enclosing bean (outer.new Sparr()) and carry a
     * reference to it when serialized.
     */
    public class Sparr implements Serializable {
        //置业顾问状态  0：未审批  1：驳回  2：通过,
        private String status;
        /**
         * Approval time as text; no format is checked.
         */
        private String ctime;//	时间

        /**
         * Keeps the approval code exactly as passed, so a value outside 0, 1 and 2, or null, is
         * stored without complaint.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtime() {
            return ctime;
        }

    }


}
