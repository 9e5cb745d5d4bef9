package net.wd.maven.webtool.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import net.wd.local.tiptool.widget.dialog.TipDialog;
import net.wd.maven.webtool.App;
import net.drarerio.app.utils.AppUtil;
import net.wd.maven.webtool.util.exts.Act1;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限申请的集中处理类Util
 */
public class PermissionUtil implements EasyPermissions.PermissionCallbacks {

    /**
     * A single shared instance serves every caller. Each ask* overload replaces callback, so if
     * requests overlap, only the most recent caller is notified.
     */
    private static PermissionUtil instance;

    private Act1<Boolean> callback;


    private PermissionUtil() {
    }

    public static final int REQUEST_PERMISSION_TONGDUN = 666;

    public static final int REQUEST_PERMISSION_CAMERA = 901;
    public static final int REQUEST_PERMISSION_LOCATION = 902;
    public static final int REQUEST_PERMISSION_CALL = 903;
    public static final int REQUEST_PERMISSION_CAMERAWithREAD = 904;
    public static final int REQUEST_PERMISSION_READSTORAGE = 905;
    public static final int REQUEST_PERMISSION_CONTACT = 906;
    public static final int REQUEST_PERMISSION_CAMERA_WRITE = 907;


    /**
     * synchronized so that two concurrent first calls cannot create two instances.
     */
    public synchronized static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    public void askCamera(Act1<Boolean> callback) {
        this.callback = callback;
        askCamera();
    }

    public void askLocation(Act1<Boolean> callback) {
        this.callback = callback;
        askLocation();
    }

