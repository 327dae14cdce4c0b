/*
 * Four selector values; HoursePopupWindow.setType fills its list for One to Three, and does
 * nothing for Four.
 */
package com.hs.manager.util;

public enum SelectType {
    One, Two, Three, Four
}
