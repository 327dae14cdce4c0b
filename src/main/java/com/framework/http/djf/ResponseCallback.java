/*
 * Receives one request's outcome: status, parsed object and raw text, or failure details.
 */
package com.framework.http.djf;

import org.apache.http.Header;

/**
 * 
  * @Description: 请求数据返回callback接口，所有http请求回调都实现此接口
 */
public interface ResponseCallback {
	
	<T> void onSuccess(int code, T obj, String result);
	
	void onFailure(int code, Header[] headers, byte[] result, String err);
	
}
