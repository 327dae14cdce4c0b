/*
 * Holds one user's profile as a Boolean status and eighteen String fields, plus two lists: lcpz of
 * MediaNewsMsgBean items and lptz of LptzBean entries, each LptzBean carrying its own list of Img.
 * Values go in through the 21-argument constructor or the setters and come out through the
 * matching getters; no method computes, checks or converts anything. The three nested types are
 * non-static inner classes, so creating one with new needs an existing LoginMsgBean, written as
 * outer.new Img().
 */
package com.hs.manager.bean;

import com.framework.http.djf.BaseRsponse;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseRsponse, so an instance can be passed wherever that type is expected and carries
 * whatever that class declares.
 */
public class LoginMsgBean extends BaseRsponse {
    /**
     * Boxed Boolean, so it is null until set; unboxing getStatus() into a boolean while it is null
     * throws NullPointerException.
     */
    private Boolean status; //状态码
    private String uid;
    /**
     * Kept as a String here, while RelevantInfomationBean stores its tznum as an int, so moving
     * the value between the two needs an explicit parse or toString.
     */
    private String tznum;   //顶住号
    /**
     * The codes are held as text, so a check against them must compare strings such as "1", not
     * numbers.
     */
    private String lb;  //类型：1  顶住 2经济人
    private String user;//用户名
    private String name;
    private String mobile;  //电话
    private String identity;//身份证号
    private String email;
    private String address; //市
    private String zfm; //身份证正反面
    private String bankcard;//银行卡号
    private String kfbank;  //开户银行
    private String wwlx;
    private String wwlxsm;
    private String serverQuyu;  //服务区域
    private String serverPrice; //服务价格/套
    private String pic; //图片名称
    private String ctime;   //注册时间
    /**
     * Both lists are stored by reference as given, with no copy, so later changes made through the
     * caller's list show up here; either is null when never set.
     */
    private List<MediaNewsMsgBean> lcpz;   //轮播图
    private List<LptzBean> lptz;    //我跟进的楼盘
    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * bean's contents.
     */
    public List<LptzBean> getLptz() {
        return lptz;
    }

    public void setLptz(List<LptzBean> lptz) {
        this.lptz = lptz;
    }


    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public LoginMsgBean() {

    }

    /**
     * Assigns the 21 arguments to the fields of the same names in order. The eighteen after status
     * are consecutive Strings, so swapping two, for example user and name, still compiles and
     * silently stores each in the other's field.
     */
    public LoginMsgBean(Boolean status,String uid,String tznum,String lb,String user,String name,String mobile,String identity,String email,
                        String address,String zfm,String bankcard,String kfbank,String wwlx,String wwlxsm,String serverQuyu,String serverPrice,
                        String pic,String ctime,List<MediaNewsMsgBean> lcpz,List<LptzBean> lptz) {
        this.status = status;
        this.uid = uid;
        this.tznum = tznum;
        this.lb = lb;
        this.user = user;
        this.name = name;
        this.mobile = mobile;
        this.identity = identity;
        this.email = email;
        this.address = address;

        this.zfm = zfm;
        this.bankcard = bankcard;
        this.kfbank = kfbank;
        this.wwlx = wwlx;
        this.wwlxsm = wwlxsm;

        this.serverQuyu = serverQuyu;
        this.serverPrice = serverPrice;
        this.pic = pic;
        this.ctime = ctime;
        this.lcpz = lcpz;
        this.lptz = lptz;
    }
    /**
     * Non-static inner class, so every instance holds a reference to the LoginMsgBean it was
     * created through; its fields are separate from the outer ones even where names repeat, such
     * as address and tznum, so setting one never changes the other.
     */
    public class LptzBean implements Serializable{
        private String lpid;    //楼盘ID
        private String lpmc;    //楼盘名称
        private String address; //对应的楼盘地址
        private String quyu;    //对应的楼盘区域
        private String totalprice;  //对应的楼盘总价
        /**
         * Coordinates stay as Strings; code that plots or compares them must parse them and handle
         * blank or malformed text itself.
         */
        private String longitude; //楼盘经度
        private String latitude;    //楼盘纬度
        private String xgmobile;    //楼盘顶住的xgmobile
        private String tznum;    //楼盘跟进的人的顶住号
        private String kfnum;   //楼盘跟进的人的客服号
        /**
         * A full walk goes getLptz(), then each LptzBean's getLogopic(), then each Img; any of
         * these levels may be null if it was never set.
         */
        private List<Img> logopic;  //logo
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }



        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getXgmobile() {
            return xgmobile;
        }

        public void setXgmobile(String xgmobile) {
            this.xgmobile = xgmobile;
        }

        public String getTznum() {
            return tznum;
        }

        public void setTznum(String tznum) {
            this.tznum = tznum;
        }
        public String getKfnum() {
            return kfnum;
        }

        public void setKfnum(String kfnum) {
            this.kfnum = kfnum;
        }
        public List<Img> getLogopic() {
            return logopic;
        }

        public void setLogopic(List<Img> logopic) {
            this.logopic = logopic;
        }
    }
    /**
     * Same two fields as the top-level LogopicarrBean, but a separate type, so a List of one
     * cannot be assigned to a List of the other without copying each item across.
     */
    public class Img implements Serializable{
        private String pic; //logo图片对应id
        private String suoming; //logo图片

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSuoming() {
            return suoming;
        }

        public void setSuoming(String suoming) {
            this.suoming = suoming;
        }
    }
    /**
     * Item type of lcpz; unlike LptzBean and Img it has a five-argument constructor as well as a
     * no-argument one.
     */
    public class MediaNewsMsgBean implements Serializable{
        private String title;
        private String fbt;
        private String pic;
        private String id;
        private String url;

        /**
         * All five parameters are Strings, so argument order alone decides which value lands in
         * which field.
         */
        public MediaNewsMsgBean(String title,String fbt,String pic,String id,String url) {
            this.title = title;
            this.fbt = fbt;
            this.pic = pic;
            this.id = id;
            this.url = url;
        }

        public MediaNewsMsgBean() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFbt() {
            return fbt;
        }

        public void setFbt(String fbt) {
            this.fbt = fbt;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Top-level tznum only; each LptzBean keeps its own tznum, read through
     * getLptz().get(i).getTznum().
     */
    public String getTznum() {
        return tznum;
    }

    public void setTznum(String tznum) {
        this.tznum = tznum;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZfm() {
        return zfm;
    }

    public void setZfm(String zfm) {
        this.zfm = zfm;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getKfbank() {
        return kfbank;
    }

    public void setKfbank(String kfbank) {
        this.kfbank = kfbank;
    }

    public String getWwlx() {
        return wwlx;
    }

    public void setWwlx(String wwlx) {
        this.wwlx = wwlx;
    }

    public String getWwlxsm() {
        return wwlxsm;
    }

    public void setWwlxsm(String wwlxsm) {
        this.wwlxsm = wwlxsm;
    }

    public String getServerQuyu() {
        return serverQuyu;
    }

    public void setServerQuyu(String serverQuyu) {
        this.serverQuyu = serverQuyu;
    }

    public String getServerPrice() {
        return serverPrice;
    }

    public void setServerPrice(String serverPrice) {
        this.serverPrice = serverPrice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Returns the stored list itself; null if neither the constructor nor setLcpz supplied one.
     */
    public List<MediaNewsMsgBean> getLcpz() {
        return lcpz;
    }

    public void setLcpz(List<MediaNewsMsgBean> lcpz) {
        this.lcpz = lcpz;
    }





}
