/*
 * Nested holder where getData().getAppState() gives an int state; getData returns null when no
 * data object was set.
 */
package com.hs.manager.bean;

import java.io.Serializable;

/**
 * 版本（授权）信息：data.appState 为1时授权通过
 */
public class VersionControllerBean implements Serializable {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data implements Serializable {
		private int appState;

		public int getAppState() {
			return appState;
		}
	}
}
