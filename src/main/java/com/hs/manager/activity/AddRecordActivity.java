/*
 * Collects a text note and photos for one client and posts them as a tracking record. The grid
 * shows the chosen photo paths and then an add tile, and camIndex holds that tile's position.
 * Tapping the tile opens a popup whose buttons start the camera or the gallery; each picture then
 * goes through CropImageActivity, and its path is inserted before the tile. On submit the photos
 * are Base64-encoded into one comma-joined string and sent with the note; a successful reply is
 * posted on EventBus and closes the screen.
 */
package com.hs.manager.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbViewUtil;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.hs.manager.R;
import com.hs.manager.adapter.ImageShowAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Base64;
import com.hs.manager.util.Tools;
import com.hs.manager.view.UploadPhotoPopupWindow;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加记录
 */
public  class AddRecordActivity extends BaseActivity  implements View.OnClickListener {
	private Context context;
	private GridView gv_gridView;
	private ImageView headerLeft,ivSubmit;
	private EditText etInput;
	/**客户*/
	private String strCustomer = "";
	/**姓名*/
	private String strName = "";
	/**头像上传POP*/
	private UploadPhotoPopupWindow menuWindow = null;
	/**图片路径列表*/
	private ArrayList<String> mPhotoList = new ArrayList<String>();		
	/**当前所选择中的图片*/
	private int selectIndex = 0;	
	/**头像加入时位置下标*/
	private int camIndex = 0;
	/**是否显示删除按钮*/
	private boolean isShowDelete = false;
	/**GridView Adapter*/
	private ImageShowAdapter mImagePathAdapter = null;
	/**
	 * Request codes for onActivityResult; they must stay distinct so album, camera and crop
	 * results can be told apart.
	 */
	private final int START_ALBUM_REQUESTCODE = 1;
	private final int CAMERA_WITH_DATA = 2;
	private final int CROP_REQUEST_CODE =3;
	String clientId,uid;
	private int userMsg;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_input_records);
		init();
	}

	@Override
	public void initData() {
		super.initData();	
	}
	
	
	@Override
	public void initView() {
		super.initView();
		headerLeft=fv(R.id.header_left);
		ivSubmit=fv(R.id.iv_submit);
		etInput=fv(R.id.et_input_msg);
		// The list starts with the add icon's drawable id as a string, so the tile sits at index 0
		// and camIndex starts at 0; photos are later inserted before it.
		mPhotoList.add(String.valueOf(R.drawable.photo_add));
		gv_gridView = fv(R.id.gv_gridView);
		mImagePathAdapter = new  ImageShowAdapter(this, mPhotoList, Tools.dip2px(this, 99), Tools.dip2px(this, 99));
		gv_gridView.setAdapter(mImagePathAdapter);
		TextView header_middle =fv(R.id.header_middle);
		header_middle.setText("添加记录");
		gv_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				selectIndex = position;
				// A tap on the tile leaves delete mode if it is on; otherwise it opens the popup
				// for picking a photo source.
				if (selectIndex == camIndex) {
					if (isShowDelete) {
						isShowDelete = false;//删除状态换为正常状态
						mImagePathAdapter.setIsShowDelete(isShowDelete);//设置删除属性
					}else {
						ArrayList<String> picList = mImagePathAdapter.getItemData();//获取当前图片列表
						int size = picList.size();
						// size counts the tile too, so with 6 photos (size 7) one more can be
						// added, and at size 8 the toast shows.
						if (size < 8) {	
							// context is this activity, which implements View.OnClickListener; its
							// onClick handles tv_take_pic and tv_from_phone.
							menuWindow = new UploadPhotoPopupWindow(AddRecordActivity.this, (View.OnClickListener) context);
							menuWindow.showAtLocation((View) findViewById(R.id.rlRecords), Gravity.BOTTOM| Gravity.CENTER, 0, 0);
						} else {
							Toast.makeText(AddRecordActivity.this, "您最多只能传8张!", Toast.LENGTH_LONG).show(); 	
						}	
					}
				} else {
					if (isShowDelete) {//显示删除按钮
						// In delete mode a tap on a photo removes it, and the tile moves one place
						// left, so camIndex is lowered to keep pointing at it.
						mImagePathAdapter.removeItem(position);
						camIndex--;
						mImagePathAdapter.notifyDataSetChanged();
					}
				}
			}
		});
		//设置删除事件
		gv_gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			 @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
        	    // Toggles delete mode for the whole grid and hands the new state to the adapter;
        	    // returning true consumes the long press, so no ordinary item click follows it.
        	    selectIndex = position;
        	    if (isShowDelete) {//显示删除按钮
        		   isShowDelete = false;
        	    } else {
        		   isShowDelete = true;
        	    }
        	    mImagePathAdapter.setIsShowDelete(isShowDelete);
        	    return true;
            }
		});
	}
	
	@Override
	public void initClick() {
		super.initClick();
		// The starting intent must carry extras holding clientId and uid; both are sent with the
		// record.
		Bundle bundle =getIntent().getExtras();
		clientId=bundle.getString("clientId");
		uid=bundle.getString("uid");
		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ivSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String inputMsg=etInput.getText().toString().trim();
				// An empty note is refused with a toast, so photos alone are never sent.
				if(!Tools.isEmpty(inputMsg)){
					String picMores="";
					ArrayList<String> picList = mImagePathAdapter.getItemData();//获取当前图片列表
					// Each list entry is read and Base64-encoded, with a comma after every entry
					// but the last; an entry whose read throws IOException adds nothing, not even
					// its comma.
					for (int i = 0; i < picList.size(); i++) {
						if(i!=picList.size()-1){
							try {
								picMores=picMores+Base64.encodeFromFile(picList.get(i))+",";
							} catch (IOException e) {
									e.printStackTrace();
							}
						}else{
							try {
								picMores=picMores+Base64.encodeFromFile(picList.get(picList.size()-1));
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					trackRecord(clientId,inputMsg,uid,picMores);	
				}else{
					Toast.makeText(AddRecordActivity.this, "请输入您的留言！！", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	@Override
	public void logic() {
		super.logic();
	}
	
	/**
	 * 跟踪记录
	 */
	public void trackRecord(final String kfid,final String status, String uid, String iconPic) {
		// Sends the note as status, and the comma-joined images as imageArray.
		RequestParams rp = new RequestParams();
		rp.put("kfid", kfid);
		rp.put("status",status);
		rp.put("uid", uid);
		rp.put("imageArray", iconPic);
		HttpRequestService dao = new HttpRequestDAO(AddRecordActivity.this, Constants.LOADING, HttpApi.TRACK_RECORD);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@SuppressWarnings("deprecation")
			@Override
			public <T> void onSuccess(int ResponseCode, T result,String results) {
				try {
					JSONObject json =new JSONObject(results);
					// Only a reply whose successed field is true posts MyEvent("records", note)
					// and closes the screen; false, bad JSON or a failed request leaves it open
					// with no message.
					if(json.getBoolean("successed")){
						Log.i("跟踪记录",results.trim());
						EventBus.getDefault().post(new MyEvent("records",status));
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int ResponseCode, Header[] headers,byte[] responseBody, String errorMessage) {
			
			}
		}, true);
	}


	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_take_pic:
			ArrayList<String> picList = mImagePathAdapter.getItemData();//获取当前图片列表
			int size = picList.size();
			// The same limit as the grid tap is checked again here, and the popup is dismissed in
			// both cases.
			if (size < 8) {
				startCapture();
			} else {
				Toast.makeText(this, "您最多只能传8张!", Toast.LENGTH_LONG).show(); 
			} 
			menuWindow.dismiss();
			break;
		case R.id.tv_from_phone:
			ArrayList<String> picList1 = mImagePathAdapter.getItemData();//获取当前图片列表
			int size1 = picList1.size();
			if (size1 < 8) {	
				startAlbum();	
			} else {
				Toast.makeText(this, "您最多只能传8张!", Toast.LENGTH_LONG).show(); 
			} 
			menuWindow.dismiss();
			break;
		}
	}

	// 拍照
	public static final String TMP_FILE_NAME = "clip_temp.jpg";// 临时文件名
	private void startCapture() {// 启动相机拍照
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes its photo to TMP_FILE_NAME at the external storage root; the
		// CAMERA_WITH_DATA result builds that same path again, so both must use the same name.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TMP_FILE_NAME)));
		startActivityForResult(intent, CAMERA_WITH_DATA);
	}
	private void startAlbum() {// 启动手机相册
		try {
		Intent wrapperIntent = Intent.createChooser(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), null);
		startActivityForResult(wrapperIntent, START_ALBUM_REQUESTCODE);
		}catch (ActivityNotFoundException e) {
			e.printStackTrace();
			try {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, START_ALBUM_REQUESTCODE);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
		super.onActivityResult(requestCode, resultCode, mIntent);
		// Cancelled results are ignored. Album and camera results both lead to cropping, and only
		// the crop result adds a photo.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case START_ALBUM_REQUESTCODE:
				startCropImageActivity(getFilePath(mIntent.getData()));
				break;
			case CAMERA_WITH_DATA:
				String path =Environment.getExternalStorageDirectory() + "/" + TMP_FILE_NAME; 
				startCropImageActivity(path);
				break;
			case CROP_REQUEST_CODE:
				String croppedPath = mIntent.getStringExtra("crop_image");
				// getCount() - 1 is the tile's index, so the cropped path goes just before it;
				// with two photos and the tile (count 3) it lands at index 2, and camIndex rises
				// from 2 to 3.
				mImagePathAdapter.addItem(mImagePathAdapter.getCount() -1, croppedPath);
				camIndex++;
				AbViewUtil.setAbsListViewHeight(gv_gridView, 3, 25);
				break;
			}
		}
	}
	
	private void startCropImageActivity(String path) {
		CropImageActivity.startActivity(this, path, CROP_REQUEST_CODE);
	}
	public String getFilePath(Uri mUri) {
		String data = null;
		try {
			// A file: URI gives its path directly, any other URI is looked up through the content
			// resolver, and a FileNotFoundException yields null.
			data = mUri.getScheme().equals("file") ? mUri.getPath() : getFilePathByUri(mUri);
		} catch (FileNotFoundException e) {}
		return data;
	}
	private String getFilePathByUri(Uri mUri) throws FileNotFoundException {
		// Asks only for the MediaStore DATA column, so column 0 of the row is the file path.
		Cursor mCursor = getContentResolver().query(mUri, new String[] {MediaStore.Images.Media.DATA}, null, null, null );
		// The file path column of the first row; an empty cursor gives no path.
		String path = mCursor.moveToFirst() ? mCursor.getString(0) : null;
		mCursor.close();
		return path;
	}

	
	
	
}
