/*
 * Pairs a quYuName string with a Boolean selection flag that callers change through setSelect and
 * read through isSelect.
 */
package com.hs.manager.bean;

public class QuYuBean {
    private String quYuName;

    private Boolean isSelect = false;

    public QuYuBean(String quYuName, Boolean isSelect) {
        this.quYuName = quYuName;
        this.isSelect = isSelect;
    }

    public String getQuYuName() {
        return quYuName;
    }

    public void setQuYuName(String quYuName) {
        this.quYuName = quYuName;
    }

    /**
     * Returns the boxed value, which is null if null was passed to the constructor or to
     * setSelect.
     */
    public Boolean isSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
