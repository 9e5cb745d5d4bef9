/*
 * Holds session values as static fields loaded from Setting when the class is first used, and
 * writes them back through save. User info, selected host, region list, app config and equipment
 * list are stored in Setting as JSON strings and converted with GsonUtil on each get and set. Only
 * the equipment list is also cached in memory, and it is reloaded from storage when the cache is
 * empty. clear resets the login state and persists it through save.
 */
package net.drarerio.app.dso;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.models.AppConfigModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.GsonUtil;

public class Session {
    /**
     * These fields take whatever Setting returns when the class initializes; later assignments
     * stay in memory until save runs.
     */
    public static String g_lng = Setting.getString("pe_g_lng");
    public static String g_lat =  Setting.getString("pe_g_lat");
    public static String mobile =  Setting.getString("pe_mobile");;

    public static boolean isAgreeLaunch = Setting.getBoolean("pe_isAgreeLaunch");
    public static String token = Setting.getString("pe_token");
    public static String accesstoken = Setting.getString("pe_accesstoken");
    public static long tokenTime = Setting.getLong("pe_token_time");

    private static List<EquipmentModel> equipmentModels = getEquipmentList();

    /**
     * accesstoken is not written here; only setAccesstoken persists it.
     */
    public static synchronized  void save() {
        Setting.setString("pe_g_lng", g_lng);
        Setting.setString("pe_g_lat", g_lat);
        Setting.setString("pe_mobile", mobile);
        Setting.setBoolean("pe_isAgreeLaunch", isAgreeLaunch);
        Setting.setString("pe_token", token);
        Setting.setLong("pe_token_time", tokenTime);
    }

    /**
     * Resets mobile, token and tokenTime and replaces the stored user, host, region and equipment
     * entries with empty ones, then saves. Coordinates, isAgreeLaunch and accesstoken keep their
     * current values.
     */
    public static void clear(){
        mobile = "";

        setUserInfo(new UserInfoModel());
        setSelectHost(new HostModel());

        token = "";
        tokenTime = 0;
        setRegionList(new ArrayList<>());
        setEquipmentsList(new ArrayList<>());
        save();
    }

    public static void setAccesstoken(String accesstoken) {
        Setting.setString("pe_accesstoken", accesstoken);
        Session.accesstoken = accesstoken;
    }

    public static AppConfigModel getAppConfigModel(){
        // A missing config key defaults to the JSON text {}. The two protocol URLs are overwritten
        // on every read, so values stored for them are never returned.
        String config = Setting.getString("pe_appConfig","{}");
        AppConfigModel appConfigModel = GsonUtil.GsonToBean(config, AppConfigModel.class);
        appConfigModel.setUserProtocolUrl("https://download.vendor.example/static/xy/user_agreement.html");
        appConfigModel.setPrivatePolicyUrl("https://download.vendor.example/static/xy/user_privacy.html");
        return appConfigModel;
    }

    public static void setAppConfigModel(AppConfigModel model){
        Setting.setString("pe_appConfig", GsonUtil.GsonString(model));
    }


    public static UserInfoModel getUserInfo() {
        return GsonUtil.GsonToBean(Setting.getString("pe_userInfo","{}"), UserInfoModel.class);
    }

    public static void setUserInfo(UserInfoModel userInfo) {
      Setting.setString("pe_userInfo", GsonUtil.GsonString(userInfo));
    }

    public static HostModel getSelectHost() {
        return GsonUtil.GsonToBean(Setting.getString("pe_host","{}"), HostModel.class);
    }

    public static void setSelectHost(HostModel host) {
        Setting.setString("pe_host", GsonUtil.GsonString(host));
    }

    public static List<Region> getRegionList() {
        return GsonUtil.jsonToList(Setting.getString("pe_region_list","[]"), Region.class);
    }

    public static void setRegionList(List<Region> regionList) {
        Setting.setString("pe_region_list", GsonUtil.GsonString(regionList));
    }

    private static List<EquipmentModel> getEquipmentList() {
        return GsonUtil.jsonToList(Setting.getString("pe_equip_list","[]"), EquipmentModel.class);
    }

    public static void setEquipmentsList(List<EquipmentModel> equipmentList) {
        equipmentModels = equipmentList;
        Setting.setString("pe_equip_list", GsonUtil.GsonString(equipmentList));

    }

    public static List<EquipmentModel> getEquipmentModels() {
        // Reloads when the cache is null or empty, so after an empty list is set, each call reads
        // storage again.
        if (equipmentModels == null || equipmentModels.size() ==0){
            equipmentModels = getEquipmentList();
        }
        return equipmentModels;
    }
}
