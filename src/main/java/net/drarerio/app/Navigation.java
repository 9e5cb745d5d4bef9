/*
 * Each public method builds an explicit Intent for one screen, attaches the extras that screen
 * reads under fixed string keys, and starts it from the given Activity or Context. Screens that
 * hand a value back are started with startActivityForResult and one of the REQUEST_ codes, and the
 * caller matches that code in its own onActivityResult. The extras are laid out differently per
 * screen. Most go flat on the Intent, but the local and radio music lists and both monitoring
 * views get a single Bundle under "data". A key renamed here must be renamed in the receiving
 * screen too. Screens that read no extras go through go().
 */
package net.drarerio.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

import net.drarerio.app.controller.house.ElectricChartDetailActivity;
import net.drarerio.app.controller.house.EquipAndSceneActivity;
import net.drarerio.app.controller.house.HvacActivity;
import net.drarerio.app.controller.house.IndexChartsActivity;
import net.drarerio.app.controller.house.MessageListActivity;
import net.drarerio.app.controller.house.music.BgMusicHomeActivity;
import net.drarerio.app.controller.house.music.CloudMusicListActivity;
import net.drarerio.app.controller.house.music.LocalAlbumMusicListActivity;
import net.drarerio.app.controller.house.music.LocalMusicListActivity;
import net.drarerio.app.controller.house.music.RadioMusicListActivity;
import net.drarerio.app.controller.launch.BindHostActivity;
import net.drarerio.app.controller.launch.GuideActivity;
import net.drarerio.app.controller.launch.HomeNavigationActivity;
import net.drarerio.app.controller.launch.SelectHostActivity;
import net.drarerio.app.controller.login.BindPhoneActivity;
import net.drarerio.app.controller.login.ForgetPwdActivity;
import net.drarerio.app.controller.login.LoginActivity;
import net.drarerio.app.controller.login.LoginActivity2;
import net.drarerio.app.controller.login.RegistActivity;
import net.drarerio.app.controller.scene.activity.AddSceneActivity;
import net.drarerio.app.controller.scene.activity.EditSystemSceneActivity;
import net.drarerio.app.controller.scene.activity.SelectSceneIconActivity;
import net.drarerio.app.controller.security.activity.MonitoringBackViewActivity;
import net.drarerio.app.controller.security.activity.MonitoringViewActivity;
import net.drarerio.app.controller.security.activity.VideoIntercomActivity;
import net.drarerio.app.controller.setting.AddAdminActivity;
import net.drarerio.app.controller.setting.AddCatEyeActivity;
import net.drarerio.app.controller.setting.AddExtendUserActivity;
import net.drarerio.app.controller.setting.AddMonitorActivity;
import net.drarerio.app.controller.setting.AddTimedTaskActivity;
import net.drarerio.app.controller.setting.AddVideoIntercomActivity;
import net.drarerio.app.controller.setting.AreaSelectActivity;
import net.drarerio.app.controller.setting.ChangeHostPwdActivity;
import net.drarerio.app.controller.setting.EditHostActivity;
import net.drarerio.app.controller.setting.ManageAdminActivity;
import net.drarerio.app.controller.setting.MonitorListActivity;
import net.drarerio.app.controller.setting.MyHostListActivity;
import net.drarerio.app.controller.setting.PersonInfoActivity;
import net.drarerio.app.controller.setting.SelectEquipmentActivity;
import net.drarerio.app.controller.setting.SelectSenceActivity;
import net.drarerio.app.controller.setting.ThirdMachineActivity;
import net.drarerio.app.controller.setting.TimedTaskActivity;
import net.drarerio.app.controller.setting.TransferAdminActivity;
import net.drarerio.app.controller.setting.VideoIntercomListActivity;
import net.drarerio.app.controller.web.WebShowActivity;
import net.drarerio.app.models.AdminModel;
import net.drarerio.app.models.AlbumItemModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.models.TimeTaskModel;
import net.drarerio.app.models.VideoIntercomModel;
import net.drarerio.app.utils.GsonUtil;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class Navigation {
    /**
     * Request codes for startActivityForResult, each passed by one method below; this one is used
     * by GoToAreaSelect. The values differ so that a caller opening several of these pickers can
     * tell their results apart.
     */
    public static final int REQUEST_AREA_CODE = 5;
    /**
     * Sent by GoToSelectEquipment; SelectEquipmentActivity answers with RESULT_OK and the checked
     * devices under "checked".
     */
    public static final int REQUEST_SELECT_EQUIPMENT = 564;
    /**
     * Sent by GoToSelectScene.
     */
    public static final int REQUEST_SELECT_SCENE = 565;
    /**
     * Sent by GoToSelectSceneIconNavigation.
     */
    public static final int REQUEST_SCENE_ICON = 1111;
    /**
     * Sent by GoToAddTimedTask.
     */
    public static final int REQUEST_TIMED_TASK = 1201;
    /**
     * Sent by GoToChangeHostPwd.
     */
    public static final int REQUEST_HOST_PWD = 1202;

    /**
     * Starts a screen that reads no extras; every caller in this class passes an Activity as the
     * Context.
     */
    private static void go(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    public static void GoToGuide(Activity activity) {
        go(activity, GuideActivity.class);
    }

    public static void GoToLogin(Activity activity) {
        go(activity, LoginActivity.class);
    }

    public static void GoToLogin2(Activity activity) {
        go(activity, LoginActivity2.class);
    }

    public static void GoToRegist(Activity activity) {
        go(activity, RegistActivity.class);
    }

    public static void GoToForgetPwd(Activity activity) {
        go(activity, ForgetPwdActivity.class);
    }

    public static void GoToBindPhone(Activity activity) {
        go(activity, BindPhoneActivity.class);
    }

    /**
     * Unlike most methods here, this takes any Context; the page address goes under "url".
     */
    public static void GoToWebShow(Context context, String url) {
        context.startActivity(new Intent(context, WebShowActivity.class).putExtra("url", url));
    }

    /**
     * isBind is passed through under "isBind" for SelectHostActivity to read.
     */
    public static void GoToSelectHost(Activity activity, boolean isBind) {
        activity.startActivity(new Intent(activity, SelectHostActivity.class).putExtra("isBind", isBind));
    }

    /**
     * Same as the three-argument form with isTurnHome set to false.
     */
    public static void GoToBindHost(Activity activity, String sn) {
        GoToBindHost(activity, sn, false);
    }

    public static void GoToBindHost(Activity activity, String sn, boolean isTurnHome) {
        activity.startActivity(new Intent(activity, BindHostActivity.class)
                .putExtra("sn", sn).putExtra("isTurnHome", isTurnHome));
    }

    public static void GoToHomeNavigation(Activity activity) {
        go(activity, HomeNavigationActivity.class);
    }

    /**
     * The scene list is not put as objects. GsonUtil.GsonString turns it into a string under
     * "sceneJson", which the screen must parse back, and the room id goes alongside it under
     * "roomId".
     */
    public static void GoToEquipAndScene(Activity activity, String roomId, List<SceneModel.ScenesInfoDTO> scenes) {
        activity.startActivity(new Intent(activity, EquipAndSceneActivity.class)
                .putExtra("roomId", roomId).putExtra("sceneJson", GsonUtil.GsonString(scenes)));
    }

    public static void GoToHavcActivity(Activity activity) {
        go(activity, HvacActivity.class);
    }

    public static void GoToElectricDetail(Activity activity) {
        go(activity, ElectricChartDetailActivity.class);
    }

    /** index: 0 temperature, 1 humidity, 2 CO2, 3 PM2.5, 4 TVOC. */
    public static void GoToIndexChart(Activity activity, int index) {
        // IndexChartsActivity opens on the tab at this position and reads 0 when the extra is
        // absent, so for example 3 opens the PM2.5 tab.
        activity.startActivity(new Intent(activity, IndexChartsActivity.class).putExtra("index", index));
    }

    public static void GoToUserMessageList(Activity activity) {
        go(activity, MessageListActivity.class);
    }

    public static void GoToBGMusicHome(Activity activity, EquipmentModel model) {
        // The device goes flat under "model", not wrapped in a "data" Bundle as for the local and
        // radio lists.
        activity.startActivity(new Intent(activity, BgMusicHomeActivity.class).putExtra("model", model));
    }

    /**
     * Shared extras for the local and radio music lists: the vid, the device under "model", and
     * "isSBK". Because the device goes in through putSerializable, EquipmentModel must be
     * Serializable. Both callers always get isSBK set to false.
     */
    private static Bundle musicData(String vid, EquipmentModel model) {
        Bundle data = new Bundle();
        data.putString("vid", vid);
        data.putSerializable("model", model);
        data.putBoolean("isSBK", false);
        return data;
    }

    public static void GoToLocalMusic(Activity activity, String vid, EquipmentModel model) {
        // Everything is wrapped under the single key "data", and the list screen reads its values
        // out of that Bundle.
        activity.startActivity(new Intent(activity, LocalMusicListActivity.class).putExtra("data", musicData(vid, model)));
    }

    public static void GoToRadioMusic(Activity activity, String vid, EquipmentModel model) {
        activity.startActivity(new Intent(activity, RadioMusicListActivity.class).putExtra("data", musicData(vid, model)));
    }

    public static void GoToCloudMusic(Activity activity, String vid, EquipmentModel model) {
        // Cloud music gets vid and model as flat extras, not the "data" Bundle used by the local
        // and radio lists.
        activity.startActivity(new Intent(activity, CloudMusicListActivity.class)
                .putExtra("vid", vid).putExtra("model", model));
    }

    public static void GoToCloudLocalAlbumMusic(Activity activity, AlbumItemModel item, String area, String vid,
                                                EquipmentModel model, String name) {
        // Every argument goes flat under its own parameter name.
        activity.startActivity(new Intent(activity, LocalAlbumMusicListActivity.class)
                .putExtra("item", item).putExtra("area", area).putExtra("vid", vid)
                .putExtra("model", model).putExtra("name", name));
    }

    public static void GoToAddScene(Activity activity) {
        go(activity, AddSceneActivity.class);
    }

    public static void GoToEditSystemSceneNavigation(Activity activity, SceneModel.ScenesInfoDTO info) {
        // The scene to edit goes under "info".
        activity.startActivity(new Intent(activity, EditSystemSceneActivity.class).putExtra("info", info));
    }

    public static void GoToSelectSceneIconNavigation(Activity activity) {
        // The chosen icon comes back to the caller with REQUEST_SCENE_ICON.
        activity.startActivityForResult(new Intent(activity, SelectSceneIconActivity.class), REQUEST_SCENE_ICON);
    }

    public static void GoToSelectEquipment(Activity activity) {
        // The caller receives the picked devices in onActivityResult with
        // REQUEST_SELECT_EQUIPMENT.
        activity.startActivityForResult(new Intent(activity, SelectEquipmentActivity.class), REQUEST_SELECT_EQUIPMENT);
    }

    public static void GoToSelectScene(Activity activity) {
        // The picked scene comes back with REQUEST_SELECT_SCENE.
        activity.startActivityForResult(new Intent(activity, SelectSenceActivity.class), REQUEST_SELECT_SCENE);
    }

    public static void GoToTimedTask(Activity activity) {
        go(activity, TimedTaskActivity.class);
    }

    public static void GoToAddTimedTask(Activity activity, TimeTaskModel task) {
        // The task goes under "timeTask", and the result arrives with REQUEST_TIMED_TASK.
        activity.startActivityForResult(new Intent(activity, AddTimedTaskActivity.class).putExtra("timeTask", task),
                REQUEST_TIMED_TASK);
    }

    public static void GoToPersonInfo(Activity activity) {
        go(activity, PersonInfoActivity.class);
    }

    public static void GoToMyHostList(Activity activity) {
        go(activity, MyHostListActivity.class);
    }

    public static void GoToEditHost(Activity activity, HostModel host) {
        // The host to edit goes under "host".
        activity.startActivity(new Intent(activity, EditHostActivity.class).putExtra("host", host));
    }

    public static void GoToChangeHostPwd(Activity activity, HostModel host) {
        // Uses the same "host" extra as GoToEditHost, but is started for a result with
        // REQUEST_HOST_PWD.
        activity.startActivityForResult(new Intent(activity, ChangeHostPwdActivity.class).putExtra("host", host),
                REQUEST_HOST_PWD);
    }

    public static void GoToManageAdmin(Activity activity) {
        go(activity, ManageAdminActivity.class);
    }

    public static void GoToAddAdmin(Activity activity, AdminModel model) {
        // The admin model goes under "adminModel"; GoToAddExtendUser uses the same key for its own
        // screen.
        activity.startActivity(new Intent(activity, AddAdminActivity.class).putExtra("adminModel", model));
    }

    public static void GoToAddExtendUser(Activity activity, AdminModel model) {
        activity.startActivity(new Intent(activity, AddExtendUserActivity.class).putExtra("adminModel", model));
    }

    public static void GoToAreaSelect(Activity activity, String roomIds) {
        // The room ids go as one string under "roomIds", and the picked area comes back with
        // REQUEST_AREA_CODE.
        activity.startActivityForResult(new Intent(activity, AreaSelectActivity.class).putExtra("roomIds", roomIds),
                REQUEST_AREA_CODE);
    }

    public static void GoToTransferAdmin(Activity activity) {
        go(activity, TransferAdminActivity.class);
    }

    public static void GoToMonitorList(Activity activity) {
        go(activity, MonitorListActivity.class);
    }

    public static void GoToAddMonitor(Activity activity, MonitorModel model) {
        Intent intent = new Intent(activity, AddMonitorActivity.class);
        // A null model leaves "info" out of the Intent entirely.
        if (model != null) {
            intent.putExtra("info", model);
        }
        activity.startActivity(intent);
    }

    public static void GoToThirdMachine(Activity activity) {
        go(activity, ThirdMachineActivity.class);
    }

    public static void GoToVideoIntercomMgr(Activity activity) {
        go(activity, VideoIntercomListActivity.class);
    }

    public static void GoToAddVideoIntercom(Activity activity, VideoIntercomModel model) {
        Intent intent = new Intent(activity, AddVideoIntercomActivity.class);
        // As in GoToAddMonitor, a null model leaves "info" out of the Intent.
        if (model != null) {
            intent.putExtra("info", model);
        }
        activity.startActivity(intent);
    }

    public static void GoToAddCatEye(Activity activity) {
        go(activity, AddCatEyeActivity.class);
    }

    public static void GoToMonitoringViewNavigation(Activity activity, String url, MonitorModel model, int playType) {
        // The camera, the stream address and playType are packed into one Bundle sent under
        // "data"; playType is passed through unchanged.
        Bundle data = new Bundle();
        data.putSerializable("info", model);
        data.putString("url", url);
        data.putInt("playType", playType);
        activity.startActivity(new Intent(activity, MonitoringViewActivity.class).putExtra("data", data));
    }

    public static void GoToMonitoringBackViewNavigation(Activity activity, MonitorModel model, String url,
                                                        Date start, Date end, boolean fromMessage) {
        // Uses the same "data" Bundle layout as the live view, plus the playback window: start and
        // end go in as Serializable Dates, and fromMessage goes in as a flag.
        Bundle data = new Bundle();
        data.putSerializable("info", model);
        data.putString("url", url);
        data.putSerializable("start", start);
        data.putSerializable("end", end);
        data.putBoolean("fromMessage", fromMessage);
        activity.startActivity(new Intent(activity, MonitoringBackViewActivity.class).putExtra("data", data));
    }

    public static void GoToVideoIntercom(String deviceId, String serial, int channelNo, Activity activity) {
        // The Activity comes last in the argument list here. VideoIntercomActivity reads these
        // three keys back in doInitArgs.
        activity.startActivity(new Intent(activity, VideoIntercomActivity.class)
                .putExtra("deviceId", deviceId).putExtra("serial", serial).putExtra("channelNo", channelNo));
    }
}
