package com.hs.manager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.bitmap.AbImageCache;
import com.ab.bitmap.AbImageDownloader;
import com.ab.util.AbFileUtil;
import com.ab.util.AbStrUtil;
import com.hs.manager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 网格适配器实现
 *
 */
public class ImageShowAdapter extends BaseAdapter{

	private boolean isShowDelete;
	public List<String> mImagePaths = null;
	private AbImageDownloader mAbImageDownloader = null;
	private Context mContext;
	private int mWidth;
	private int mHeight;
	private View deleteView;
	
	public ImageShowAdapter(Context context,List<String> imagePaths,int width,int height) {
		mContext = context;
		mImagePaths = imagePaths;
		mWidth = width;
		mHeight = height;
		
		// The downloader is sized to the cell and uses heade_msg for its loading, error and
		// no-image states, so one placeholder covers every download outcome.
		mAbImageDownloader = new AbImageDownloader(mContext);
		mAbImageDownloader.setWidth(mWidth);
		mAbImageDownloader.setHeight(mHeight);
		mAbImageDownloader.setLoadingImage(R.drawable.heade_msg);
		mAbImageDownloader.setErrorImage(R.drawable.heade_msg);
		mAbImageDownloader.setNoImage(R.drawable.heade_msg);
	}
	
	public void setIsShowDelete(boolean isShowDelete){
		this.isShowDelete = isShowDelete;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mImagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return mImagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			
			LinearLayout mLinearLayout = new LinearLayout(mContext);
			RelativeLayout mRelativeLayout = new RelativeLayout(mContext);
			ImageView imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageView emptyOverlay = new ImageView(mContext); 
			emptyOverlay.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageView deleteIcon = new ImageView(mContext);
			deleteIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			holder.imageView = imageView;
			holder.deleteIcon = deleteIcon;
			holder.deleteIcon.setVisibility(View.GONE);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			lp.gravity = Gravity.CENTER;
			
			// All three image views get this one centred, cell-sized params object, so they occupy
			// the same box. Views added later are drawn above earlier ones, so emptyOverlay sits
			// on top and the delete icon covers the image.
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(mWidth, mHeight);
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			mRelativeLayout.addView(imageView, rlp);
			mRelativeLayout.addView(deleteIcon, rlp);
			mRelativeLayout.addView(emptyOverlay, rlp);
			
			mLinearLayout.addView(mRelativeLayout, lp);
			
			convertView = mLinearLayout;

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Clearing both images first stops a recycled cell from showing the previous path's
		// picture while this one loads.
		holder.imageView.setImageBitmap(null);
		holder.deleteIcon.setImageBitmap(null);

		String imagePath = mImagePaths.get(position);
		if(!AbStrUtil.isEmpty(imagePath)){
			Bitmap bitmap = AbImageCache.getBitmapFromCache(imagePath);
			if(bitmap == null){
				holder.imageView.setImageResource(R.drawable.heade_msg);
				if(imagePath.indexOf("http://") != -1){
					mAbImageDownloader.setType(2);
					mAbImageDownloader.display(holder.imageView, imagePath);
				}else{	
					// Text with no slash is parsed as an integer resource id. Text that is not a
					// number, such as "abc", throws from parseInt and falls back to the
					// placeholder.
					if(imagePath.indexOf("/") == -1){
						try {
							int res = Integer.parseInt(imagePath);
							holder.imageView.setImageDrawable(mContext.getResources().getDrawable(res));
							holder.deleteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gv_delete));
						} catch (Exception e) {
							holder.imageView.setImageResource(R.drawable.heade_msg);
						}
					}else{
						// Decodes the file at the cell width and height. A null result, for
						// example from a missing file, shows the placeholder and leaves the delete
						// icon without an image.
						Bitmap mBitmap = AbFileUtil.getBitmapFromSD(new File(imagePath), 1, mWidth, mHeight);
						if(mBitmap != null){
							holder.imageView.setImageBitmap(mBitmap);
							holder.deleteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gv_delete));
						}else{
							holder.imageView.setImageResource(R.drawable.heade_msg);
						}
					}
				}
			}else{
				holder.imageView.setImageBitmap(bitmap);
				holder.deleteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gv_delete));
			}
		}else{
			holder.imageView.setImageResource(R.drawable.heade_msg);
		}

		holder.imageView.setAdjustViewBounds(true);
		holder.deleteIcon.setAdjustViewBounds(true);
		
		// In delete mode the last path's cell shows photo_cancel with no delete icon, and every
		// other cell shows gv_delete. For example, with three paths, positions 0 and 1 show the
		// icon and position 2 shows photo_cancel.
		if(this.isShowDelete){
			if(position == mImagePaths.size() - 1){
				holder.deleteIcon.setVisibility(View.GONE);
				holder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.photo_cancel));
			}else{
				holder.deleteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gv_delete));
				holder.deleteIcon.setVisibility(View.VISIBLE);
			}
		}else{
			holder.deleteIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Stored as the cell's tag so a recycled cell reaches its two image views without searching
	 * the hierarchy.
	 */
	public static class ViewHolder {
		public ImageView imageView;
		public ImageView deleteIcon;
	}
	
	/**
	 * Inserts at the position and shifts later paths one place up; the position must lie between 0
	 * and the current size.
	 */
	public void addItem(int position, String imagePath){
		mImagePaths.add(position, imagePath);
		notifyDataSetChanged();
	}
	/**
	 * Returns every path except the last, matching the trailing-entry rule in getView. Four paths
	 * give three, and an empty list gives an empty result because the loop bound is -1.
	 */
	public ArrayList<String> getItemData(){ 
		ArrayList<String> listNum = new ArrayList<String>();		
		for(int i = 0;i<mImagePaths.size()-1;i++){
			listNum.add(mImagePaths.get(i));
		}
		return listNum; 
	} 
	
	public void removeItem(int position){
		mImagePaths.remove(position);
		notifyDataSetChanged();
	}
	
	public void addItems(List<String> imagePaths){
		mImagePaths.addAll(imagePaths);
		notifyDataSetChanged();
	}
	
	public void clearItems(){
		mImagePaths.clear();
		notifyDataSetChanged();
	}
}
