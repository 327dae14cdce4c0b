package com.framework.http.djf;

import android.content.Context;

import com.framework.db.djf.ACache;
import com.framework.dialog.djf.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
	/** URL and parameters of the latest request; a caching instance keeps its answer under them. */
	private String cacheKey;
	private CustomProgressDialog customProgressDialog = null;
	/**
	 * Shared by every instance, so the 15000 ms timeout set in the static block applies to all
	 * requests.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	private boolean isCaches;
	private ACache cache;
	private int cacheTimes;
	
	
	public HttpRequestDAO(Context ctx, String msgName, String requestURL) {

		this.requestURL = requestURL;
		// Always true in a constructor; the dialog is kept after a dismiss, so each request of
		// one instance can show it.
		if (customProgressDialog == null) {
			customProgressDialog = CustomProgressDialog.createDialog(ctx);
			customProgressDialog.setMessage(msgName + "...");
		}
	}
	
	public HttpRequestDAO(Context ctx, String msgName, 
			String requestURL, boolean isCaches, int cacheTimes) {

		this.requestURL = requestURL;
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
			final Class<?> beanClass, ResponseCallback callback, boolean isPost) {
		this.resultCallback = callback;
		if (isToast) {
			showDialog();
		}
		
		// 有缓存时直接返回缓存的结果，否则发起请求
		if(isCaches){
			// Three entries keyed by URL and parameters, the same +"resultStr" and +"code"; all must
			// be present and non-empty, or the request goes to the network.
			cacheKey = requestURL + reqParam;
			BaseRsponse rsp = (BaseRsponse)cache.getAsObject(cacheKey);
			String resultStr = cache.getAsString(cacheKey+"resultStr");
			String code = cache.getAsString(cacheKey+"code");
			if(rsp != null && resultStr != null && !"".equals(resultStr) && code != null && !"".equals(code)){
				// code was stored with String.valueOf, so parsing it back gives the original
				// status.
				resultCallback.onSuccess(Integer.parseInt(code), rsp, resultStr);
				stopDialog();
			}else{
				sendHttp(reqParam, beanClass, isPost);
			}
		}else{
			sendHttp(reqParam, beanClass, isPost);
		}
		
	}
	
	private void sendHttp(final RequestParams reqParam, final Class<?> beanClass, boolean isPost) {
		if (isPost) {
			post(requestURL, reqParam, new ResponseResult(beanClass));
		} else {
			get(requestURL, reqParam, new ResponseResult(beanClass));
		}
	}

	/**
	 * Inner class: it takes the callback and cache key of its request when it is built, so an
	 * overlapping request on the same instance keeps its own, and reads isCaches at response time.
	 */
	class ResponseResult extends AsyncHttpResponseHandler {

		Class<?> beanClass;
		ResponseCallback callback = resultCallback;
		String key = cacheKey;
		public ResponseResult(Class<?> beanClass) {
			this.beanClass = beanClass;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			stopDialog();
			// The throwable is passed as its string form; a null throwable becomes "null".
			callback.onFailure(statusCode, headers, responseBody, error + "");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			stopDialog();

			String result = new String(responseBody);
			
			// An empty body calls neither onSuccess nor onFailure, so the caller gets no callback.
			if (result != null && !"".equals(result)) {
				if (beanClass != null) {
					Gson gson = new Gson();
					BaseRsponse rsp;
					try {
						rsp = (BaseRsponse) gson.fromJson(result, beanClass);
					} catch (JsonParseException | ClassCastException e) {
						// Text that is not this class's JSON is a failure of the request.
						callback.onFailure(statusCode, headers, responseBody, e + "");
						return;
					}
					// Only parsed responses are cached; with a null class nothing is stored.
					if(isCaches){
						cache.put(key, rsp, cacheTimes);
						cache.put(key+"resultStr", result, cacheTimes);
						cache.put(key+"code", String.valueOf(statusCode), cacheTimes);
					}
					callback.onSuccess(statusCode, rsp, result);
				} else {
					callback.onSuccess(statusCode, null, result);
				}
			}
		}
	}

	public void showDialog() {
		customProgressDialog.show();
	}

	public void stopDialog() {

		// Dismissing a dialog that is not showing does nothing, so repeated calls are harmless.
		if (customProgressDialog != null) {
			customProgressDialog.dismiss();
		}
	}
}
