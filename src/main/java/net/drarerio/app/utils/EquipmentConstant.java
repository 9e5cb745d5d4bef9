/*
 * Holds static lookup tables for smart-home equipment types, plus small helpers that read them. An
 * equipment type string is the key to every table. equipImages picks an icon resource for it.
 * actions and sceneActions give it an ordered list of ActionModel entries, each built either from
 * an option map of keys to display labels or from a label with two numeric bounds. The class_*
 * lists sort types into categories. The search helpers walk one type's ActionModel list to
 * translate between option keys and labels. needFeedBack combines category lists with
 * noFeedBackEnum to classify a type and command pair. Every table is filled once during class
 * initialization and shared as a mutable static collection, so any caller that adds or removes
 * entries changes them for all users.
 */
package net.drarerio.app.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.models.ActionModel;
import net.drarerio.app.models.StringModel;

/**
 * Has only static members. Each table is built by double-brace initialization: an anonymous
 * subclass whose instance block runs its put or add calls once, when the class initializes. Static
 * fields initialize in textual order, so a table that reads another field (actions reading onoff1,
 * for example) must stay declared below it. Otherwise the field it reads would still be null at
 * that moment.
 */
public class EquipmentConstant {
    /**
     * Four rule type keys, kept in a fixed order. Reordering the array changes which key each
     * index yields for any code that indexes into it. The array reference is final, but its
     * elements can still be reassigned.
     */
    public final static String[] RULE_TYPE = {"set-value", "delay-off", "execute-scene", "set-guard-mode"};

    /**
     * Maps an equipment type key to an R.mipmap resource id for its icon. LinkedHashMap keeps
     * insertion order for anything that iterates it. Several types share one icon; relay and
     * key_led, for example, both map to room_eq1. A lookup for a type not listed here, such as di
     * or dim_dali, returns null, so callers need their own fallback.
     */
    public final static Map<String, Integer> equipImages = new LinkedHashMap<String, Integer>() {
        {
            put("relay", R.mipmap.room_eq1);
            put("key_led", R.mipmap.room_eq1);
            put("rgb", R.mipmap.room_eq2);
            put("colortemp", R.mipmap.room_eq3);
            put("dim", R.mipmap.room_eq4);
            put("dim_advance", R.mipmap.room_eq4);
            // Both curtain_kaihe and wireless_curtain_ctrl resolve to the same room_eq5 icon.
            // Giving one of them its own icon only needs this value changed.
            put("curtain_kaihe", R.mipmap.room_eq5);
            put("wireless_curtain_ctrl", R.mipmap.room_eq5);
            put("curtain_baiye", R.mipmap.room_eq6);
            put("curtain_pusher", R.mipmap.room_eq7);
            put("curtain_juanlian", R.mipmap.room_eq8);
            put("curtain_chuizhi", R.mipmap.room_eq9);
            put("curtain_menghuan", R.mipmap.curtain_menghuan);
            // Every air-conditioner style type in this block, including the infrared, actuator, zh
            // and dn variants, resolves to room_eq10. customiz_ir is the exception: it shares
            // room_eq26 with customiz.
            put("hvac_ac_ctrl", R.mipmap.room_eq10);
            put("hvac_ac_ctrl2", R.mipmap.room_eq10);
            put("infrared_ac", R.mipmap.room_eq10);
            put("customiz_ir", R.mipmap.room_eq26);
            put("acactuator", R.mipmap.room_eq10);
            put("hvac_ac_ctrl_iracc", R.mipmap.room_eq10);
            put("hvac_ac_dn_ctrl", R.mipmap.room_eq10);
            put("hvac_ac_ctrl_zh", R.mipmap.room_eq10);
            put("hvac_ac_dn_ctrl_zh", R.mipmap.room_eq10);
            put("hvac_xf_ctrl", R.mipmap.room_eq11);
            put("hvac_xf_ctrl_zh", R.mipmap.room_eq11);
            put("hvac_dn_ctrl", R.mipmap.room_eq12);
            put("infrared_fan", R.mipmap.room_eq13);
            // The infrared, cloud_proto and cloud_ir variants of one device family share an icon.
            // For example, infrared_stb, cloud_proto_tv and cloud_ir_tv all map to room_eq18.
            put("infrared_tv", R.mipmap.room_eq15);
            put("infrared_netbox", R.mipmap.room_eq16);
            put("infrared_iptv", R.mipmap.room_eq17);
            put("infrared_stb", R.mipmap.room_eq18);
            put("cloud_proto_tv", R.mipmap.room_eq18);
            put("cloud_ir_tv", R.mipmap.room_eq18);
            put("infrared_projector", R.mipmap.room_eq19);
            put("infrared_stereo", R.mipmap.room_eq20);
            put("infrared_clean_robot", R.mipmap.room_eq21);
            put("infrared_air_cleaner", R.mipmap.room_eq22);
            put("bgm_customize", R.mipmap.room_eq23);
            put("bgm_runyo", R.mipmap.room_eq23);
            put("projector", R.mipmap.room_eq24);
            put("cloud_proto_projector", R.mipmap.room_eq24);
            put("cloud_ir_projector", R.mipmap.room_eq24);
            put("lock", R.mipmap.room_eq25);
            put("customiz", R.mipmap.room_eq26);
            put("player", R.mipmap.room_eq27);
            put("cloud_proto_player", R.mipmap.room_eq27);
            put("cloud_ir_player", R.mipmap.room_eq27);
            put("backlight", R.mipmap.room_eq28);
            put("do", R.mipmap.eq_do);
            put("stereo", R.mipmap.room_eq20);
            put("cloud_proto_stereo", R.mipmap.room_eq20);
            put("cloud_ir_stereo", R.mipmap.room_eq20);
            put("bgm_audioback", R.mipmap.room_eq23);
            put("bgm_shengbike", R.mipmap.room_eq23);
            put("merrytek_exist", R.mipmap.room_eq0);
            // The two smart_circuit_breaker types share kongkai. They are also the two entries of
            // the smart_circuit_breaker list at the end of the class.
            put("smart_circuit_breaker_ty630_1", R.mipmap.kongkai);
            put("smart_circuit_breaker_ty630_3", R.mipmap.kongkai);
            put("hvac_ac_ctrl_gdy", R.mipmap.room_eq10);
            put("sequencer", R.mipmap.eq_cloud);
            put("cloud_proto_sequencer", R.mipmap.eq_cloud);
            // All three dali types reuse room_eq28, the same icon as backlight.
            put("dali_group", R.mipmap.room_eq28);
            put("dali_ch", R.mipmap.room_eq28);
            put("dali_scene", R.mipmap.room_eq28);
        }
    };
    /**
     * A plain list of type keys, checked with List.contains, which is case-sensitive. Four of the
     * five also appear in class_input. virtual_object_uint32 sits in class_other instead, and it
     * still has entries in actions and sceneActions.
     */
    public final static List<String> blackEquipments = new ArrayList<String>() {
        {
            add("virtual_object_uint32");
            add("key_advance");
            add("di");
            add("key");
            add("voice");
        }
    };
    /**
     * Option map of command key to display label, in insertion order. It differs from onoff2 only
     * by the toggle entry. Through the cmd action of relay and do in actions, searchValue(actions,
     * "relay", "cmd", "toggle") resolves toggle to its label here.
     */
    public final static Map<String, String> onoff1 = new LinkedHashMap<String, String>() {
        {
            put("open", "打开");
            put("close", "关闭");
            put("toggle", "开关");
            put("delaytime", "延迟关");
        }
    };
    /**
     * The same keys as onoff1 minus toggle. It backs the onoff action of key_led and backlight in
     * actions; in sceneActions those types use toggle_onoff instead.
     */
    public final static Map<String, String> onoff2 = new LinkedHashMap<String, String>() {
        {
            put("open", "打开");
            put("close", "关闭");
            put("delaytime", "延迟关");
        }
    };
    /**
     * The only on/off option map holding both toggle and stop, five keys in all.
     */
    public final static Map<String, String> onoff3 = new LinkedHashMap<String, String>() {
        {
            put("open", "打开");
            put("close", "关闭");
            put("toggle", "开关");
            put("stop", "停止");
            put("delaytime", "延迟关");
        }
    };

