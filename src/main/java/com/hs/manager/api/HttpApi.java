/*
 * Builds every server endpoint URL when the class is loaded, from two base hosts read from system
 * properties with fallbacks. Because the fields are static finals, a property must be set before
 * this class is first used. Changing it later has no effect on the strings already built.
 */
package com.hs.manager.api;

/**
 * 接口地址。服务器地址可由系统属性 hs.api 设置，授权（版本）服务器由 hs.version 设置
 */
public class HttpApi {

	/**
	 * Every endpoint below is this host plus a fixed path, so one property change moves them all
	 * together.
	 */
	public static final String HOST = System.getProperty("hs.api", "http://api.example");
	public static final String VERSION_HOST = System.getProperty("hs.version", "http://203.0.113.10:8080");

	/**
	 * Account endpoints: login, registration, agreement and about pages, profile, photo, password,
	 * commission and bank card.
	 */
	public static final String LOGIN = HOST + "/app/user/login.php";
	public static final String UNDERSTAND = HOST + "/app/user/understand.php";
	public static final String REGISTER = HOST + "/app/user/register.php";
	public static final String CLIENT_WWLX = HOST + "/app/user/wwlx.php";
	public static final String USEEAGREE = HOST + "/app/user/agree.php";
	public static final String ABOUT = HOST + "/app/user/about.php";
	public static final String CLIENT_UPDATE_USER = HOST + "/app/user/update.php";
	public static final String UPDATE_PHOTO = HOST + "/app/user/photo.php";
	public static final String UPDATE_PASSWORD = HOST + "/app/user/password.php";
	public static final String CLIENT_COMMISSION = HOST + "/app/user/commission.php";
	public static final String UPDATE_BANK_CARD = HOST + "/app/user/bankcard.php";
	/**
	 * Customer endpoints, all under the same path segment: list, search, options, add, detail,
	 * update, icon, records, status and notifications.
	 */
	public static final String CLIENT_LIST = HOST + "/app/kf/list.php";
	public static final String CUSTOMER_SEARCHA = HOST + "/app/kf/searcha.php";
	public static final String CLIENT_OPTION = HOST + "/app/kf/option.php";
	public static final String CUSTOMER_ADD = HOST + "/app/kf/add.php";
	public static final String CLIENT_MANAGER_DETAIL = HOST + "/app/kf/detail.php";
	public static final String CLIENT_TIFITION_DETAIL = HOST + "/app/kf/tzdetail.php";
	public static final String CLIENT_UPDATE = HOST + "/app/kf/update.php";
	public static final String CLIENT_UPDATE_ICON = HOST + "/app/kf/icon.php";
	public static final String TRACK_RECORD = HOST + "/app/kf/record.php";
	public static final String CLIENT_SEARCHFORPHOTO = HOST + "/app/kf/search.php";
	public static final String CLIENT_STATUS = HOST + "/app/kf/status.php";
	public static final String CLIENT_NTIFITION_LIST = HOST + "/app/kf/notification.php";
	/**
	 * Building endpoints: floor data, search options and search results.
	 */
	public static final String FLOOR = HOST + "/app/lp/floor.php";
	public static final String HOURSE_SEARCH = HOST + "/app/lp/option.php";
	public static final String HOURSE_SEARCH_LIST = HOST + "/app/lp/search.php";
	/**
	 * News endpoints: the general list and building-related news.
	 */
	public static final String NEWS = HOST + "/app/news/list.php";
	public static final String RELEVANT_INFOMATION = HOST + "/app/news/lp.php";
}
