/*
 * Loads network images into ImageViews through the shared Universal Image Loader singleton, which
 * init configures once. init builds the cache configuration, installs it, and loads a loading
 * animation into a static field that every displayImg call shares. displayImg passes fixed options
 * and a listener to the loader. The listener starts the animation on an optional indicator view
 * when loading begins, and clears and hides it on failure, completion or cancellation. init
 * therefore has to run before any displayImg call.
 */
package com.framework.image.djf;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.framework.djf.R;
import com.framework.util.djf.SdUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;

/**
 * 加载网络图片
 *
 */
public class ImageFactory {
	/**
	 * Set only by init; the one instance is started on every indicator, so all indicators share
	 * it.
	 */
	static Animation loadingAnimation = null;
	/**
	 * Stored by initImageLoaderConfiguration and read by init right after, to load the animation.
	 */
	private static Context ctx;
	
	/** 加载网络图片
	 * @param img
	 * @param url
	 * @param indicator
	 */
	public static void displayImg(ImageView img, final String url, final ImageView indicator) {
		
		ImageLoader.getInstance().displayImage(url, img, getOptions(), new ImageLoadingListener() {
					
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						if (indicator != null) {  

							// The indicator shows the loading drawable and runs the shared
							// animation until a later callback clears it.
							indicator.setImageResource(R.drawable.loading);

							indicator.startAnimation(loadingAnimation);
						}
					}

				
					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						if (indicator != null) {
							indicator.clearAnimation();
							// On failure the indicator is hidden and the image view gets the
							// fallback drawable set in getOptions.
							indicator.setVisibility(View.GONE);  
						}
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// Runs even when indicator is null, unlike the other branches.
						loadingAnimation.cancel();

						if (indicator != null) {
							indicator.clearAnimation();
							indicator.setVisibility(View.GONE);
						}
					}

	
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						if(indicator != null)
						{
							indicator.clearAnimation();
							indicator.setVisibility(View.GONE);
						}
					}
				});
		
		
	}
	
	private static DisplayImageOptions getOptions(){
		
		// Built anew on each call: images are kept in memory and on disk, decoded as RGB_565 at
		// two bytes per pixel.
		return new DisplayImageOptions.Builder()
		.showImageOnFail(R.drawable.heade_msg)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
	}
	
	/**
	 * 缓存配置
	 */
	private static ImageLoaderConfiguration initImageLoaderConfiguration(Context ctxt) {
		ctx = ctxt;
		// Without a card the path is empty: the app's own cache folder is used instead.
		String cachePath = SdUtil.cacheImgPath();
		File cacheDir = "".equals(cachePath) ? ctxt.getCacheDir() : new File(cachePath);
		// Decoded images are capped at 480 by 800, disk copies are saved as JPEG at quality 75,
		// and three loader threads take tasks in FIFO order; the LRU memory cache holds 2 * 1024 *
		// 1024 = 2097152 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				ctxt)
				.memoryCacheExtraOptions(480, 800)
				.discCacheExtraOptions(480, 800, Bitmap.CompressFormat.JPEG, 75, null)
				.threadPoolSize(3)
				// 线程池内加载的数量
				.threadPriority(Thread.NORM_PRIORITY - 1).tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024)
				.memoryCacheSizePercentage(13)
				.discCache(new UnlimitedDiscCache(cacheDir))
				.discCacheSize(50 * 1024 * 1024).discCacheFileCount(100)
				.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(ctxt))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs()
				.build();

		return config;
	}
	
	public static void init(Context ctxt){
		
		ImageLoaderConfiguration config = initImageLoaderConfiguration(ctxt);
		ImageLoader.getInstance().init(config);

		// Uses ctx, which the configuration step just above sets, so these steps must keep their
		// order.
		loadingAnimation = AnimationUtils.loadAnimation(ctx, R.anim.loading);

		LinearInterpolator interpolator = new LinearInterpolator();
		loadingAnimation.setInterpolator(interpolator);
	}
}
