/*
 * Holds the details of one property listing: text fields such as address, price, longitude and
 * latitude, plus eight lists of LogopicarrBean image entries. It can be filled field by field
 * through the no-argument constructor and the setters, or all at once through the full
 * constructor. Both paths store values as given, with no checks and no copying. Unlike the two
 * beans above, it does not implement Serializable.
 */
package com.hs.manager.bean;

import java.util.List;

/**
 * Property detail record.
 */
public class HourseDetailBean {

	private String lpid;
	private String lpmc;
	private String address;//地址,
	private String fbt;
	private String lpgs;
	private String price;
	private String qiwei;
	private String guihua;
	private String jianzhu;
	private String jingguan;
	private String huxing;
	private String qt;
	/**
	 * Coordinates are text, so a value such as "120.15" must be parsed before it can be used in
	 * any map or distance calculation.
	 */
	private String longitude; //经度
	private String latitude;  //纬度

	/**
	 * logopic and logopicarr are two separate lists of the same type with the same label. Each has
	 * its own accessor, and neither is derived from the other.
	 */
	private List<LogopicarrBean> logopic;//logo地址,
	private List<LogopicarrBean> logopicarr;//logo地址,
	private List<LogopicarrBean> guihuapic;//规划图
	private List<LogopicarrBean> jianzhupic;//建筑实景
	private List<LogopicarrBean> huxingpic;//户型图
	private List<LogopicarrBean> zbptpic ;//周边配套
	private List<LogopicarrBean> qiweipic;
	private List<LogopicarrBean> jingguanpic;

	/**
	 * Leaves every field null. It has to be written out explicitly because declaring the full
	 * constructor removes Java's implicit default one, and code that creates the bean empty and
	 * then calls setters depends on it.
	 */
	public HourseDetailBean() {
	}

	/**
	 * Takes all twenty-two fields positionally, in declaration order. All fourteen scalar
	 * parameters are Strings and all eight list parameters share one type, so swapping two
	 * arguments (longitude and latitude, say) still compiles, and callers must match this order
	 * exactly.
	 */
	public HourseDetailBean(String lpid, String lpmc, String address, String fbt, String lpgs,
	                        String price, String qiwei, String guihua, String jianzhu, String jingguan,
	                        String huxing, String qt, String longitude, String latitude, List<LogopicarrBean> logopic,
	                        List<LogopicarrBean> logopicarr, List<LogopicarrBean> guihuapic, List<LogopicarrBean> jianzhupic,
	                        List<LogopicarrBean> huxingpic, List<LogopicarrBean> zbptpic, List<LogopicarrBean> qiweipic,
	                        List<LogopicarrBean> jingguanpic) {
		this.lpid = lpid;
		this.lpmc = lpmc;
		this.address = address;
		this.fbt = fbt;
		this.lpgs = lpgs;
		this.price = price;
		this.qiwei = qiwei;
		this.guihua = guihua;
		this.jianzhu = jianzhu;
		this.jingguan = jingguan;
		this.huxing = huxing;
		this.qt = qt;
		this.longitude = longitude;
		this.latitude = latitude;
		// List arguments are stored by reference, so the caller and this bean share the same list
		// objects, and later edits through either one are visible to both.
		this.logopic = logopic;
		this.logopicarr = logopicarr;
		this.guihuapic = guihuapic;
		this.jianzhupic = jianzhupic;
		this.huxingpic = huxingpic;
		this.zbptpic = zbptpic;
		this.qiweipic = qiweipic;
		this.jingguanpic = jingguanpic;
	}

	public String getLpid() {
		return lpid;
	}

	public void setLpid(String lpid) {
		this.lpid = lpid;
	}

	public String getLpmc() {
		return lpmc;
	}

	public void setLpmc(String lpmc) {
		this.lpmc = lpmc;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFbt() {
		return fbt;
	}

	public void setFbt(String fbt) {
		this.fbt = fbt;
	}

	public String getLpgs() {
		return lpgs;
	}

	public void setLpgs(String lpgs) {
		this.lpgs = lpgs;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getQiwei() {
		return qiwei;
	}

	public void setQiwei(String qiwei) {
		this.qiwei = qiwei;
	}

	public String getGuihua() {
		return guihua;
	}

	public void setGuihua(String guihua) {
		this.guihua = guihua;
	}

	public String getJianzhu() {
		return jianzhu;
	}

	public void setJianzhu(String jianzhu) {
		this.jianzhu = jianzhu;
	}

	public String getJingguan() {
		return jingguan;
	}

	public void setJingguan(String jingguan) {
		this.jingguan = jingguan;
	}

	public String getHuxing() {
		return huxing;
	}

	public void setHuxing(String huxing) {
		this.huxing = huxing;
	}

	public String getQt() {
		return qt;
	}

	public void setQt(String qt) {
		this.qt = qt;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * The list getters return the stored lists directly and return null for any list never set, so
	 * callers that iterate should check for null first.
	 */
	public List<LogopicarrBean> getLogopic() {
		return logopic;
	}

	public void setLogopic(List<LogopicarrBean> logopic) {
		this.logopic = logopic;
	}

	public List<LogopicarrBean> getLogopicarr() {
		return logopicarr;
	}

	public void setLogopicarr(List<LogopicarrBean> logopicarr) {
		this.logopicarr = logopicarr;
	}

	public List<LogopicarrBean> getGuihuapic() {
		return guihuapic;
	}

	public void setGuihuapic(List<LogopicarrBean> guihuapic) {
		this.guihuapic = guihuapic;
	}

	public List<LogopicarrBean> getJianzhupic() {
		return jianzhupic;
	}

	public void setJianzhupic(List<LogopicarrBean> jianzhupic) {
		this.jianzhupic = jianzhupic;
	}

	public List<LogopicarrBean> getHuxingpic() {
		return huxingpic;
	}

	public void setHuxingpic(List<LogopicarrBean> huxingpic) {
		this.huxingpic = huxingpic;
	}

	public List<LogopicarrBean> getZbptpic() {
		return zbptpic;
	}

	public void setZbptpic(List<LogopicarrBean> zbptpic) {
		this.zbptpic = zbptpic;
	}

	public List<LogopicarrBean> getQiweipic() {
		return qiweipic;
	}

	public void setQiweipic(List<LogopicarrBean> qiweipic) {
		this.qiweipic = qiweipic;
	}

	public List<LogopicarrBean> getJingguanpic() {
		return jingguanpic;
	}

	public void setJingguanpic(List<LogopicarrBean> jingguanpic) {
		this.jingguanpic = jingguanpic;
	}
}
