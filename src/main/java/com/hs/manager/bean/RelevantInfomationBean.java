/*
 * Carries one property record of eleven Strings, one int and a LogopicarrBean image list. The only
 * constructor takes all thirteen values, so an instance cannot be built empty and filled later;
 * the setters only replace values afterwards.
 */
package com.hs.manager.bean;

import com.framework.http.djf.BaseRsponse;

import java.util.List;

public class RelevantInfomationBean extends BaseRsponse {
    private String lpid;
    private String lpmc;
    private String address;
    private String fbt;
    private String lpgs;
    private String logopic;
    private List<LogopicarrBean> logopicarr;
    /**
     * Coordinates are kept as text; callers parse them before any numeric use.
     */
    private String longitude;
    private String latitude;
    private String price;
    private String xgmobile;    //楼盘顶住的xgmobile（客服号）
    /**
     * An int, unlike the String tznum in LoginMsgBean and its LptzBean, so only whole numbers fit;
     * converting from those Strings with Integer.parseInt throws NumberFormatException on
     * non-digit text and drops leading zeros.
     */
    private int tznum;
    private String kfnum;   //楼盘跟进的人的客服号

    /**
     * Parameter order differs from LparrBean: here logopic and logopicarr come before price, with
     * the coordinates in between, so a call copied from one class to the other must be reordered.
     */
    public RelevantInfomationBean(String lpid,String lpmc,String address,String fbt,String lpgs,String logopic,List<LogopicarrBean> logopicarr,String longitude,String latitude,String price,String xgmobile,int tznum,String kfnum) {
        this.lpid = lpid;
        this.lpmc = lpmc;
        this.address = address;
        this.fbt = fbt;
        this.lpgs = lpgs;
        this.logopic = logopic;
        this.logopicarr = logopicarr;
        this.longitude = longitude;
        this.latitude = latitude;
        this.price = price;
        this.xgmobile = xgmobile;
        this.tznum = tznum;
        this.kfnum = kfnum;
    }

    public String getLpid() {
        return lpid;
    }

    public void setLpid(String lpid) {
        this.lpid = lpid;
    }
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public String getFbt() {
        return fbt;
    }

    public void setFbt(String fbt) {
        this.fbt = fbt;
    }

    public String getLpgs() {
        return lpgs;
    }

    public void setLpgs(String lpgs) {
        this.lpgs = lpgs;
    }

    public String getLogopic() {
        return logopic;
    }

    public void setLogopic(String logopic) {
        this.logopic = logopic;
    }

    public List<LogopicarrBean> getLogopicarr() {
        return logopicarr;
    }

    public void setLogopicarr(List<LogopicarrBean> logopicarr) {
        this.logopicarr = logopicarr;
    }
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getXgmobile() {
        return xgmobile;
    }

    public void setXgmobile(String xgmobile) {
        this.xgmobile = xgmobile;
    }
    /**
     * Being a primitive it can never be null, so an absent number has to be shown by some chosen
     * int such as 0.
     */
    public int getTznum() {
        return tznum;
    }

    public void setTznum(int tznum) {
        this.tznum = tznum;
    }
    public String getKfnum() {
        return kfnum;
    }

    public void setKfnum(String kfnum) {
        this.kfnum = kfnum;
    }

}
