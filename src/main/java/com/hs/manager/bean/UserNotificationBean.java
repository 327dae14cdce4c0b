/*
 * Wraps a reminder count and the list of reminded customers, both passed through the only
 * constructor; no no-argument constructor exists, and nothing keeps tznum equal to the list's
 * size.
 */
package com.hs.manager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户提醒
 **/
public class UserNotificationBean implements Serializable {
    //提醒个数
    private String tznum;
    //提醒客户列表
    private List<UserNotificationResultsBean> tz;

    public UserNotificationBean(String tznum, List<UserNotificationResultsBean> tz) {
        this.tznum = tznum;
        this.tz = tz;
    }

    public String getTznum() {
        return tznum;
    }

    public void setTznum(String tznum) {
        this.tznum = tznum;
    }

    public List<UserNotificationResultsBean> getTz() {
        return tz;
    }

    public void setTz(List<UserNotificationResultsBean> tz) {
        this.tz = tz;
    }
}
