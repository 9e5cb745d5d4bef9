/*
 * Requests runtime permissions through EasyPermissions from the activity that ActivityManagerUtil
 * reports as current, and reports success to one shared callback. Each public ask method stores
 * the callback and then runs the matching annotated method. That method either finds the
 * permissions granted or asks the system under its own request code, and EasyPermissions
 * re-invokes it once every permission is granted. On ROMs flagged by AppUtil, a granted runtime
 * permission is also checked against AppOps. A blocked op, like a permanent denial, ends in a
 * dialog that points to the app settings page instead of running the callback.
 */
package net.drarerio.app.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.App;
import net.drarerio.app.R;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.widget.dialog.RectTipDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/***
 * 权限相关
 */
public class PermissionUtil implements EasyPermissions.PermissionCallbacks {

    /**
     * Each request code links a system request back to the method annotated with the same value,
     * so the four values must stay distinct.
     */
    public static final int REQUEST_PERMISSION_LAUNCH = 999;
    public static final int REQUEST_PERMISSION_CAMERA = 901;
    public static final int REQUEST_PERMISSION_LOCATION = 902;
    public static final int REQUEST_PERMISSION_SCANQR = 345;

    /**
     * Created lazily by getInstance; the one instance holds the callback for every kind of
     * request.
     */
    private static PermissionUtil instance;

    /**
     * Shared by all ask methods: each call that passes a callback replaces the previous one, so
     * overlapping requests report only to the latest. The code here only ever runs it with true.
     */
    private Act1<Boolean> callback;

    private PermissionUtil() {

    }

    /**
     * Synchronized so two threads cannot both see null and each create an instance.
     */
    public static synchronized PermissionUtil getInstance() {
        if (instance == null)
            instance = new PermissionUtil();
        return instance;
    }

    /***
     * 获取权限
     * @param cb
     */

    public void askLaunchPermissions(Act1<Boolean> cb) {
        // Stored before asking because the annotated method may run again later from the result
        // path, and it reads this field then.
        this.callback = cb;
        askLaunchPermissions();
    }

    public void askCamera(Act1<Boolean> cb) {
        this.callback = cb;
        askCamera();
    }

    public void askLocation(Act1<Boolean> cb) {
        this.callback = cb;
        askLocation();
    }

    public void askScanQR(Act1<Boolean> cb) {
        this.callback = cb;
        askScanQR();
    }

