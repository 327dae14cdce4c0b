/*
 * Takes a photo with the system camera or picks one from the gallery, sends it to
 * CropImageActivity, and posts the cropped path on EventBus before closing. onCreate picks the
 * flow from the "strTakePhoto" extra. onActivityResult then chains each step by request code:
 * camera or album leads to crop, and crop leads to the event and finish. The camera flow and its
 * result share the temp file in external storage, named by TMP_FILE_NAME.
 */
package com.hs.manager.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.hs.manager.bean.MyEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Description:拍照或从相册选取图片并裁剪
 */
public class PhotoGraphActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three request codes must stay distinct, because onActivityResult tells the steps apart
     * only by them.
     */
    private final int START_ALBUM_REQUESTCODE = 1;
    private final int CAMERA_WITH_DATA = 2;
    private final int CROP_REQUEST_CODE = 3; //设置最终的图片源
    public static final String TMP_FILE_NAME = "clip_temp.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String strPhoto = getIntent().getExtras().getString("strTakePhoto");
        // Any value other than "takePhoto" or "getPhoto" starts neither flow.
        if ("takePhoto".equals(strPhoto)) {
            startCapture();
        } else if ("getPhoto".equals(strPhoto)) {
            startAlbum();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 开启拍照功能
     */
    private void startCapture() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);   //调用系统相机

        // The camera saves the full image to this file instead of returning it in the result
        // intent, and the CAMERA_WITH_DATA branch reads it back from the same path.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), TMP_FILE_NAME)));   //设置图片的名称
        startActivityForResult(intentFromCapture, CAMERA_WITH_DATA);    //开启拍照
    }

    /**
     * 进入相册
     */
    private void startAlbum() {
        try {
            Intent intentFromGallery = Intent.createChooser(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), null);
            startActivityForResult(intentFromGallery, START_ALBUM_REQUESTCODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                intentFromGallery.setDataAndType(MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentFromGallery, START_ALBUM_REQUESTCODE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        // Cancelled or failed results are ignored, so the activity stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case START_ALBUM_REQUESTCODE:
                    // A file URI gives its path directly. A content URI is looked up in the media
                    // store.
                    String path = getFilePath(mIntent.getData());
                    startCropImageActivity(path);
                    break;
                case CAMERA_WITH_DATA:
                    // Rebuilds the same path that startCapture passed as EXTRA_OUTPUT.
                    final String pathCamera = Environment.getExternalStorageDirectory() + "/" + TMP_FILE_NAME;
                    startCropImageActivity(pathCamera);  //选择图片之后需要剪切图片

                    break;
                case CROP_REQUEST_CODE:
                    String crop_headPath = mIntent.getStringExtra("crop_image"); //图片剪切之后的返回地址
                    // Hands the cropped path to EventBus subscribers, then closes this screen.
                    EventBus.getDefault().post(new MyEvent("takePhoto", crop_headPath));
                    finish();
                    break;
            }
        }
    }

    /**
     * 裁剪图片方法实现
     *
     */
    private void startCropImageActivity(String path) {
        CropImageActivity.startActivity(this, path, CROP_REQUEST_CODE);
    }

    /**
     * 获取路径
     * */
    public String getFilePath(Uri mUri) {
        // Returns null when a FileNotFoundException is caught. It returns an empty string when the
        // query finds no row.
        String path = null;
        try {
            if (mUri.getScheme().equals("file")) {
                path = mUri.getPath();
            } else {
                path = getFilePathByUri(mUri);
            }
        } catch (FileNotFoundException e) {
        }
        return path;
    }

    private String getFilePathByUri(Uri mUri) throws FileNotFoundException {
        String path = "";
        // Asks only for the MediaStore DATA column, so the path is read from column 0.
        Cursor cursor = getContentResolver().query(mUri, new String[] {MediaStore.Images.Media.DATA}, null,
                null, null);
        // The file path column of the first row; an empty cursor leaves the path empty.
        if (cursor.moveToFirst()) {
            path = cursor.getString(0);
        }
        cursor.close();
        return path;
    }
}
