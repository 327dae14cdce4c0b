/*
 * Pairs a pic string with a suoming string; the only constructor takes both, so there is no
 * no-argument form and every instance starts with values.
 */
package com.hs.manager.bean;

import com.framework.http.djf.BaseRsponse;

public class LogopicarrBean extends BaseRsponse {
    private String pic;
    private String suoming;

    public LogopicarrBean(String pic,String suoming) {
        this.pic = pic;
        this.suoming = suoming;
    }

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