    /***
     * App 启动时获取权限
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_LAUNCH)
    public void askLaunchPermissions() {
        // With no current activity nothing is requested and the callback is not run.
        Activity ac = ActivityManagerUtil.getInstance().getCurrentActivity();
        if (ac == null) return;

        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // hasPermissions is true only when every entry in perms is granted.
        if (EasyPermissions.hasPermissions(ac, perms)) {
            // 已授权
            if (callback != null) {
                // On these ROMs the runtime grant alone does not decide the result; each op is
                // also checked with checkAppOps. The else-if chain shows a tip only for the first
                // blocked op. For example, camera allowed but storage read ignored gives the
                // storage tip and no callback.
                if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {  // MX適配
                    if (checkAppOps("android:camera")
                            && checkAppOps("android:read_external_storage")
                            && checkAppOps("android:fine_location")) {
                        callback.run(true);
                    } else if (!checkAppOps("android:camera")) {
                        neverAsk(getTip(Manifest.permission.CAMERA));
                    } else if (!checkAppOps("android:read_external_storage")) {
                        neverAsk(getTip(Manifest.permission.READ_EXTERNAL_STORAGE));
                    } else if (!checkAppOps("android:fine_location")) {
                        neverAsk(getTip(Manifest.permission.ACCESS_FINE_LOCATION));
                    }
                } else { // Common
                    callback.run(true);
                }
            }
        } else {
            // 未授权：请求授权
            String rationale = "App需要权限";
            // Once all three permissions are granted, EasyPermissions calls this method again for
            // REQUEST_PERMISSION_LAUNCH, and it then takes the granted branch above.
            EasyPermissions.requestPermissions(ac, rationale, REQUEST_PERMISSION_LAUNCH, perms);
        }
    }

    /***
     * 扫描二维码获取權限
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_SCANQR)
    public void askScanQR() {
        Activity ac = ActivityManagerUtil.getInstance().getCurrentActivity();
        if (ac == null) return;

        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Same flow as askLaunchPermissions, with write storage taking the place of location in
        // both the runtime and AppOps checks.
        if (EasyPermissions.hasPermissions(ac, perms)) {
            // 已授权
            if (callback != null) {
                if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) { // MX適配
                    if (checkAppOps("android:camera")
                            && checkAppOps("android:read_external_storage")
                            && checkAppOps("android:write_external_storage")) {
                        callback.run(true);
                    } else if (!checkAppOps("android:camera")) {
                        neverAsk(getTip(Manifest.permission.CAMERA));
                    } else if (!checkAppOps("android:read_external_storage")) {
                        neverAsk(getTip(Manifest.permission.READ_EXTERNAL_STORAGE));
                    } else if (!checkAppOps("android:write_external_storage")) {
                        neverAsk(getTip(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    }
                } else { // Common
                    callback.run(true);
                }
            }
        } else {
            // 未授权：请求授权
            String rationale = "App需要权限";
            EasyPermissions.requestPermissions(ac, rationale, REQUEST_PERMISSION_SCANQR, perms);
        }
    }

    /***
     * 获取摄像头权限
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_CAMERA)
    private void askCamera() {
        Activity ac = ActivityManagerUtil.getInstance().getCurrentActivity();
        if (ac == null) return;

        String[] perms = {Manifest.permission.CAMERA};
        // Single-permission variant: on the flagged ROMs one op decides between running the
        // callback and showing the settings tip.
        if (EasyPermissions.hasPermissions(ac, perms)) {
            // 已授权
            if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {  // MX適配
                if (checkAppOps("android:camera")) {
                    callback.run(true);
                } else {
                    neverAsk(getTip(Manifest.permission.CAMERA));
                }
            } else { // Common
                callback.run(true);
            }
        } else {
            // 未授权：请求授权
            String rationale = "APP需要相机权限";
            EasyPermissions.requestPermissions(ac, rationale, REQUEST_PERMISSION_CAMERA, perms);
        }
    }

    /***
     * 获取定位权限
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_LOCATION)
    private void askLocation() {
        Activity ac = ActivityManagerUtil.getInstance().getCurrentActivity();
        if (ac == null) return;

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Same shape as askCamera, with the fine location op deciding the outcome.
        if (EasyPermissions.hasPermissions(ac, perms)) {
            // 已授权
            if (AppUtil.isMeizuFlymeOS() || AppUtil.isMIUI()) {  // MX適配
                if (checkAppOps("android:fine_location")) {
                    callback.run(true);
                } else {
                    neverAsk(getTip(Manifest.permission.ACCESS_FINE_LOCATION));
                }
            } else { // Common
                callback.run(true);
            }
        } else {
            // 未授权：请求授权
            String rationale = "APP需要定位权限";
            EasyPermissions.requestPermissions(ac, rationale, REQUEST_PERMISSION_LOCATION, perms);
        }
    }

    /***
     * 获取sdk系统的权限
     * @param op
     * @return
     */
    private boolean checkAppOps(String op) {
        // Returns true only for MODE_ALLOWED. Ignored, errored and other modes fall through to
        // false, and so does SDK below KITKAT, where nothing is checked. Any exception returns
        // true, so a failing lookup lets the request pass.
        try {
            Activity ac = ActivityManagerUtil.getInstance().getCurrentActivity();
            if (ac == null) return false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager manager = (AppOpsManager) ac.getSystemService(Context.APP_OPS_SERVICE);
                // op is an AppOps string name such as android:camera; checkOpNoThrow reports a
                // mode instead of throwing for a denied op.
                int ret = manager.checkOpNoThrow(op, Binder.getCallingUid(), ac.getPackageName());
                if (ret == AppOpsManager.MODE_ALLOWED) {
                    LogUtil.e("zhangsan", "有权限");
                    return true;
                } else if (ret == AppOpsManager.MODE_IGNORED) {
                    LogUtil.e("zhangsan", "被禁止了");
                } else if (ret == AppOpsManager.MODE_ERRORED) {
                    LogUtil.e("zhangsan", "出错了");
                } else if (ret == 4) {
                    LogUtil.e("zhangsan", "权限需要询问");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }


    /**
     * Nothing to do here: EasyPermissions re-invokes the annotated ask method, and that method
     * runs the callback itself.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog needs an activity, so with no current activity a denial passes
        // silently.
        Activity ac = ActivityManagerUtil.getInstance().getCurrentActivity();
        if (ac == null) return;

        // Only a permanent denial shows the dialog; an ordinary denial returns without running the
        // callback. getDeniedPermissions re-checks the list and the first entry still missing
        // picks the tip. For example, [CAMERA, ACCESS_FINE_LOCATION] with only location missing
        // gives the location message.
        if (EasyPermissions.somePermissionPermanentlyDenied(ac, perms) && perms.size() > 0) {
            neverAsk(getTip(getDeniedPermissions(perms.toArray(new String[perms.size()]))[0])); // 提示第一个未授权的权限
        }
    }

    /**
     * Shows a confirm/cancel dialog with the given text. Confirm opens the system app-details
     * screen for this package so the user can grant the permission there; cancel only closes the
     * dialog.
     */
    private static void neverAsk(String str) {
        Activity ac = ActivityManagerUtil.getInstance().getCurrentActivity();
        if (ac == null) return;
        RectTipDialog.DialogListener listener = new RectTipDialog.DialogListener() {
            public void onConfrim() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package-scheme URI tells the settings screen which app's details to open.
                Uri uri = Uri.fromParts("package", ac.getPackageName(), null);
                intent.setData(uri);
                ac.startActivity(intent);
            }

            public void onCancl() {

            }
        };
        RectTipDialog dialog = new RectTipDialog(ac, str, R.string.confirm, R.string.cancl, listener);
        dialog.show();
    }

    /***
     * 獲取尚未授權的权限
     *
     * @return
     */
    private String[] getDeniedPermissions(String[] permissions) {
        // Input order is kept, so index 0 is the first denied entry in the caller's list.
        List<String> mPermission = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // Uses the application context, so the check does not depend on a current activity.
            int perm = ContextCompat.checkSelfPermission(App.getContext(), permission);
            if (perm != PackageManager.PERMISSION_GRANTED) {
                mPermission.add(permission);
            }
        }
        return mPermission.toArray(new String[]{});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 向系统请求權限，并獲取結果
        // 成功则回複到onPermissionsGranted， 失敗則回複到onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 獲取权限提示語
     *
     * @param perm
     * @return
     */
    private String getTip(String perm) {
        // A null or empty permission gives an empty message.
        if (TextUtils.isEmpty(perm)) return "";

        // Matching ignores case, and related permissions share one message resource: READ or WRITE
        // external storage both give tip_wd16.
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(perm)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd16);
        } else if (Manifest.permission.CAMERA.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd17);
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(perm)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd18);
        } else if (Manifest.permission.CALL_PHONE.equalsIgnoreCase(perm)
                || Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(perm)
                || Manifest.permission.READ_CALL_LOG.equalsIgnoreCase(perm)
                || Manifest.permission.WRITE_CALL_LOG.equalsIgnoreCase(perm)
                || Manifest.permission.USE_SIP.equalsIgnoreCase(perm)
                || Manifest.permission.PROCESS_OUTGOING_CALLS.equalsIgnoreCase(perm)
                || "com.android.voicemail.permission.ADD_VOICEMAIL".equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd19);
        } else if (Manifest.permission.READ_CONTACTS.equalsIgnoreCase(perm)
                || Manifest.permission.WRITE_CONTACTS.equalsIgnoreCase(perm)
                || Manifest.permission.GET_ACCOUNTS.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd20);
        } else if (Manifest.permission.READ_CALENDAR.equalsIgnoreCase(perm)
                || Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd21);
        } else if (Manifest.permission.BODY_SENSORS.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd22);
        } else if (Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd23);
        } else if (Manifest.permission.READ_SMS.equalsIgnoreCase(perm)
                || Manifest.permission.RECEIVE_WAP_PUSH.equalsIgnoreCase(perm)
                || Manifest.permission.RECEIVE_MMS.equalsIgnoreCase(perm)
                || Manifest.permission.RECEIVE_SMS.equalsIgnoreCase(perm)
                || Manifest.permission.SEND_SMS.equalsIgnoreCase(perm)) {
            return App.getContext().getString(R.string.tip_wd24);
        } else {
            // Any permission not listed above gets this generic message.
            return App.getContext().getString(R.string.tip_wd25);
        }
    }

}
