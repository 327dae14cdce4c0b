/*
 * Describes one property listing by seven String fields and a list of LogopicarrBean images,
 * filled either by the eight-argument constructor or by the no-argument constructor followed by
 * setters.
 */
package com.hs.manager.bean;

import com.framework.http.djf.BaseRsponse;

import java.util.List;

public class LparrBean extends BaseRsponse {
    private String lpid;    //楼盘ID
    private String lpmc;    //楼盘名称
    private String address; //对应的楼盘地址
    private String fbt; //对应的楼盘类型
    private String lpgs;    //对应的楼盘公司
    private String price;   //对应的楼盘价格
    /**
     * A single String here, while SearchListBean types its logopic as a List of LogopicarrBean, so
     * values cannot be copied between the two directly.
     */
    private String logopic; //图片名称0
    private List<LogopicarrBean> logopicarr;    //轮播图

    /**
     * Assigns in declaration order; the first seven parameters are all Strings, so a swapped pair
     * such as address and fbt compiles without complaint.
     */
    public LparrBean(String lpid,String lpmc,String address,String fbt,String lpgs,String price,String logopic,List<LogopicarrBean> logopicarr) {
        this.lpid = lpid;
        this.lpmc = lpmc;
        this.address = address;
        this.fbt = fbt;
        this.lpgs = lpgs;
        this.price = price;
        this.logopic = logopic;
        this.logopicarr = logopicarr;
    }

    /**
     * Leaves every field null, including logopicarr.
     */
    public LparrBean() {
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLogopic() {
        return logopic;
    }

    public void setLogopic(String logopic) {
        this.logopic = logopic;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this bean.
     */
    public List<LogopicarrBean> getLogopicarr() {
        return logopicarr;
    }

    public void setLogopicarr(List<LogopicarrBean> logopicarr) {
        this.logopicarr = logopicarr;
    }


}
