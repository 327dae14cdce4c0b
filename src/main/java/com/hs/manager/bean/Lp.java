/*
 * Holds six String lists behind getters and setters, with only the implicit constructor, so each
 * list stays null until its setter runs.
 */
package com.hs.manager.bean;

import com.framework.http.djf.BaseRsponse;

import java.io.Serializable;
import java.util.List;

public class Lp extends BaseRsponse implements Serializable {
    /**
     * Fields have no access modifier, so other classes in com.hs.manager.bean can read and assign
     * them directly, bypassing the setters.
     */
    List<String> danjia;    //价格
    List<String> lx;    //类型
    List<String> fx;    //方向
    List<String> mianji;    //面积
    public List<String> getDanjia() {
        return danjia;
    }

    public void setDanjia(List<String> danjia) {
        this.danjia = danjia;
    }

    public List<String> getLx() {
        return lx;
    }

    public void setLx(List<String> lx) {
        this.lx = lx;
    }

    public List<String> getFx() {
        return fx;
    }

    public void setFx(List<String> fx) {
        this.fx = fx;
    }

    public List<String> getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(List<String> totalprice) {
        this.totalprice = totalprice;
    }

    /**
     * Declared after its accessors; Java allows this, and the field behaves the same as the
     * others.
     */
    List<String> totalprice;    //价格
    public List<String> getMianji() {
        return mianji;
    }

    public void setMianji(List<String> mianji) {
        this.mianji = mianji;
    }

    List<String> quyu;    //区域

    public List<String> getQuyu() {
        return quyu;
    }

    public void setQuyu(List<String> quyu) {
        this.quyu = quyu;
    }
}
