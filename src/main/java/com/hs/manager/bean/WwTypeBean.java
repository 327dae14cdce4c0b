package com.hs.manager.bean;

import java.io.Serializable;

/**
 *参数：
 *wwid - 用户id
 *返回：
 *flag值 0-非特殊网务 不可修改楼盘，1-特殊网务 可修改楼盘
 *wwlx值 网务类型编号，0-普通
 **/
public class WwTypeBean implements Serializable {
	
	/**
	 * The version is fixed at 1, so serialized forms stay compatible until this number is changed
	 * deliberately.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Type code stored as text. "0" is the ordinary type.
	 */
	private String wwlx;
	/**
	 * "1" allows changing the project and "0" does not. Any other value is stored unchanged.
	 */
	private String flag;
	public void setWwlx(String wwlx) {
		this.wwlx = wwlx;
	}
	public String getWwlx() {
		return wwlx;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getFlag() {
		return flag;
	}

}
