/*
 * Maps positions 0 to count-1 to consecutive integers starting at minValue. It also reports the
 * widest text those numbers can take, so a wheel can size itself.
 */
package com.hs.manager.widget;

/**
 * 数字滚轮适配器，显示 min 到 max（含）之间的整数
 */
public class NumericWheelAdapter {

	private int minValue;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * format 为 String.format 格式，如 "%02d"；为 null 时直接显示数字
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public int getItemsCount() {
		// Both ends are included: 1 to 12 gives 12 items; a maxValue below minValue gives zero or
		// fewer.
		return maxValue - minValue + 1;
	}

	/**
	 * 返回第 index 项的文字，越界返回 null
	 */
	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		// e.g. range 1 to 12 with "%02d": index 0 gives "01", index 11 gives "12".
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	public int getMaximumLength() {
		// e.g. min -5, max 12: 12 has two digits, and the minus adds one, giving 3. With "%02d"
		// and max 5, the formatted "05" raises the length to 2.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int len = Integer.toString(max).length();
		if (minValue < 0) {
			len++;
		}
		if (format != null) {
			len = Math.max(len, String.format(format, max).length());
		}
		return len;
	}
}
