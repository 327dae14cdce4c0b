/*
 * Declares five setup hooks: init plus separate click, data, view and logic steps.
 */
package com.hs.manager.callback;

public interface BaseCallback {
    void init();

    void initClick();

    void initData();

    void initView();

    void logic();
}
