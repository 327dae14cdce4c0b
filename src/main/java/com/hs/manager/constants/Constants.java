package com.hs.manager.constants;

public class Constants {
    public static String LOADING = "正在加载...";
    /**
     * Sent as the "mtid" request parameter with almost every request.
     */
    public static String MT_ID = "70";
    public static int LPID = 1;
    //外围人员
    public static String OUT_PERSONAL = "外围人员";
    /**
     * Preference key under which the logged-in LoginMsgBean is stored.
     */
    public static String OUTSIDEPERSONID = "outsidePersonId";
    //用户昵称
    public static String USER_NAME = "useName";
    //用户密码
    public static String PASSWORD = "passWord";
    //房源类型
    public static String HOURSETYPE = "hoursetype";
    //房源售价
    public static String SINALPRICE = "sinalprice";
    //房源面积
    public static String MIANJI = "mianji";
    //用户头像

   public static String USER_IMG = "useImg";
}