    /**
     * Lighting mode options. They back the mode action of rgb in both actions and sceneActions.
     */
    public final static Map<String, String> rgb1 = new LinkedHashMap<String, String>() {
        {
            put("normal", "普通模式");
            put("breath", "呼吸模式");
            put("colorful", "炫彩模式");
        }
    };
    /**
     * Curtain commands including loopctrl. These back the cmd action of wireless_curtain_ctrl in
     * actions. The loopctrl key also has its own label in actionEnum.
     */
    public final static Map<String, String> curtain1 = new LinkedHashMap<String, String>() {
        {
            put("open", "打开");
            put("close", "关闭");
            put("stop", "停止");
            put("loopctrl", "循环");
        }
    };
    /**
     * Three curtain commands shared by five curtain types in actions. Because all five receive
     * this one map instance, editing it changes the options for every one of them.
     */
    public final static Map<String, String> curtain2 = new LinkedHashMap<String, String>() {
        {
            put("open", "打开");
            put("close", "关闭");
            put("stop", "停止");
        }
    };
    /**
     * The same three keys as curtain2, held in a separate instance. Editing one of the two maps
     * does not affect the other.
     */
    public final static Map<String, String> curtain_menghuan = new LinkedHashMap<String, String>() {
        {
            put("open", "打开");
            put("close", "关闭");
            put("stop", "停止");
        }
    };
    /**
     * The most widely passed option map. It serves as the onoff action for most types in both
     * tables and as the humidify action of the xf types. In sceneActions it is also the cmd action
     * of wireless_curtain_ctrl. A reverse lookup through searchValueByChn on any of these returns
     * either open or close.
     */
    public final static Map<String, String> toggle_onoff = new LinkedHashMap<String, String>() {
        {
            put("open", "打开");
            put("close", "关闭");
        }
    };
    /**
     * Three air-conditioner modes. Used by hvac_ac_ctrl and acactuator in both tables, and by
     * hvac_ac_ctrl2 in sceneActions only.
     */
    public final static Map<String, String> hvac2 = new LinkedHashMap<String, String>() {
        {
            put("cold", "制冷");
            put("heat", "制热");
            put("wind", "通风");
        }
    };
    /**
     * Four fan speeds starting with auto. hvac6, further down, is the same set without auto.
     */
    public final static Map<String, String> hvac3 = new LinkedHashMap<String, String>() {
        {
            put("auto", "自动");
            put("low", "低速");
            put("mid", "中速");
            put("hi", "高速");
        }
    };
    /**
     * Five modes in a different order from hvac2, with auto and dehum added. Order matters only to
     * code that iterates the map, such as searchValueList, which returns the labels in this order.
     */
    public final static Map<String, String> hvac4 = new LinkedHashMap<String, String>() {
        {
            put("wind", "通风");
            put("heat", "制热");
            put("cold", "制冷");
            put("auto", "自动");
            put("dehum", "除湿");
        }
    };
    /**
     * hvac2 plus dehum. This is the mode option set for hvac_ac_ctrl2 in actions.
     */
    public final static Map<String, String> hvac8 = new LinkedHashMap<String, String>() {
        {
            put("cold", "制冷");
            put("heat", "制热");
            put("wind", "通风");
            put("dehum", "除湿");
        }
    };
    /**
     * Two loop options backing the loop action of hvac_xf_ctrl in both tables.
     */
    public final static Map<String, String> hvac5 = new LinkedHashMap<String, String>() {
        {
            put("inner", "内循环");
            put("outside", "外循环");
        }
    };
    /**
     * The inner and outside keys of hvac5 plus humidify.
     */
    public final static Map<String, String> mode_with_humidify = new LinkedHashMap<String, String>() {
        {
            put("inner", "内循环");
            put("outside", "外循环");
            put("humidify", "除湿");
        }
    };
    /**
     * Fifteen ventilation modes for hvac_xf_ctrl_zh. Keys are matched case-insensitively by the
     * search helpers, so they must stay distinct even when case is ignored.
     */
    public final static Map<String, String> mode_zhxf = new LinkedHashMap<String, String>() {
        {
            put("auto", "自动");
            put("loop", "换气");
            put("exhaust", "排风");
            put("smart", "智能");
            put("strong", "强劲");
            put("sleep", "睡眠");
            put("air_supply", "送风");
            put("bupass", "旁通");
            put("acceler", "速净");
            put("comfort", "舒适");
            put("cool", "凉风");
            put("manual", "手动");
            put("mute", "静音");
            put("inner_loop", "内循环");
            put("outside_loop", "外循环");
        }
    };
    /**
     * Three speeds without auto. These back the wind action of the iracc and gdy air-conditioner
     * types.
     */
    public final static Map<String, String> hvac6 = new LinkedHashMap<String, String>() {
        {
            put("low", "低速");
            put("mid", "中速");
            put("hi", "高速");
        }
    };
    /**
     * Modes that add floor heating keys, used by hvac_ac_dn_ctrl.
     */
    public final static Map<String, String> hvac7 = new LinkedHashMap<String, String>() {
        {
            put("cold", "制冷");
            put("heat", "制热");
            put("wind", "通风");
            put("dn", "地暖");
            put("dn_heat", "地暖+制热");
        }
    };
    /**
     * Shares its fourth label with hvac7, but under the key solve_head rather than dn_heat. So
     * searchValueByChn with that label returns solve_head for hvac_ac_dn_ctrl_zh and dn_heat for
     * hvac_ac_dn_ctrl.
     */
    public final static Map<String, String> hvac_dn_zh = new LinkedHashMap<String, String>() {
        {
            put("cold", "制冷");
            put("heat", "制热");
            put("wind", "通风");
            put("dn", "地暖");
            put("solve_head", "地暖+制热");
            put("dehum", "除湿");
            put("refresh", "清爽");
            put("sleep", "贴心睡眠");
        }
    };
    /**
     * The mode set of hvac_dn_zh without the two floor heating keys, used by hvac_ac_ctrl_zh.
     */
    public final static Map<String, String> hvac_ac_zh = new LinkedHashMap<String, String>() {
        {
            put("cold", "制冷");
            put("heat", "制热");
            put("wind", "通风");
            put("dehum", "除湿");
            put("refresh", "清爽");
            put("sleep", "贴心睡眠");
        }
    };

    /**
     * hvac3 extended with two intermediate speeds. Shared by the three zh types as their wind
     * action.
     */
    public final static Map<String, String> hvac_with_mid_hilow = new LinkedHashMap<String, String>() {
        {
            put("auto", "自动");
            put("low", "低速");
            put("mid", "中速");
            put("hi", "高速");
            put("mid_hi", "中高速");
            put("mid_low", "中低速");
        }
    };

    /**
     * Thirteen swing positions. They back the swing action of the two zh air-conditioner types in
     * both tables.
     */
    public final static Map<String, String> hvac_zhdn_wind_swing = new LinkedHashMap<String, String>() {
        {
            put("front_back_left_right", "前后左右");
            put("front_back_1", "前后1");
            put("front_back_2", "前后2");
            put("front_back_3", "前后3");
            put("front_back_4", "前后4");
            put("front_back_5", "前后5");
            put("front_back_6", "前后6");
            put("left_right_1", "左右1");
            put("left_right_2", "左右2");
            put("left_right_3", "左右3");
            put("left_right_4", "左右4");
            put("left_right_5", "左右5");
            put("left_right_6", "左右6");
        }
    };

