/*
 * Holds a pic string, a suoming string and an isiphone5 flag, all set only through setters after
 * the implicit no-argument constructor. isiphone5 is a primitive boolean, so it reads false until
 * setIsiphone5 is called.
 */
package com.hs.manager.bean;

import java.io.Serializable;

public class UnderstandBean implements Serializable {
    private static final long serialVersionUID = 3608611180183484227L;

    private boolean isiphone5;

    private String pic;

    private String suoming;

    public void setIsiphone5(boolean isiphone5) {
        this.isiphone5 = isiphone5;
    }

    public boolean getIsiphone5() {
        return isiphone5;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setSuoming(String suoming) {
        this.suoming = suoming;
    }

    public String getSuoming() {
        return suoming;
    }
}
