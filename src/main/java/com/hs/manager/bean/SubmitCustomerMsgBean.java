/*
 * Holds one strCustomer string with a checked flag that starts false; with no explicit
 * constructor, the implicit one leaves strCustomer null.
 */
package com.hs.manager.bean;

import java.io.Serializable;

public class SubmitCustomerMsgBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String strCustomer;
    private boolean isChecked = false;


    public String getStrCustomer() {
        return strCustomer;
    }

    public void setStrCustomer(String strCustomer) {
        this.strCustomer = strCustomer;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
