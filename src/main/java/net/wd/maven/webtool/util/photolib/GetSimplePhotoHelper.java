/*
 * choicePhoto fills a ResultFragment's listener, mode and camera path, then adds it to the
 * activity with commitNow, so the fragment's onCreate starts the album or camera straight away.
 * The result comes back to the fragment's onActivityResult. That method removes the fragment and
 * turns the result into a file path: either the camera file or a cache copy of the picked picture.
 * It then calls the listener once, with onSelectedPhoto at position 0 or with onSelectPhotoCancle
 * when there is no path. The fragment's fields are plain fields rather than arguments, so a
 * fragment the system recreates has a null listener and does nothing.
 */
package net.wd.maven.webtool.util.photolib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick one picture from the album (mode 0) or take one with the camera (mode 1) and
 * hands its file to the listener. It receives the result itself, through a fragment without a
 * view added to the activity.
 */
public class GetSimplePhotoHelper {

    public interface OnSelectedPhotoListener {
        void onSelectedPhoto(int pos, SimplePhoto simplePhoto);

        void onSelectPhotoCancle();
    }

    private static final String TAG = "simple_photo_helper";
    /**
     * The two request codes tell the album result from the camera result in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 7101, REQUEST_CAMERA = 7102;
    private final FragmentActivity activity;

    private GetSimplePhotoHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static GetSimplePhotoHelper getPhotoHelperInstance(Activity activity) {
        // The cast requires a FragmentActivity. Any other activity fails here with a
        // ClassCastException.
        return new GetSimplePhotoHelper((FragmentActivity) activity);
    }

    /** cameraOutPath: where the camera's picture is saved (mode 1). options is not used. */
    public void choicePhoto(int mode, String cameraOutPath, OnSelectedPhotoListener listener, Object options) {
        ResultFragment fragment = new ResultFragment();
        fragment.listener = listener;
        // With no path given, the picture goes to a new file in the cache directory, named after
        // the current time in milliseconds.
        fragment.cameraOutPath = cameraOutPath != null ? cameraOutPath
                : new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg").getPath();
        fragment.mode = mode;
        // commitNow runs the transaction before returning. The fragment's onCreate, and with it
        // the picker, therefore starts during this call.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    public static class ResultFragment extends Fragment {
        OnSelectedPhotoListener listener;
        String cameraOutPath;
        int mode;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without a listener no picker is started at all.
            if (listener == null) {
                return;
            }
            if (mode == 1) {
                // The camera writes the full picture to cameraOutPath, through the app's file provider.
                File out = new File(cameraOutPath);
                // Any older file at the path is deleted first. A length above zero afterwards then
                // means the camera wrote it, which saveCameraPicture relies on.
                out.delete();
                // The authority is the package name plus ".fileprovider". FileProvider only
                // resolves it if the app declares a provider with that authority.
                Uri outUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", out);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_ALBUM);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The fragment removes itself on every result before anything else. State loss is
            // allowed so the removal also goes through when the activity's state has already been
            // saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            String path = null;
            try {
                // For the camera the data intent may be null, because the picture is in the file.
                // For the album, a null intent counts as no picture.
                if (resultCode == Activity.RESULT_OK && (data != null || requestCode == REQUEST_CAMERA)) {
                    path = requestCode == REQUEST_CAMERA ? saveCameraPicture(data) : copyPicked(data.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (path != null) {
                listener.onSelectedPhoto(0, new SimplePhoto(path));
            } else {
                listener.onSelectPhotoCancle();
            }
        }

        /** The camera's full picture; a camera that only returns a thumbnail gets that saved there. */
        private String saveCameraPicture(Intent data) throws Exception {
            if (new File(cameraOutPath).length() > 0) {
                return cameraOutPath;
            }
            // A camera that ignored the output file may return a small bitmap in the "data" extra.
            // That bitmap is written to cameraOutPath as JPEG at quality 90.
            Bitmap bitmap = data != null ? data.getParcelableExtra("data") : null;
            if (bitmap == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(cameraOutPath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cameraOutPath;
        }

        private String copyPicked(Uri uri) throws Exception {
            if (uri == null) {
                return null;
            }
            // A file uri already names a path, so it is returned without copying. Other schemes,
            // such as content, are copied into the cache.
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File file = new File(requireContext().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The copy moves up to 8192 bytes at a time and stops when read returns -1 at the
                // end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        }
    }
}
