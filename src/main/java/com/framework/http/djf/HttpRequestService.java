package com.framework.http.djf;

import com.loopj.android.http.RequestParams;

/**
 * Sends one HTTP request and reports the JSON text, and optionally a parsed object, through a
 * ResponseCallback.
 */
public interface HttpRequestService {

	void setBaseUrl(String baseUrl);
	
	/**
	 * 
	  * @Title: sendHttpRequest 
	  * @Description: 提交http请求，返回json数据
	  *
	  * @param @param reqParam 请求参数
	  * @param @param isToast 是否出现等待提示
	  * @param @param clazz 返回类型对象
	  * @param @param callback 回调对象ResponseCallback
	  * @param @param isPost 是否是post请求
	  *
	  * @return void
	 */
	void sendHttpRequest(RequestParams reqParam,  boolean isToast, Class<?> clazz, ResponseCallback callback, boolean isPost);
	
}
