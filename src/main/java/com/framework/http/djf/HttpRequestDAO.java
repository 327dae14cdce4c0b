package com.framework.http.djf;

import android.content.Context;

import com.framework.db.djf.ACache;
import com.framework.dialog.djf.CustomProgressDialog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Runs one request against a fixed URL with a progress dialog; when built with caching it can
 * answer from the ACache entries stored for that URL instead.
 */
public class HttpRequestDAO implements HttpRequestService {

	private String requestURL;
	private ResponseCallback resultCallback;
	private CustomProgressDialog customProgressDialog = null;
	/**
	 * Shared by every instance, so the 15000 ms timeout set in the static block applies to all
	 * requests.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	private boolean isCaches;
	private ACache cache;
	private int cacheTimes;
	
	
	public HttpRequestDAO(Context ctx, String msgName, String RequestURL) {

		this.requestURL = RequestURL;
		// Always true in a constructor; the dialog is nulled after its first dismiss, so one
		// instance shows it only once.
		if (customProgressDialog == null) {
			customProgressDialog = CustomProgressDialog.createDialog(ctx);
			customProgressDialog.setMessage(msgName + "...");
		}
	}
	
	public HttpRequestDAO(Context ctx, String msgName, 
			String RequestURL, boolean isCaches, int cacheTimes) {

		this.requestURL = RequestURL;
		if (customProgressDialog == null) {
			customProgressDialog = CustomProgressDialog.createDialog(ctx);
			customProgressDialog.setMessage(msgName + "...");
		}
		
		// cache stays null when isCaches is false; every cache access is guarded by this flag.
		this.isCaches = isCaches;
		if(isCaches){
			this.cacheTimes = cacheTimes;
			this.cache = ACache.get(ctx);
		}
		
	}

	static {
		client.setTimeout(15000);
	}

	public void get(String urlString, RequestParams params,
			AsyncHttpResponseHandler res)
	{
		
		
		client.get(urlString, params, res);
	}

	public void post(String urlString, RequestParams params,
			AsyncHttpResponseHandler res) {
		client.post(urlString, params, res);
	}

	@Override
	public void setBaseUrl(String baseUrl) {

	}

	@Override
	public void sendHttpRequest(final RequestParams reqParam, boolean isToast,
			final Class<?> clazs, ResponseCallback callback, boolean isPost) {
		this.resultCallback = callback;
		if (isToast) {
			showDialog();
		}
		
		// 有缓存时直接返回缓存的结果，否则发起请求
		if(isCaches){
			// Three entries keyed by URL, URL+"resultStr" and URL+"code"; all must be present and
			// non-empty, or the request goes to the network.
			BaseRsponse rsp = (BaseRsponse)cache.getAsObject(requestURL);
			String resultStr = cache.getAsString(requestURL+"resultStr");
			String code = cache.getAsString(requestURL+"code");
			if(rsp != null && resultStr != null && !"".equals(resultStr) && code != null && !"".equals(code)){
				// code was stored with String.valueOf, so parsing it back gives the original
				// status.
				resultCallback.onSuccess(Integer.parseInt(code), rsp, resultStr);
				stopDialog();
			}else{
				sendHttp(reqParam, clazs, isPost);
			}
		}else{
			sendHttp(reqParam, clazs, isPost);
		}
		
	}
	
	private void sendHttp(final RequestParams reqParam, final Class<?> clazs, boolean isPost) {
		if (isPost) {
			post(requestURL, reqParam, new ResponseResult(clazs));
		} else {
			get(requestURL, reqParam, new ResponseResult(clazs));
		}
	}

	/**
	 * Inner class so it reads requestURL, isCaches and the callback of the enclosing instance at
	 * response time.
	 */
	class ResponseResult extends AsyncHttpResponseHandler {

		Class<?> clssBeans;
		public ResponseResult(Class<?> clssBean) {
			this.clssBeans = clssBean;
		}

		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
			stopDialog();
			// The throwable is passed as its string form; a null throwable becomes "null".
			resultCallback.onFailure(arg0, arg1, arg2, arg3 + "");
		}

		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			stopDialog();

			String result = new String(arg2);
			
			// An empty body calls neither onSuccess nor onFailure, so the caller gets no callback.
			if (result != null && !"".equals(result)) {
				if (clssBeans != null) {
					Gson gson = new Gson();
					BaseRsponse rsp = (BaseRsponse) gson.fromJson(result
							.toString(), clssBeans);
					// Only parsed responses are cached; with a null class nothing is stored.
					if(isCaches){
						cache.put(requestURL, rsp, cacheTimes);
						cache.put(requestURL+"resultStr", result.toString(), cacheTimes);
						cache.put(requestURL+"code", String.valueOf(arg0), cacheTimes);
					}
					resultCallback.onSuccess(arg0, rsp, result);
				} else {
					resultCallback.onSuccess(arg0, null, result);
				}
			}
		}
	}

	public void showDialog() {
		customProgressDialog.show();
	}

	public void stopDialog() {

		// Null after a dismiss or a cache hit, so repeated calls are harmless.
		if (customProgressDialog != null) {
			customProgressDialog.dismiss();
			customProgressDialog = null;
		}
	}
}