    /**
     * Infrared option maps key by numeric strings rather than words. A lookup must therefore pass
     * "0" or "1" as a String; an Integer key will not match.
     */
    public final static Map<String, String> infrared1 = new LinkedHashMap<String, String>() {
        {
            put("0", "关机");
            put("1", "开机");
        }
    };
    /**
     * The keys skip "4", so searchValue(actions, "infrared_ac", "mode", "4") returns null rather
     * than a label.
     */
    public final static Map<String, String> infrared2 = new LinkedHashMap<String, String>() {
        {
            put("0", "自动");
            put("1", "制冷");
            put("2", "制热");
            put("3", "通风");
            put("5", "除湿");
        }
    };
    public final static Map<String, String> infrared3 = new LinkedHashMap<String, String>() {
        {
            put("0", "自动");
            put("1", "低速");
            put("2", "中速");
            put("3", "高速");
        }
    };
    /**
     * Command codes "1" to "14" for infrared_tv. The same code means different buttons in
     * different maps; "2" here and "2" in infrared6, for example, carry different labels.
     */
    public final static Map<String, String> infrared4 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "静音");
            put("3", "上");
            put("4", "下");
            put("5", "左");
            put("6", "右");
            put("7", "确定");
            put("8", "音量+");
            put("9", "音量-");
            put("10", "返回");
            put("11", "输入");
            put("12", "菜单");
            put("13", "主页");
            put("14", "设置");
        }
    };
    /**
     * Shared by infrared_stb and infrared_iptv in both tables. It matches infrared4 except for the
     * last two codes.
     */
    public final static Map<String, String> infrared5 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "静音");
            put("3", "上");
            put("4", "下");
            put("5", "左");
            put("6", "右");
            put("7", "确定");
            put("8", "音量+");
            put("9", "音量-");
            put("10", "返回");
            put("11", "输入");
            put("12", "菜单");
            put("13", "上一页");
            put("14", "下一页");
        }
    };
    /**
     * Eleven codes for infrared_netbox.
     */
    public final static Map<String, String> infrared6 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "上");
            put("3", "下");
            put("4", "左");
            put("5", "右");
            put("6", "确定");
            put("7", "音量+");
            put("8", "音量-");
            put("9", "返回");
            put("10", "菜单");
            put("11", "主页");
        }
    };
    /**
     * Six fan codes for infrared_fan.
     */
    public final static Map<String, String> infrared7 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "风速切换");
            put("3", "摆风");
            put("4", "风速加");
            put("5", "风速减");
            put("6", "风种类切换");
        }
    };
    /**
     * Twelve codes shared by infrared_projector and both cloud projector types.
     */
    public final static Map<String, String> infrared8 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "上");
            put("3", "下");
            put("4", "左");
            put("5", "右");
            put("6", "确定");
            put("7", "音量+");
            put("8", "音量-");
            put("9", "缩小");
            put("10", "菜单");
            put("11", "放大");
            put("12", "返回");
        }
    };
    /**
     * Ten codes shared by infrared_stereo and both cloud stereo types.
     */
    public final static Map<String, String> infrared9 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "上");
            put("3", "下");
            put("4", "左");
            put("5", "右");
            put("6", "确定");
            put("7", "音量+");
            put("8", "音量-");
            put("9", "静音");
            put("10", "菜单");
        }
    };
    /**
     * Thirteen codes for infrared_clean_robot. Two of the labels are written in Latin letters.
     */
    public final static Map<String, String> infrared10 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "向前");
            put("3", "向后");
            put("4", "左");
            put("5", "右");
            put("6", "开始");
            put("7", "停止");
            put("8", "自动");
            put("9", "SPOT");
            put("10", "速度");
            put("11", "TIMMER");
            put("12", "充电");
            put("13", "保留");
        }
    };
    /**
     * Eight codes for infrared_air_cleaner.
     */
    public final static Map<String, String> infrared11 = new LinkedHashMap<String, String>() {
        {
            put("1", "开关");
            put("2", "负离子");
            put("3", "自动");
            put("4", "风速");
            put("5", "模式");
            put("6", "定时");
            put("7", "灯光");
            put("8", "强力");
        }
    };

    /**
     * The cmd options of bgm_customize and bgm_runyo. Its single key is reused with a different
     * label in audio_cmd_audioback.
     */
    public final static Map<String, String> audio_video1 = new LinkedHashMap<String, String>() {
        {
            put("play", "播放");
            put("pause", "暂停");
            put("previous", "上一页");
            put("next", "下一页");
            put("single", "模式");
            put("all", "顺序播放");
            put("up", "音量+");
            put("down", "音量-");
        }
    };

    /**
     * The cmd options of bgm_audioback.
     */
    public final static Map<String, String> audio_cmd_audioback = new LinkedHashMap<String, String>() {
        {
            put("normal", "默认");
            put("circle", "循环");
            put("shuffle", "随机");
            put("single", "单曲循环");

        }
    };

    /**
     * The cmd options of bgm_shengbike. The regional keys here are command options; the numeric
     * regional_volume_1 and regional_volume_2 actions are separate entries of the same type.
     */
    public final static Map<String, String> audio_cmd_sbk = new LinkedHashMap<String, String>() {
        {
            put("simulcasting", "同播");
            put("play", "播放");
            put("pause", "暂停");
            put("regional_1", "分区1");
            put("regional_2", "分区2");

        }
    };

    /**
     * The mode options of bgm_shengbike, written with prev rather than previous.
     */
    public final static Map<String, String> audio_sbk_mode = new LinkedHashMap<String, String>() {
        {
            put("next", "下一首");
            put("prev", "上一首");
        }
    };
    /**
     * The mode options of bgm_audioback, adding pause and resume to the keys of audio_sbk_mode.
     */
    public final static Map<String, String> audio_audiobak_mode = new LinkedHashMap<String, String>() {
        {
            put("next", "下一首");
            put("prev", "上一首");
            put("pause", "暂停");
            put("resume", "播放");
        }
    };
    /**
     * Input sources for bgm_customize and bgm_runyo.
     */
    public final static Map<String, String> audio_video2 = new LinkedHashMap<String, String>() {
        {
            put("tf", "TF卡");
            put("aux", "AUX");
            put("bt", "蓝牙");
        }
    };
    /**
     * Source options for bgm_audioback. The keys are camelCase, unlike the snake_case keys of
     * audio_source_sbk.
     */
    public final static Map<String, String> audio_source_audioback = new LinkedHashMap<String, String>() {
        {
            put("localMusic", "本地音乐");
            put("fm", "音乐电台");
            put("cloudMusic", "云音乐");
        }
    };
    /**
     * Two source options, keyed local_music and audio.
     */
    public final static Map<String, String> audio_source_sbk = new LinkedHashMap<String, String>() {
        {
            put("local_music", "本地音乐");
            put("audio", "音乐电台");
        }
    };
    /**
     * The input options of the projector type.
     */
    public final static Map<String, String> audio_video3 = new LinkedHashMap<String, String>() {
        {
            put("hdmi1", "HDMI1");
            put("hdmi2", "HDMI2");
        }
    };
    /**
     * Volume step commands. Used as the volume option map of player and stereo, so for those types
     * volume is a choice of key. For the bgm types it is a numeric range. needFeedBack returns
     * false for volume on player and stereo.
     */
    public final static Map<String, String> audio_video4 = new LinkedHashMap<String, String>() {
        {
            put("up", "音量+");
            put("down", "音量-");
            put("mute", "静音");
        }
    };
    /**
     * Seventeen transport and navigation commands. They form the cmd action of player and both
     * cloud player types.
     */
    public final static Map<String, String> audio_video5 = new LinkedHashMap<String, String>() {
        {
            put("pgup", "上翻页");
            put("pgdn", "下翻页");
            put("up", "上");
            put("down", "下");
            put("left", "左");
            put("right", "右");
            put("ok", "确定");
            put("stop", "停止");
            put("play", "播放/暂停");
            put("forward", "快进");
            put("rewind", "快退");
            put("home", "主页");
            put("menu", "菜单");
            put("return", "返回");
            put("settings", "设置");
            put("subtitle", "字幕");
            put("audio", "音轨");
        }
    };
    /**
     * Input selections for the stereo type.
     */
    public final static Map<String, String> audio_video6 = new LinkedHashMap<String, String>() {
        {
            put("bd", "BD");
            put("cbl_sat", "CBL/SAT");
            put("game", "GAME");
            put("aux", "AUX");
        }
    };

    /**
     * Unlike the maps above, the customiz option maps are not final. Reassigning a field later
     * does not change the reference already passed into the customiz entries of actions and
     * sceneActions during initialization.
     */
    public static Map<String, String> customiz1 = new LinkedHashMap<String, String>() {
        {
            put("home", "主页");
            put("menu", "菜单");
            put("back", "返回");

        }
    };
    public static Map<String, String> customiz2 = new LinkedHashMap<String, String>() {
        {
            put("up", "上");
            put("down", "下");
            put("left", "左");
            put("right", "右");
            put("ok", "确定");
        }
    };
    public static Map<String, String> customiz3 = new LinkedHashMap<String, String>() {
        {
            // The label for up begins with a space, and equalsIgnoreCase does not trim. A reverse
            // lookup through searchValueByChn only finds up when the search string includes that
            // leading space.
            put("up", " 频道+");
            put("down", "频道-");

        }
    };
    public static Map<String, String> customiz4 = new LinkedHashMap<String, String>() {
        {
            put("up", "音量+");
            put("down", "音量-");

        }
    };
    /**
     * Keys are on and off rather than open and close. A caller that builds commands from
     * toggle_onoff keys needs these distinct key names for mute.
     */
    public static Map<String, String> customiz5 = new LinkedHashMap<String, String>() {
        {
            put("on", "静音开");
            put("off", "静音关");

        }
    };
    public static Map<String, String> customiz6 = new LinkedHashMap<String, String>() {
        {
            put("play", "播放");
            put("pause", "暂停");

        }
    };
    public static Map<String, String> customiz7 = new LinkedHashMap<String, String>() {
        {
            put("local", "本地");
            put("cloud", "云音乐");
            put("bluetooth", "蓝牙");

        }
    };
    public static Map<String, String> customiz8 = new LinkedHashMap<String, String>() {
        {
            put("single", "单曲循环");
            put("random", "随机播放");
            put("all", "全部循环");
        }
    };
    /**
     * Maps spelled-out digit keys to single digit labels. searchValueByChn(actions, "customiz",
     * "number", "7") returns seven.
     */
    public static Map<String, String> customiz9 = new LinkedHashMap<String, String>() {
        {
            put("one", "1");
            put("two", "2");
            put("three", "3");
            put("four", "4");
            put("five", "5");
            put("six", "6");
            put("seven", "7");
            put("eight", "8");
            put("nine", "9");
            put("zero", "0");
        }
    };
    public static Map<String, String> customiz10 = new LinkedHashMap<String, String>() {
        {
            put("forward", "快进");
            put("rewind", "快退");
        }
    };

    /**
     * Each map from here to customiz19 holds exactly one key and backs one single-purpose action
     * of the customiz type.
     */
    public static Map<String, String> customiz11 = new LinkedHashMap<String, String>() {
        {
            put("subtitle", "字幕");
        }
    };

    public static Map<String, String> customiz12 = new LinkedHashMap<String, String>() {
        {
            put("audiotrack", "音轨");
        }
    };

    public static Map<String, String> customiz13 = new LinkedHashMap<String, String>() {
        {
            put("3D", "3D");
        }
    };

    public static Map<String, String> customiz14 = new LinkedHashMap<String, String>() {
        {
            put("2D", "2D");
        }
    };

    public static Map<String, String> customiz15 = new LinkedHashMap<String, String>() {
        {
            put("custom_1", "自定义1");
        }
    };

    public static Map<String, String> customiz16 = new LinkedHashMap<String, String>() {
        {
            put("custom_2", "自定义2");
        }
    };

    public static Map<String, String> customiz17 = new LinkedHashMap<String, String>() {
        {
            put("custom_3", "自定义3");
        }
    };

    public static Map<String, String> customiz18 = new LinkedHashMap<String, String>() {
        {
            put("custom_4", "自定义4");
        }
    };

    public static Map<String, String> customiz19 = new LinkedHashMap<String, String>() {
        {
            put("custom_5", "自定义5");
        }
    };

    /**
     * A numeric ActionModel for the delaytime key, unit "s", with bounds 0.0 and 1000000.0. It is
     * package-private and not final. The onoff1, onoff2 and onoff3 option maps also contain a
     * delaytime key.
     */
    static ActionModel delaytime = new ActionModel("delaytime", "延迟关时间", "s", 0.0, 1000000.0);
    /**
     * Three numeric ActionModel entries. For level and transitiontime, the two trailing numbers
     * match the range written in each label. The RGB entry passes 0.0 for both bounds.
     */
    public final static List<ActionModel> rgb = new ArrayList<ActionModel>() {
        {
            add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
            add(new ActionModel("transitiontime", "调光周期范围0.1-25", "", 0.1, 25.0));
            add(new ActionModel("RGB", "请选择RGB值", "", 0.0, 0.0));
        }
    };
    /**
     * The first two entries of rgb, without the RGB one.
     */
    public final static List<ActionModel> light_with = new ArrayList<ActionModel>() {
        {
            add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
            add(new ActionModel("transitiontime", "调光周期范围0.1-25", "", 0.1, 25.0));
        }
    };

    /**
     * Per-type action lists. List order matters because searchValue returns on the first entry
     * whose key matches case-insensitively. Every option map read here is declared above this
     * field, which static initialization order requires. A type with no entry, such as di, makes
     * each search helper throw NullPointerException.
     */
    public final static Map<String, List<ActionModel>> actions = new LinkedHashMap<String, List<ActionModel>>() {
        {
            // relay and do expose their switch as cmd with onoff1, while key_led and backlight use
            // onoff with onoff2. Code searching by key must use the right one per type.
            put("relay", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.onoff1));
                }
            });

            put("do", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.onoff1));
                }
            });
            put("key_led", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.onoff2));
                }
            });
            put("backlight", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.onoff2));
                }
            });
            // dim has only a level range. dim_advance adds transitiontime with bounds 0.1 to 25.0,
            // so its dimming period cannot be zero.
            put("dim", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                }
            });
            put("dim_advance", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("transitiontime", "调光周期范围0.1-25", "", 0.1, 25.0));
                }
            });
            put("rgb", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("mode", EquipmentConstant.rgb1));
                }
            });
            put("colortemp", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("transitiontime", "调光周期范围0.1-25", "", 0.1, 25.0));
                    add(new ActionModel("colortemp", "冷暖光范围0-100", "", 0.0, 100.0));
                }
            });
            // dim_dali combines a switch with two numeric ranges. Because dim_dali is in
            // class_dim, needFeedBack returns false for its onoff command.
            put("dim_dali", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("colortemp", "冷暖光范围0-100", "", 0.0, 100.0));
                }
            });
            // This curtain type takes curtain1, including loopctrl. The other curtains in actions
            // get curtain2.
            put("wireless_curtain_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.curtain1));
                }
            });
            put("curtain_kaihe", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.curtain2));
                }
            });
            put("curtain_chuizhi", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.curtain2));
                }
            });
            put("curtain_juanlian", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.curtain2));
                }
            });
            put("curtain_baiye", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.curtain2));
                }
            });
            put("curtain_pusher", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.curtain2));
                }
            });
            put("curtain_menghuan", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.curtain_menghuan));
                }
            });
            // A typical air-conditioner list: switch, mode, wind, then a temperature range of 16.0
            // to 30.0. searchValue(actions, "hvac_ac_ctrl", "wind", "mid") finds the wind entry
            // and returns the label stored under mid in hvac3. When a matched entry has no option
            // map, the entry itself is returned instead.
            put("hvac_ac_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac2));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            // Swaps in the zh option sets and adds swing. It still uses the 16.0 to 30.0
            // temperature range.
            put("hvac_ac_ctrl_zh", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac_ac_zh));
                    add(new ActionModel("wind", EquipmentConstant.hvac_with_mid_hilow));
                    add(new ActionModel("swing", EquipmentConstant.hvac_zhdn_wind_swing));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });

            // Uses hvac8 for mode, so dehum is offered here. In sceneActions the same type uses
            // hvac2.
            put("hvac_ac_ctrl2", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac8));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            // hvac_ac_ctrl_iracc and hvac_ac_ctrl_gdy get identical lists, built as separate
            // instances.
            put("hvac_ac_ctrl_iracc", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac4));
                    add(new ActionModel("wind", EquipmentConstant.hvac6));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });

            put("hvac_ac_ctrl_gdy", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac4));
                    add(new ActionModel("wind", EquipmentConstant.hvac6));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            // A floor heating controller with only a switch and a wider 5.0 to 35.0 temperature
            // range.
            put("hvac_dn_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("temp", "温度范围5-35", "", 5.0, 35.0));
                }
            });
            // Fresh air control. Its humidify action reuses toggle_onoff, so its options are open
            // and close.
            put("hvac_xf_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("loop", EquipmentConstant.hvac5));
                    add(new ActionModel("humidify", EquipmentConstant.toggle_onoff));
                }
            });
            put("hvac_xf_ctrl_zh", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("wind", EquipmentConstant.hvac_with_mid_hilow));
                    add(new ActionModel("mode", EquipmentConstant.mode_zhxf));
                    add(new ActionModel("humidify", EquipmentConstant.toggle_onoff));
                }
            });
            // Adds an intemp range alongside temp. needFeedBack treats roomtemp specially only for
            // acactuator, yet this list names its room temperature intemp.
            put("acactuator", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac2));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                    add(new ActionModel("intemp", "室温范围16-30", "", 16.0, 30.0));
                }
            });
            // Adds roomtemp with bounds 0.0 to 99.0. needFeedBack returns false for roomtemp on
            // this type.
            put("hvac_ac_dn_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac7));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围5-35", "", 5.0, 35.0));
                    add(new ActionModel("roomtemp", "室温范围0-99", "", 0.0, 99.0));
                }
            });
            put("hvac_ac_dn_ctrl_zh", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac_dn_zh));
                    add(new ActionModel("wind", EquipmentConstant.hvac_with_mid_hilow));
                    add(new ActionModel("swing", EquipmentConstant.hvac_zhdn_wind_swing));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                    add(new ActionModel("roomtemp", "室温范围0-99", "", 0.0, 99.0));
                }
            });
            // Infrared air conditioning reuses the numeric-keyed infrared maps, so switching on
            // means passing "1" as the option key.
            put("infrared_ac", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.infrared1));
                    add(new ActionModel("mode", EquipmentConstant.infrared2));
                    add(new ActionModel("wind", EquipmentConstant.infrared3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            put("infrared_tv", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared4));
                }
            });
            put("infrared_stb", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared5));
                }
            });
            put("infrared_netbox", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared6));
                }
            });
            put("infrared_iptv", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared5));
                }
            });
            put("infrared_fan", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared7));
                }
            });
            put("infrared_projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared8));
                }
            });
            // Both cloud projector types reuse infrared8, sharing the map instance with
            // infrared_projector.
            put("cloud_ir_projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared8));
                }
            });
            put("cloud_proto_projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared8));
                }
            });
            // Both cloud stereo types reuse infrared9, as does infrared_stereo.
            put("cloud_proto_stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared9));
                }
            });
            put("cloud_ir_stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared9));
                }
            });
            put("infrared_stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared9));
                }
            });
            put("infrared_clean_robot", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared10));
                }
            });
            put("infrared_air_cleaner", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared11));
                }
            });

            // Background music with a 0.0 to 10.0 volume range. bgm_runyo below has an identical
            // list, built as separate instances.
            put("bgm_customize", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", "声音范围0-10", "", 0.0, 10.0));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video1));
                    add(new ActionModel("source", EquipmentConstant.audio_video2));

                }
            });
            // The volume range here is 0.0 to 31.0, wider than the other bgm types. Its mode entry
            // holds navigation keys, not play modes.
            put("bgm_audioback", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", "声音范围0-31", "", 0.0, 31.0));
                    add(new ActionModel("cmd", EquipmentConstant.audio_cmd_audioback));
                    add(new ActionModel("source", EquipmentConstant.audio_source_audioback));
                    add(new ActionModel("mode", EquipmentConstant.audio_audiobak_mode));

                }
            });
            // No single volume entry. Instead there are two regional volume ranges of 0.0 to
            // 100.0, whose labels appear in actionEnum.
            put("bgm_shengbike", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("cmd", EquipmentConstant.audio_cmd_sbk));
                    add(new ActionModel("mode", EquipmentConstant.audio_sbk_mode));
                    add(new ActionModel("regional_volume_1", "声音范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("regional_volume_2", "声音范围0-100", "", 0.0, 100.0));

                }
            });
            put("bgm_runyo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", "声音范围0-10", "", 0.0, 10.0));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video1));
                    add(new ActionModel("source", EquipmentConstant.audio_video2));

                }
            });
            // The projector type, distinct from infrared_projector, exposes only a switch and an
            // HDMI input choice.
            put("projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("input", EquipmentConstant.audio_video3));
                }
            });
            // player and the two cloud player types get identical three-entry lists. Volume here
            // is step commands from audio_video4.
            put("player", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video5));
                }
            });
            put("cloud_proto_player", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video5));
                }
            });
            put("cloud_ir_player", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video5));
                }
            });
            put("stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video6));
                }
            });
            // lock has only a switch. needFeedBack exempts lock from the class_other rule, so its
            // onoff command returns true.
            put("lock", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                }
            });
            // A single numeric value with bounds 0.0 to 10000.0. The type is also listed in
            // blackEquipments and class_other.
            put("virtual_object_uint32", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("value", "目标值范围0-10000", "", 0.0, 10000.0));
                }
            });
            // Twenty entries, each bound to one customiz option map. customEnum carries labels for
            // most of these keys, but not for custom_1 to custom_5.
            put("customiz", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("menu", EquipmentConstant.customiz1));
                    add(new ActionModel("direction", EquipmentConstant.customiz2));
                    add(new ActionModel("channel", EquipmentConstant.customiz3));
                    add(new ActionModel("volume", EquipmentConstant.customiz4));
                    add(new ActionModel("mute", EquipmentConstant.customiz5));
                    add(new ActionModel("play", EquipmentConstant.customiz6));
                    add(new ActionModel("source", EquipmentConstant.customiz7));
                    add(new ActionModel("cycle", EquipmentConstant.customiz8));
                    add(new ActionModel("number", EquipmentConstant.customiz9));
                    add(new ActionModel("ctrl", EquipmentConstant.customiz10));
                    add(new ActionModel("subtitle", EquipmentConstant.customiz11));
                    add(new ActionModel("audiotrack", EquipmentConstant.customiz12));
                    add(new ActionModel("three_demensional", EquipmentConstant.customiz13));
                    add(new ActionModel("two_demensional", EquipmentConstant.customiz14));
                    add(new ActionModel("custom_1", EquipmentConstant.customiz15));
                    add(new ActionModel("custom_2", EquipmentConstant.customiz16));
                    add(new ActionModel("custom_3", EquipmentConstant.customiz17));
                    add(new ActionModel("custom_4", EquipmentConstant.customiz18));
                    add(new ActionModel("custom_5", EquipmentConstant.customiz19));
                }
            });
        }
    };


    /**
     * The same type keys as actions, but with the scene variants of each list. Switch types use
     * onoff with toggle_onoff instead of cmd. Curtains take a position range instead of commands.
     * Pick the right table when calling the search helpers, since the same type can expose
     * different keys.
     */
    public final static Map<String, List<ActionModel>> sceneActions = new LinkedHashMap<String, List<ActionModel>>() {
        {
            // Because relay here has onoff and no cmd, searchValue(sceneActions, "relay", "cmd",
            // "open") matches nothing and returns "open" unchanged.
            put("relay", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                }
            });

            put("do", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                }
            });
            put("key_led", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                }
            });
            put("backlight", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                }
            });
            put("dim", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                }
            });
            put("dim_advance", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("transitiontime", "调光周期范围0.1-25", "", 0.1, 25.0));
                }
            });
            put("rgb", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("mode", EquipmentConstant.rgb1));
                }
            });
            put("colortemp", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("transitiontime", "调光周期范围0.1-25", "", 0.1, 25.0));
                    add(new ActionModel("colortemp", "冷暖光范围0-100", "", 0.0, 100.0));
                }
            });
            put("dim_dali", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("level", "目标值范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("colortemp", "冷暖光范围0-100", "", 0.0, 100.0));
                }
            });
            // wireless_curtain_ctrl is the only curtain that keeps a cmd action here, limited to
            // toggle_onoff's open and close. loopctrl is not offered.
            put("wireless_curtain_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.toggle_onoff));
                }
            });
            // The other curtains get a level range of 0.0 to 100.0 instead of commands.
            // curtain_pusher is limited to 60.0, and curtain_menghuan adds an angle of 0.0 to
            // 180.0.
            put("curtain_kaihe", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "开合度范围0-100", "", 0.0, 100.0));
                }
            });
            put("curtain_chuizhi", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "开合度范围0-100", "", 0.0, 100.0));
                }
            });
            put("curtain_juanlian", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "开合度范围0-100", "", 0.0, 100.0));
                }
            });
            put("curtain_baiye", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "开合度范围0-100", "", 0.0, 100.0));
                }
            });
            put("curtain_pusher", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "开合度范围0-60", "", 0.0, 60.0));
                }
            });
            put("curtain_menghuan", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("level", "开合度范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("angle", "角度范围0-180", "", 0.0, 180.0));
                }
            });
            put("hvac_ac_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac2));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });

            put("hvac_ac_ctrl_zh", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac_ac_zh));
                    add(new ActionModel("wind", EquipmentConstant.hvac_with_mid_hilow));
                    add(new ActionModel("swing", EquipmentConstant.hvac_zhdn_wind_swing));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });

            // Unlike actions, the mode options here are hvac2, so dehum is not offered for
            // hvac_ac_ctrl2 in this table.
            put("hvac_ac_ctrl2", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac2));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            put("hvac_ac_ctrl_iracc", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac4));
                    add(new ActionModel("wind", EquipmentConstant.hvac6));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            put("hvac_ac_ctrl_gdy", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac4));
                    add(new ActionModel("wind", EquipmentConstant.hvac6));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            put("hvac_dn_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("temp", "温度范围5-35", "", 5.0, 35.0));
                }
            });
            put("hvac_xf_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("loop", EquipmentConstant.hvac5));
                    add(new ActionModel("humidify", EquipmentConstant.toggle_onoff));
                }
            });
            put("hvac_xf_ctrl_zh", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("wind", EquipmentConstant.hvac_with_mid_hilow));
                    add(new ActionModel("mode", EquipmentConstant.mode_zhxf));
                    add(new ActionModel("humidify", EquipmentConstant.toggle_onoff));
                }
            });
            put("acactuator", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac2));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                    add(new ActionModel("intemp", "室温范围16-30", "", 16.0, 30.0));
                }
            });
            // The temp range passed here is 5.0 to 35.0, the same bounds as in actions.
            put("hvac_ac_dn_ctrl", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac7));
                    add(new ActionModel("wind", EquipmentConstant.hvac3));
                    add(new ActionModel("temp", "温度范围5-30", "", 5.0, 35.0));
                    add(new ActionModel("roomtemp", "室温范围0-99", "", 0.0, 99.0));
                }
            });
            put("hvac_ac_dn_ctrl_zh", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("mode", EquipmentConstant.hvac_dn_zh));
                    add(new ActionModel("wind", EquipmentConstant.hvac_with_mid_hilow));
                    add(new ActionModel("swing", EquipmentConstant.hvac_zhdn_wind_swing));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                    add(new ActionModel("roomtemp", "室温范围0-99", "", 0.0, 99.0));
                }
            });
            put("infrared_ac", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.infrared1));
                    add(new ActionModel("mode", EquipmentConstant.infrared2));
                    add(new ActionModel("wind", EquipmentConstant.infrared3));
                    add(new ActionModel("temp", "温度范围16-30", "", 16.0, 30.0));
                }
            });
            put("infrared_tv", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared4));
                }
            });
            put("infrared_stb", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared5));
                }
            });
            put("infrared_netbox", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared6));
                }
            });
            put("infrared_iptv", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared5));
                }
            });
            put("infrared_fan", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared7));
                }
            });
            put("infrared_projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared8));
                }
            });
            put("cloud_ir_projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared8));
                }
            });
            put("cloud_proto_projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared8));
                }
            });
            put("cloud_proto_stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared9));
                }
            });
            put("cloud_ir_stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared9));
                }
            });
            put("infrared_stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared9));
                }
            });
            put("infrared_clean_robot", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared10));
                }
            });
            put("infrared_air_cleaner", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("cmd", EquipmentConstant.infrared11));
                }
            });

            // The bgm types are listed in a different order than in actions. That only matters to
            // code that iterates the map, since each list is found by its key.
            put("bgm_audioback", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", "声音范围0-31", "", 0.0, 31.0));
                    add(new ActionModel("cmd", EquipmentConstant.audio_cmd_audioback));
                    add(new ActionModel("source", EquipmentConstant.audio_source_audioback));
                    add(new ActionModel("mode", EquipmentConstant.audio_audiobak_mode));

                }
            });
            put("bgm_shengbike", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("cmd", EquipmentConstant.audio_cmd_sbk));
                    add(new ActionModel("mode", EquipmentConstant.audio_sbk_mode));
                    add(new ActionModel("regional_volume_1", "声音范围0-100", "", 0.0, 100.0));
                    add(new ActionModel("regional_volume_2", "声音范围0-100", "", 0.0, 100.0));

                }
            });
            put("bgm_customize", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", "声音范围0-10", "", 0.0, 10.0));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video1));
                    add(new ActionModel("source", EquipmentConstant.audio_video2));

                }
            });
            put("bgm_runyo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", "声音范围0-10", "", 0.0, 10.0));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video1));
                    add(new ActionModel("source", EquipmentConstant.audio_video2));

                }
            });
            put("projector", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("input", EquipmentConstant.audio_video3));
                }
            });
            put("player", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video5));
                }
            });
            put("cloud_proto_player", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video5));
                }
            });
            put("cloud_ir_player", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video5));
                }
            });
            put("stereo", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("volume", EquipmentConstant.audio_video4));
                    add(new ActionModel("cmd", EquipmentConstant.audio_video6));
                }
            });
            put("lock", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                }
            });
            put("virtual_object_uint32", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("value", "目标值范围0-10000", "", 0.0, 10000.0));
                }
            });
            // The same twenty customiz entries as in actions, again built from the shared customiz
            // option map instances.
            put("customiz", new ArrayList<ActionModel>() {
                {
                    add(new ActionModel("onoff", EquipmentConstant.toggle_onoff));
                    add(new ActionModel("menu", EquipmentConstant.customiz1));
                    add(new ActionModel("direction", EquipmentConstant.customiz2));
                    add(new ActionModel("channel", EquipmentConstant.customiz3));
                    add(new ActionModel("volume", EquipmentConstant.customiz4));
                    add(new ActionModel("mute", EquipmentConstant.customiz5));
                    add(new ActionModel("play", EquipmentConstant.customiz6));
                    add(new ActionModel("source", EquipmentConstant.customiz7));
                    add(new ActionModel("cycle", EquipmentConstant.customiz8));
                    add(new ActionModel("number", EquipmentConstant.customiz9));
                    add(new ActionModel("ctrl", EquipmentConstant.customiz10));
                    add(new ActionModel("subtitle", EquipmentConstant.customiz11));
                    add(new ActionModel("audiotrack", EquipmentConstant.customiz12));
                    add(new ActionModel("three_demensional", EquipmentConstant.customiz13));
                    add(new ActionModel("two_demensional", EquipmentConstant.customiz14));
                    add(new ActionModel("custom_1", EquipmentConstant.customiz15));
                    add(new ActionModel("custom_2", EquipmentConstant.customiz16));
                    add(new ActionModel("custom_3", EquipmentConstant.customiz17));
                    add(new ActionModel("custom_4", EquipmentConstant.customiz18));
                    add(new ActionModel("custom_5", EquipmentConstant.customiz19));
                }
            });
        }
    };


    /**
     * Maps an action key to a display label. Labels are not unique: level and angle share one, and
     * so do loop and loopctrl. A reverse search by label would return the first of these keys.
     * Keys not listed, such as roomtemp or menu, return null from get.
     */
    public final static Map<String, String> actionEnum = new LinkedHashMap<String, String>() {
        {
            put("level", "目标值");
            put("angle", "目标值");
            put("regional_volume_1", "分区1音量");
            put("regional_volume_2", "分区2音量");
            put("transitiontime", "调光周期");
            put("mode", "模式");
            put("colortemp", "冷暖光");
            put("loopctrl", "循环");
            put("cmd", "命令");
            put("onoff", "动作");
            put("wind", "风速");
            put("temp", "温度");
            put("intemp", "室温");
            put("volume", "音量");
            put("source", "来源");
            put("input", "输入");
            put("delaytime", "延迟关");
            put("loop", "循环");
            put("humidify", "除湿");
            put("swing", "风向");
        }
    };

    /**
     * Labels for the customiz action keys. searchCustom_KeyByChn reverses this map. All fifteen
     * labels differ, so each reverse lookup lands on one key.
     */
    public final static Map<String, String> customEnum = new LinkedHashMap<String, String>() {
        {
            put("volume", "音量");
            put("source", "音源");
            put("menu", "菜单");
            put("direction", "方向");
            put("channel", "频道");
            put("mute", "静音");
            put("play", "播放");
            put("cycle", "播放模式");
            put("number", "数字");
            put("ctrl", "快进快退");
            put("subtitle", "字幕");
            put("audiotrack", "音轨");
            put("three_demensional", "3D");
            put("two_demensional", "2D");
            put("onoff", "开关");
        }
    };


    /**
     * Three guard mode keys with labels, alongside the set-guard-mode entry in RULE_TYPE.
     */
    public final static Map<String, String> guardMode = new LinkedHashMap<String, String>() {
        {
            put("guard_disable", "撤防");
            put("guard_enable", "布防");
            put("guard_outer", "边界布防");
        }
    };

    /**
     * Category choices as StringModel pairs. The second strings equal the names of class_* list
     * fields in this class, but nothing here resolves a string to its field.
     */
    public static List<StringModel> equipTypes = new ArrayList<StringModel>() {
        {
            add(new StringModel("开关类", "class_onoff"));
            add(new StringModel("调光类", "class_dim"));
            add(new StringModel("窗帘类", "class_curtain"));
            add(new StringModel("暖通类", "class_hvac"));
            add(new StringModel("红外类", "class_infrared"));
            add(new StringModel("影音类", "class_audio_video"));
        }
    };

    /**
     * Lists the four switch types, the ones whose onoff or cmd option sets differ between actions
     * and sceneActions.
     */
    public static List<String> class_onoff = new ArrayList<String>() {
        {
            add("relay");
            add("do");
            add("key_led");
            add("backlight");
        }
    };

    /**
     * Combines the three dali types, the dimmable types and the switch types.
     * class_lights_without_dali below is the same list minus its first three entries.
     */
    public static List<String> class_lights = new ArrayList<String>() {
        {
            add("dali_ch");
            add("dali_group");
            add("dali_scene");
            add("dim");
            add("dim_advance");
            add("rgb");
            add("colortemp");
            add("dim_dali");
            add("relay");
            add("key_led");
            add("backlight");
        }
    };

    public static List<String> class_lights_without_dali = new ArrayList<String>() {
        {

            add("dim");
            add("dim_advance");
            add("rgb");
            add("colortemp");
            add("dim_dali");
            add("relay");
            add("key_led");
            add("backlight");
        }
    };

    /**
     * Also read by needFeedBack, which returns false for the onoff command of these types. Of
     * them, only dim_dali has an onoff action in the tables.
     */
    public static List<String> class_dim = new ArrayList<String>() {
        {

            add("dim");
            add("dim_advance");
            add("rgb");
            add("colortemp");
            add("dim_dali");
        }
    };

    /**
     * The seven curtain types. needFeedBack applies the same onoff rule to them as to class_dim.
     */
    public static List<String> class_curtain = new ArrayList<String>() {
        {
            add("wireless_curtain_ctrl");
            add("curtain_kaihe");
            add("curtain_chuizhi");
            add("curtain_juanlian");
            add("curtain_baiye");
            add("curtain_pusher");
            add("curtain_menghuan");
        }
    };

    /**
     * Includes hvac_dn_ctrl_gdy, which has no entry in actions, sceneActions or equipImages.
     */
    public static List<String> class_hvac = new ArrayList<String>() {
        {
            add("hvac_ac_ctrl");
            add("hvac_ac_ctrl_zh");
            add("hvac_ac_ctrl2");
            add("hvac_ac_ctrl_iracc");
            add("hvac_dn_ctrl");
            add("hvac_xf_ctrl");
            add("acactuator");
            add("hvac_ac_dn_ctrl");
            add("hvac_ac_ctrl_gdy");
            add("hvac_dn_ctrl_gdy");
            add("hvac_ac_dn_ctrl_zh");
            add("hvac_xf_ctrl_zh");
        }
    };

    /**
     * Five air-conditioner types, a subset of class_hvac_ac.
     */
    public static List<String> class_hvac_with_subtype = new ArrayList<String>() {
        {
            add("hvac_ac_ctrl");
            add("hvac_ac_ctrl2");
            add("hvac_ac_ctrl_iracc");
            add("hvac_ac_ctrl_gdy");
            add("hvac_ac_dn_ctrl");
        }
    };

    /**
     * A HashMap, so iteration order is not the insertion order. Heating and cooling types weigh 2,
     * lights and switches weigh 1. get returns null for any type not listed, such as
     * hvac_xf_ctrl_zh, so unboxing that result into an int would throw.
     */
    public static Map<String, Integer> equipment_weight = new HashMap<String, Integer>() {
        {
            put("hvac_ac_ctrl", 2);
            put("hvac_ac_ctrl_zh", 2);
            put("hvac_ac_ctrl2", 2);
            put("hvac_ac_ctrl_iracc", 2);
            put("hvac_dn_ctrl", 2);
            put("hvac_xf_ctrl", 2);
            put("acactuator", 2);
            put("hvac_ac_dn_ctrl", 2);
            put("hvac_ac_ctrl_gdy", 2);
            put("hvac_dn_ctrl_gdy", 2);

            put("dali_ch", 1);
            put("dali_group", 1);
            put("dali_scene", 1);
            put("dim", 1);
            put("dim_advance", 1);
            put("rgb", 1);
            put("colortemp", 1);
            put("dim_dali", 1);
            put("relay", 1);
            put("key_led", 1);
            put("backlight", 1);
        }
    };

    /**
     * class_hvac without the floor heating, fresh air and actuator types.
     */
    public static List<String> class_hvac_ac = new ArrayList<String>() {
        {
            add("hvac_ac_ctrl");
            add("hvac_ac_ctrl_zh");
            add("hvac_ac_ctrl2");
            add("hvac_ac_ctrl_iracc");
            add("hvac_ac_dn_ctrl");
            add("hvac_ac_ctrl_gdy");
        }
    };

    /**
     * Input types. needFeedBack returns false for every one of them, whatever the command.
     * sensor_env appears only here among the shown tables.
     */
    public static List<String> class_input = new ArrayList<String>() {
        {
            add("di");
            add("key");
            add("key_advance");
            add("voice");
            add("sensor_env");
        }
    };


    /**
     * Only the infrared_* types. The cloud_ir and cloud_proto types are in class_audio_video, so
     * needFeedBack does not exclude them by type. needFeedBack("cloud_ir_projector", "cmd") is
     * still false, because cmd is in noFeedBackEnum.
     */
    public static List<String> class_infrared = new ArrayList<String>() {
        {
            add("infrared_ac");
            add("infrared_tv");
            add("infrared_stb");
            add("infrared_netbox");
            add("infrared_iptv");
            add("infrared_fan");
            add("infrared_projector");
            add("infrared_stereo");
            add("infrared_clean_robot");
            add("infrared_air_cleaner");
        }
    };

    /**
     * Besides audio and video types, this list holds both smart circuit breaker types and the two
     * cloud tv types.
     */
    public static List<String> class_audio_video = new ArrayList<String>() {
        {
            add("bgm_customize");
            add("bgm_audioback");
            add("bgm_runyo");
            add("bgm_shengbike");
            add("projector");
            add("cloud_proto_projector");
            add("cloud_ir_projector");
            add("player");
            add("cloud_proto_player");
            add("cloud_ir_player");
            add("stereo");
            add("cloud_proto_stereo");
            add("cloud_ir_stereo");
            add("smart_circuit_breaker_ty630_1");
            add("smart_circuit_breaker_ty630_3");
            add("cloud_proto_tv");
            add("cloud_ir_tv");
        }
    };

    /**
     * needFeedBack returns false for virtual_object_uint32, customiz and customiz_ir, whatever the
     * command. lock is excluded from that rule.
     */
    public static List<String> class_other = new ArrayList<String>() {
        {
            add("virtual_object_uint32");
            add("customiz");
            add("customiz_ir");
            add("lock");
        }
    };

    /**
     * The three dali types, the same entries that head class_lights.
     */
    public static List<String> class_dali = new ArrayList<String>() {
        {
            add("dali_ch");
            add("dali_group");
            add("dali_scene");
        }
    };

    /**
     * Command keys checked by needFeedBack with List.contains, which is case-sensitive. "CMD"
     * therefore does not match even though other checks in that method ignore case.
     */
    public static List<String> noFeedBackEnum = new ArrayList<String>() {
        {
            add("cmd");
            add("source");
            add("test");
            add("filtercleanflag");
            add("errcode");
            add("transitiontime");
        }
    };

    /***
     * 搜索设备值
     * **/
    public static Object searchValue(Map<String, List<ActionModel>> map, String equipType, String key, String defaultValue) {
        // Walks the type's list and stops at the first entry whose key equals key, ignoring case.
        // If that entry has a non-empty option map, the result is "" when isEmpty(defaultValue)
        // holds, or else the label for defaultValue. That label is null when defaultValue is not a
        // key. If the entry has no options, the entry itself is returned. With no match,
        // defaultValue comes back unchanged. An equipType missing from map throws
        // NullPointerException.
        for (ActionModel model : map.get(equipType)) {
            if (model.getKey().equalsIgnoreCase(key) && model.getInfraredValues() != null && model.getInfraredValues().size() > 0) {
                // Here defaultValue serves as the option key. searchValue(actions, "relay", "cmd",
                // "close") returns the label stored under close in onoff1, while passing "null"
                // returns "".
                return isEmpty(defaultValue) ? "" : model.getInfraredValues().get(defaultValue);
            } else if (model.getKey().equalsIgnoreCase(key)) {
                return model;
            }
        }

        return defaultValue;
    }

    /**
     * True for null, the empty string, or any value whose toString is "null" in any case. So the
     * text "NULL" counts as empty too.
     */
    protected static boolean isEmpty(Object value) {
        return (value == null || "".equalsIgnoreCase(value.toString()) || "null".equalsIgnoreCase(value.toString()));
    }

    /**
     * Collects the labels of every option map whose entry key matches, ignoring case. The result
     * is empty when nothing matches or the matches have no options. For example, (actions,
     * "hvac_ac_ctrl", "wind") gives the four hvac3 labels. A missing equipType throws
     * NullPointerException.
     */
    public static List<String> searchValueList(Map<String, List<ActionModel>> map, String equipType, String key) {
        List<String> list = new ArrayList<>();
        for (ActionModel model : map.get(equipType)) {
            if (model.getKey().equalsIgnoreCase(key) && model.getInfraredValues() != null && model.getInfraredValues().size() > 0) {
                list.addAll(model.getInfraredValues().values());
            }
        }
        return list;
    }

    /**
     * The reverse of searchValue. It returns the first option key whose label equals chn ignoring
     * case, searching only entries whose key matches. Otherwise it returns "". With sceneActions,
     * "hvac_ac_ctrl", "onoff" and the label for open, the result is open. A null chn throws once a
     * matching entry with options is reached.
     */
    public static String searchValueByChn(Map<String, List<ActionModel>> map, String equipType, String key, String chn) {
        for (ActionModel model : map.get(equipType)) {
            if (model.getKey().equalsIgnoreCase(key) && model.getInfraredValues() != null && model.getInfraredValues().size() > 0) {
                for (Map.Entry<String, String> entry : model.getInfraredValues().entrySet()) {
                    if (chn.equalsIgnoreCase(entry.getValue())) {
                        return entry.getKey();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Reverse lookup over customEnum. "3D" returns three_demensional; a label not present returns
     * "". A null chn throws on the first comparison.
     */
    public static String searchCustom_KeyByChn(String chn) {
        for (Map.Entry<String, String> entry : EquipmentConstant.customEnum.entrySet()) {
            if (chn.equalsIgnoreCase(entry.getValue())) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * Returns the name value of the first map whose type entry equals type, ignoring case, or ""
     * if none does. Every map must contain a type entry, or the comparison throws
     * NullPointerException.
     */
    public static String checkValue(List<Map<String, String>> values, String type) {
        for (Map<String, String> value : values) {
            if (value.get("type").equalsIgnoreCase(type)) {
                return value.get("name");
            }
        }
        return "";
    }

    /**
     * Five music list type keys, in insertion order.
     */
    public static List<String> musicListType = new ArrayList<String>() {
        {
            add("song_list");
            add("radio_list");
            add("recommend_album");
            add("new_song");
            add("album_song");
        }
    };

    /**
     * Applies five rules in order, returning false at the first that fits and true otherwise.
     * needFeedBack("lock", "onoff") passes all five and returns true. needFeedBack("dim", "onoff")
     * fails the last rule, and needFeedBack("customiz", "volume") fails the first.
     */
    public static boolean needFeedBack(String equipType, String cmd) {
        // Input and infrared types, and every class_other type except lock, are rejected whatever
        // the command. The lock comparison ignores case, but the list lookups do not.
        if (class_input.contains(equipType) || class_infrared.contains(equipType) || (class_other.contains(equipType) && !"lock".equalsIgnoreCase(equipType))) {
            return false;
        }
        if (noFeedBackEnum.contains(cmd)) {
            return false;
        }
        // roomtemp returns false for every type except acactuator. needFeedBack("hvac_ac_dn_ctrl",
        // "roomtemp") is false, while needFeedBack("acactuator", "roomtemp") reaches the later
        // checks and returns true.
        if ("roomtemp".equalsIgnoreCase(cmd) && !"acactuator".equalsIgnoreCase(equipType)) {
            return false;
        }
        // Only player and stereo are rejected for volume. cloud_proto_player with volume still
        // returns true.
        if ("volume".equalsIgnoreCase(cmd)) {
            if ("player".equalsIgnoreCase(equipType) || "stereo".equalsIgnoreCase(equipType)) {
                return false;
            }
        }
        // Switch commands on curtain and dimmable types return false. Other commands on those
        // types, such as level, fall through to true.
        if ((class_curtain.contains(equipType) || class_dim.contains(equipType)) && "onoff".equalsIgnoreCase(cmd)) {
            return false;
        }
        return true;
    }

    /**
     * The same two circuit breaker types that appear in equipImages and class_audio_video, kept as
     * a separate list.
     */
    public static List<String> smart_circuit_breaker = new ArrayList<String>() {
        {
            add("smart_circuit_breaker_ty630_1");
            add("smart_circuit_breaker_ty630_3");
        }
    };
}