    /**
     * Shows only the go-to-settings dialog for location. It requests nothing and never touches
     * callback.
     */
    public void askLocationSettting() {
        neverAsk(getTip(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    public void askContact(Act1<Boolean> callback) {
        this.callback = callback;
        askContact();
    }

    public void askCameraAndWriteSd(Act1<Boolean> callback) {
        this.callback = callback;
        askCameraAndWriteSd();
    }

    public void askReadSD(Act1<Boolean> callback) {
        this.callback = callback;
        askReadSD();
    }

    public void askCallphone(Act1<Boolean> callback) {
        this.callback = callback;
        askCallPhone();
    }

    public void askTongDunPermissions(Act1<Boolean> callback) {
        this.callback = callback;
        askTongDunPermissions();
    }


    /**
     * EasyPermissions re-invokes this once every permission for REQUEST_PERMISSION_TONGDUN is
     * granted, so the same method both requests and reports. It must stay parameterless for that
     * lookup. Re-entry needs the activity's result forwarded to onRequestPermissionsResult below.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_TONGDUN)
    public void askTongDunPermissions() {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        //权限获取顺序为 定位 电话
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        };
        // On the ROMs flagged by AppUtil.isMeizuFlymeOS/isMIUI, a runtime grant is not trusted
        // alone, and the matching app-ops are read as well.
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            if (callback != null) {
                if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {
                    //特色的小米 和魅族手机如果两个都给了权限才会true
                    if (checkAppOps(AppOpsManager.OPSTR_FINE_LOCATION) && checkAppOps(AppOpsManager.OPSTR_READ_PHONE_STATE)) {
                        callback.run(true);
                    } else {
                        // Location is tested first, so when both ops are off only the location
                        // prompt appears. callback is not called with false on this path.
                        if (!checkAppOps(AppOpsManager.OPSTR_FINE_LOCATION)) {
                            neverAsk(getTip(Manifest.permission.ACCESS_FINE_LOCATION));
                        } else if (!checkAppOps(AppOpsManager.OPSTR_READ_PHONE_STATE)) {
                            neverAsk(getTip(Manifest.permission.READ_PHONE_STATE));
                        }
                    }
                } else {
                    callback.run(true);
                }
            }
        } else {
            // If the user denies here, onPermissionsDenied gives callback false.
            EasyPermissions.requestPermissions(activity, "APP需要获取权限", REQUEST_PERMISSION_TONGDUN, permissions);
        }
    }


    @AfterPermissionGranted(REQUEST_PERMISSION_CAMERA)
    private void askCamera() {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] permissions = {
                Manifest.permission.CAMERA
        };

        // callback must be non-null by now; set it through askCamera(Act1) before this runs.
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {
                if (checkAppOps(AppOpsManager.OPSTR_CAMERA)) {
                    callback.run(true);
                } else {
                    neverAsk(getTip(Manifest.permission.CAMERA));
                }
            } else {
                callback.run(true);
            }
        } else {
            EasyPermissions.requestPermissions(activity, "APP需要相机权限", REQUEST_PERMISSION_CAMERA,
                    permissions);
        }
    }


    @AfterPermissionGranted(REQUEST_PERMISSION_LOCATION)
    private void askLocation() {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // callback must be non-null by now; set it through askLocation(Act1) before this runs.
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {
                if (checkAppOps(AppOpsManager.OPSTR_FINE_LOCATION)) {
                    callback.run(true);
                } else {
                    neverAsk(getTip(Manifest.permission.ACCESS_FINE_LOCATION));
                }
            } else {
                callback.run(true);
            }
        } else {
            EasyPermissions.requestPermissions(activity, "APP需要定位权限", REQUEST_PERMISSION_LOCATION,
                    permissions);
        }
    }

    @AfterPermissionGranted(REQUEST_PERMISSION_CAMERA_WRITE)
    private void askCameraAndWriteSd() {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The set is CAMERA plus READ_EXTERNAL_STORAGE, and the app-op check below tests the same
        // two.
        String[] permissions = {
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            if (callback != null) {
                if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {
                    //特色的小米 和魅族手机如果两个都给了权限才会true
                    if (checkAppOps(AppOpsManager.OPSTR_CAMERA) && checkAppOps(AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)) {
                        callback.run(true);
                    } else {
                        // Camera is tested first, so only one settings prompt is shown even when
                        // both ops are off.
                        if (!checkAppOps(AppOpsManager.OPSTR_CAMERA)) {
                            neverAsk(getTip(Manifest.permission.CAMERA));
                        } else if (!checkAppOps(AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)) {
                            neverAsk(getTip(Manifest.permission.READ_EXTERNAL_STORAGE));
                        }
                    }
                } else {
                    callback.run(true);
                }
            }
        } else {
            EasyPermissions.requestPermissions(activity, "APP需要相机和sd卡读写权限",
                    REQUEST_PERMISSION_CAMERA_WRITE, permissions);
        }
    }


    @AfterPermissionGranted(REQUEST_PERMISSION_READSTORAGE)
    private void askReadSD() {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            if (callback != null) {
                if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {
                    if (checkAppOps(AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)) {
                        callback.run(true);
                    } else {
                        neverAsk(getTip(Manifest.permission.READ_EXTERNAL_STORAGE));
                    }
                } else {
                    callback.run(true);
                }
            }
        } else {
            EasyPermissions.requestPermissions(activity, "APP需要读取SD卡权限",
                    REQUEST_PERMISSION_READSTORAGE, permissions);
        }
    }


    @AfterPermissionGranted(REQUEST_PERMISSION_CONTACT)
    public void askContact() {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] permissions = {
                Manifest.permission.READ_CONTACTS,
        };
        // Checked against the application context. The grant belongs to the package, so this gives
        // the same answer as the activity.
        if (EasyPermissions.hasPermissions(App.getContext(), permissions)) {
            if (callback != null) {
                if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {
                    // The query result is discarded: a real contacts access happens before the
                    // app-op is read. A null cursor is tolerated, and a non-null one is closed at
                    // once.
                    ContentResolver cr = activity.getContentResolver();
                    Cursor c = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                    if (c != null) {
                        c.close();
                    }
                    if (checkAppOps(AppOpsManager.OPSTR_READ_CONTACTS)) {
                        callback.run(true);
                    } else {
                        neverAsk(getTip(Manifest.permission.READ_CONTACTS));
                    }
                } else {
                    callback.run(true);
                }
            }
        } else {
            EasyPermissions.requestPermissions(activity, "APP需要获取通讯录权限",
                    REQUEST_PERMISSION_CONTACT, permissions);
        }
    }


    @AfterPermissionGranted(REQUEST_PERMISSION_CALL)
    public void askCallPhone() {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        String[] permissions = {
                Manifest.permission.CALL_PHONE,
        };
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            if (callback != null) {
                if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {
                    if (checkAppOps(AppOpsManager.OPSTR_CALL_PHONE)) {
                        callback.run(true);
                    } else {
                        neverAsk(getTip(Manifest.permission.CALL_PHONE));
                    }
                } else {
                    callback.run(true);
                }
            }
        } else {
            EasyPermissions.requestPermissions(activity, "APP需要获取打电话权限",
                    REQUEST_PERMISSION_CALL, permissions);
        }
    }

    /**
     * Returns true only for MODE_ALLOWED. IGNORED, ERRORED, DEFAULT, no current activity and SDK
     * below 19 all return false. Any exception returns true, so a failed lookup counts as granted.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean checkAppOps(String permission) {
        try {
            Activity activity = App.getCurrentActivity();
            if (activity == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager localcheckAppOps = (AppOpsManager)activity.getSystemService(Context.APP_OPS_SERVICE);
                // checkOpNoThrow reports a mode instead of throwing. Outside an incoming binder
                // call, Binder.getCallingUid is this process's own uid.
                int state = localcheckAppOps.checkOpNoThrow(permission, Binder.getCallingUid(), activity.getPackageName());
                if (state == AppOpsManager.MODE_ALLOWED) {
                    Log.e("PermissionUtil", "有权限");
                    return true;
                } else
                if (state == AppOpsManager.MODE_IGNORED) {
                    Log.e("PermissionUtil", "被禁止了");
                    //权限被禁止了
                } else
                if (state == AppOpsManager.MODE_ERRORED) {
                    Log.e("PermissionUtil", "出错了");
                    //出错了
                } else if (state == AppOpsManager.MODE_DEFAULT) {
                    //权限默认
                    Log.e("PermissionUtil", "权限需要询问");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A dialog appears only when some permission is permanently denied, and then only for the
     * first denied entry. Ordinary denial shows nothing and never calls callback.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        if (callback != null) {
            callback.run(false);
        }
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, deniedPermissions)) {
            if (deniedPermissions.size() > 0) {
                String deniedPermission = deniedPermissions.get(0);
                neverAsk(getTip(deniedPermission));
            }
        }
    }

    /**
     * The current activity is read at show time, so the dialog attaches to whatever activity is in
     * front. Confirm opens this app's system details page; cancel does nothing.
     */
    private static void neverAsk(String tip) {
        Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        new TipDialog(activity, tip, new TipDialog.DialogListener() {

            @Override
            public void onConfrim() {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with the app's own package name selects this app's page in
                // system settings.
                i.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(i);
            }

            @Override
            public void onCancl() {
            }
        }).show();
    }

    /**
     * Returns the entries not yet granted, in input order. The result is an empty array when all
     * are granted.
     */
    private String[] getDeniedPermissions(String[] requestPermissions) {
        List<String> tempPermissions = new ArrayList<>();
        for (int i = 0; i < requestPermissions.length; i++) {
            String perm = requestPermissions[i];
            if (ContextCompat.checkSelfPermission(App.getContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                tempPermissions.add(perm);
            }
        }
        return tempPermissions.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding here is what triggers onPermissionsGranted/Denied and re-runs the annotated
        // ask* method. Activities must route their results to this instance.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Maps a permission to a prompt that points the user to settings. Matching ignores case. Null
     * or empty gives "", and an unlisted permission gets the generic prompt. Related permissions
     * share one text; for example, CALL_PHONE and READ_PHONE_STATE both yield the calling prompt.
     */
    private String getTip(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return "";
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
            return "我们需要访问外部存储器的权限，请前往设置页面设置";
        } else if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
            return "我们需要相机权限，请前往设置页面设置";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
            return "我们需要定位权限，请前往设置页面设置";
        } else if (Manifest.permission.CALL_PHONE.equalsIgnoreCase(permission)
                || Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(permission)
                || Manifest.permission.READ_CALL_LOG.equalsIgnoreCase(permission)
                || Manifest.permission.WRITE_CALL_LOG.equalsIgnoreCase(permission)
                || Manifest.permission.USE_SIP.equalsIgnoreCase(permission)
                || Manifest.permission.PROCESS_OUTGOING_CALLS.equalsIgnoreCase(permission)
                || "com.android.voicemail.permission.ADD_VOICEMAIL".equalsIgnoreCase(permission)) {
            return "我们需要拨打电话权限，请前往设置页面设置";
        } else if (Manifest.permission.READ_CONTACTS.equalsIgnoreCase(permission)
                || Manifest.permission.WRITE_CONTACTS.equalsIgnoreCase(permission)
                || Manifest.permission.GET_ACCOUNTS.equalsIgnoreCase(permission)) {
            return "我们需要访问联系人权限，请前往设置页面设置";
        } else if (Manifest.permission.READ_CALENDAR.equalsIgnoreCase(permission)
                || Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(permission)) {
            return "我们需要读取用户日程权限，请前往设置页面设置";
        } else if (Manifest.permission.BODY_SENSORS.equalsIgnoreCase(permission)) {
            return "我们需要传感器权限，请前往设置页面设置";
        } else if (Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(permission)) {
            return "我们需要麦克风权限，请前往设置页面设置";
        } else if (Manifest.permission.READ_SMS.equalsIgnoreCase(permission)
                || Manifest.permission.RECEIVE_WAP_PUSH.equalsIgnoreCase(permission)
                || Manifest.permission.RECEIVE_MMS.equalsIgnoreCase(permission)
                || Manifest.permission.RECEIVE_SMS.equalsIgnoreCase(permission)
                || Manifest.permission.SEND_SMS.equalsIgnoreCase(permission)) {
            return "我们需要短信权限，请前往设置页面设置";
        }
        return "我们需要使用权限，请前往设置页面设置";
    }

}
