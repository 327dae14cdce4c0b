/*
 * Immutable two-string message whose source and command are fixed at construction and only read
 * afterwards.
 */
package com.hs.manager.bean;

/**
 * EventBus消息：source表示来源，command为携带的内容
 */
public class MyEvent {
	private String source;
	private String command;

	public MyEvent(String source, String command) {
		this.source = source;
		this.command = command;
	}

	public String getSource() {
		return source;
	}

	public String getCommand() {
		return command;
	}
}
