// Stand-in for the andbase library's AbImageDownloader (not served by any registry): only the members this app calls.
package com.ab.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ab.util.AbFileUtil;
import com.ab.util.AbStrUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载：先显示加载中图片，后台读取本地文件或 http(s) 地址，
 * 缩放后放入 AbImageCache，再回到主线程显示
 */
public class AbImageDownloader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private Context mContext;
	private int width;
	private int height;
	private int type;
	private int loadingImage;
	private int errorImage;
	private int noImage;

	public AbImageDownloader(Context context) {
		mContext = context;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLoadingImage(int resId) {
		this.loadingImage = resId;
	}

	public void setErrorImage(int resId) {
		this.errorImage = resId;
	}

	public void setNoImage(int resId) {
		this.noImage = resId;
	}

	public void display(final ImageView imageView, final String url) {
		if (imageView == null) {
			return;
		}
		imageView.setTag(url);
		if (AbStrUtil.isEmpty(url)) {
			setImage(imageView, noImage);
			return;
		}
		Bitmap cached = AbImageCache.getBitmapFromCache(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		setImage(imageView, loadingImage);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = load(url);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				if (bitmap != null) {
					AbImageCache.addBitmapToCache(url, bitmap);
				}
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// 列表复用时 ImageView 可能已经换了地址
						if (!url.equals(imageView.getTag())) {
							return;
						}
						if (result != null) {
							imageView.setImageBitmap(result);
						} else {
							setImage(imageView, errorImage);
						}
					}
				});
			}
		});
	}

	private void setImage(ImageView imageView, int resId) {
		if (resId != 0) {
			imageView.setImageResource(resId);
		} else {
			imageView.setImageBitmap(null);
		}
	}

	private Bitmap load(String url) throws Exception {
		String lower = url.toLowerCase();
		if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
			String path = lower.startsWith("file://") ? url.substring(7) : url;
			return AbFileUtil.getBitmapFromSD(new java.io.File(path), type, width, height);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		InputStream in = null;
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return AbFileUtil.decodeScaled(out.toByteArray(), width, height);
		} finally {
			if (in != null) {
				in.close();
			}
			conn.disconnect();
		}
	}
}
