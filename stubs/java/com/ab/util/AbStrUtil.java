// Stand-in for the andbase library's AbStrUtil (not served by any registry): only the members this app calls.
package com.ab.util;

public class AbStrUtil {

	/** null 或去掉首尾空白后长度为 0 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
