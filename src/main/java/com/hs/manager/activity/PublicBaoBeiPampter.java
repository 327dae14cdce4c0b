/*
 * Builds request parameters holding a single "xm" entry taken from the first argument.
 */
package com.hs.manager.activity;

import com.loopj.android.http.RequestParams;

public class PublicBaoBeiPampter {
    public static RequestParams insertPublic(String xm, String name) {
        RequestParams rp = new RequestParams();
        rp.add("xm", xm);
        return rp;
    }
}
