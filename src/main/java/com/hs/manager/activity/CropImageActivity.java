/*
 * Shows a picture whose path arrives in the path extra. On confirm, it cuts the largest centred
 * square from it and writes that square as a JPEG in a cache folder. It then returns the file's
 * absolute path under crop_image with RESULT_OK. Starting it through startActivity sends the
 * result back to the caller's onActivityResult with the given request code. A missing path, an
 * undecodable picture, a cancel tap or a failed save all end in RESULT_CANCELED.
 */
package com.hs.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ab.util.AbFileUtil;
import com.hs.manager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片剪切：显示传入的图片，确定后取中间的正方形保存为 JPEG，
 * 通过 "crop_image" 返回剪切后的文件路径
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {

	public static final String EXTRA_PATH = "path";
	public static final String EXTRA_CROP_IMAGE = "crop_image";
	/** 解码后图片的最大边长 */
	private static final int MAX_SIZE = 800;

	/**
	 * Decoded picture kept for the life of the screen; saveCrop reads its size and pixels from it.
	 */
	private Bitmap mBitmap;

	public static void startActivity(Activity activity, String path, int requestCode) {
		Intent intent = new Intent(activity, CropImageActivity.class);
		intent.putExtra(EXTRA_PATH, path);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		String path = getIntent().getStringExtra(EXTRA_PATH);
		// A null path skips decoding and takes the cancel branch below.
		mBitmap = path == null ? null : AbFileUtil.getBitmapFromSD(new File(path), 1, MAX_SIZE, MAX_SIZE);
		if (mBitmap == null) {
			// 图片无法解码，直接返回取消
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		ImageView imageView = (ImageView) findViewById(R.id.crop_image);
		imageView.setImageBitmap(mBitmap);
		findViewById(R.id.tvOk).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvOk) {
			File file = saveCrop();
			if (file == null) {
				setResult(RESULT_CANCELED);
			} else {
				setResult(RESULT_OK, new Intent().putExtra(EXTRA_CROP_IMAGE, file.getAbsolutePath()));
			}
			finish();
		} else if (v.getId() == R.id.cancel) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	/** 剪切中间正方形并写入缓存目录，失败返回 null */
	private File saveCrop() {
		int w = mBitmap.getWidth();
		int h = mBitmap.getHeight();
		int size = Math.min(w, h);
		if (size <= 0) {
			return null;
		}
		// The offsets centre the square: an 800x600 bitmap gives size 600 at x=(800-600)/2=100,
		// y=0.
		Bitmap crop = Bitmap.createBitmap(mBitmap, (w - size) / 2, (h - size) / 2, size, size);
		// getExternalCacheDir can return null when external storage is unavailable, so the
		// internal cache folder is used then.
		File dir = getExternalCacheDir();
		if (dir == null) {
			dir = getCacheDir();
		}
		dir.mkdirs();
		// The millisecond time in the name gives each crop its own file instead of overwriting the
		// last one.
		File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// JPEG at quality 90; a false return from compress is handled like an I/O failure.
			if (!crop.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
				return null;
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed on every path, including the early null return, and a failing
			// close is ignored.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
