/*
 * Serves the file inputs of web pages through a process-wide singleton that holds one pending
 * callback per API style. A single-Uri callback serves older chooser hooks, and a Uri-array
 * callback serves onShowFileChooser. Video requests launch a camera capture for result. Other
 * requests ask for camera and storage permission and then show a PhotoChooseDialog offering album
 * or camera. Each route ends in handleCallback, which answers and clears the pending callback.
 * init must run with an Activity before any request.
 */
package net.wd.maven.webtool.util.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.io.File;

import net.wd.maven.webtool.util.PermissionUtil;
import net.wd.maven.webtool.util.exts.Act1;
import net.wd.maven.webtool.util.photolib.GetSimplePhotoHelper;
import net.wd.maven.webtool.util.photolib.SimplePhoto;
import net.wd.maven.webtool.widget.dialog.PhotoChooseDialog;

public class WebFileUtil {
    /**
     * There is one shared instance, and each init replaces its context, helper and dialog, so
     * these belong to the last caller.
     */
    private static WebFileUtil instance;
    private PhotoChooseDialog headChoseDialog;
    private Context context;

    private ValueCallback<Uri> mFilePathCallback;
    private ValueCallback<Uri[]> mFilePathCallbackArray;
    /**
     * The host must route this request code back through WDWebChromeClient.onActivityResult.
     */
    public final static int VIDEO_REQUEST = 120;
    private GetSimplePhotoHelper getSimplePhotoHelper = null;

    public static synchronized WebFileUtil getInstance() {
        if (instance == null) {
            instance = new WebFileUtil();
        }
        return instance;
    }

    private WebFileUtil() {
    }

    /**
     * The context must be an Activity, since it is cast both here and in recordVideo.
     */
    public void init(Context context) {
        this.context = context;
        getSimplePhotoHelper = GetSimplePhotoHelper.getPhotoHelperInstance((Activity) context);
        headChoseDialog = new PhotoChooseDialog(context, new PhotoChooseDialog.DialogHeadChoseListener() {
            @Override
            public void choseHead(int index) {
                // PIC_ALBUM: pick from album, PIC_CAMER: take a photo
                if (index == PhotoChooseDialog.PIC_ALBUM) {
                    getSimplePhotoHelper.choicePhoto(0, null, listener, null);
                }
                if (index == PhotoChooseDialog.PIC_CAMER) {
                    // Camera shots go to one fixed file at the external storage root, which each
                    // capture reuses.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "input_temp.jpg";
                    getSimplePhotoHelper.choicePhoto(1, path, listener, null);
                }
            }

            @Override
            public void onChoseHeadCancle() {
                handleCallback(null);
            }
        });
    }


    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (mFilePathCallbackArray != null) {
            mFilePathCallbackArray.onReceiveValue(null);
        }
        mFilePathCallbackArray = filePathCallback;
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].contains("video")) {
            recordVideo();
        } else {
            showDialog();
        }
        return true;
    }

    public void handle(ValueCallback<Uri> uploadFile, String acceptType) {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = uploadFile;
        // A null or empty acceptType falls through to the photo dialog, like any non-video type.
        if (!TextUtils.isEmpty(acceptType) && acceptType.contains("video")) {
            recordVideo();
        } else {
            showDialog();
        }
    }

    public void showDialog() {
        // If permission is denied, the pending callback is answered with null instead of opening
        // the dialog.
        PermissionUtil.getInstance().askCameraAndWriteSd(new Act1<Boolean>() {
            @Override
            public void run(Boolean result) {
                if (result) {
                    headChoseDialog.show();
                } else {
                    handleCallback(null);
                }
            }
        });
    }

    private void recordVideo() {
        Intent mediaRecorder = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 requests high quality, and the duration limit is 10 seconds.
        mediaRecorder.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        mediaRecorder.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        ((Activity) context).startActivityForResult(mediaRecorder, VIDEO_REQUEST);
    }

    GetSimplePhotoHelper.OnSelectedPhotoListener listener = new GetSimplePhotoHelper.OnSelectedPhotoListener() {
        @Override
        public void onSelectedPhoto(int pos, SimplePhoto simplePhoto) {
            // The photo's uri string is used as a file path and wrapped again as a file Uri.
            String path = simplePhoto.uri.toString();
            Uri uri = Uri.fromFile(new File(path));
            handleCallback(uri);
        }

        @Override
        public void onSelectPhotoCancle() {
            handleCallback(null);
        }
    };

    /**
     * The callback is chosen by platform level, not by which one is pending. On Lollipop and above
     * only the array callback is answered; below that only the single-Uri one. A non-null uri
     * becomes a one-element array, and null signals cancellation. Clearing afterwards stops a
     * later result from reaching the same callback twice.
     */
    public void handleCallback(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mFilePathCallbackArray != null) {
                if (uri != null) {
                    mFilePathCallbackArray.onReceiveValue(new Uri[]{uri});
                } else {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = null;
            }
        } else {
            if (mFilePathCallback != null) {
                if (uri != null) {
                    mFilePathCallback.onReceiveValue(uri);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
            }
        }
    }

}
