/*
 * Wraps the account, profile, message and push endpoints of the app server as static HTTP helpers.
 * Each helper collects its parameters in a fresh HashMap and calls CMDUtil.Get or CMDUtil.Post
 * with a relative path. In the response lambda it parses the returned JSON string with GsonUtil
 * into a view model, then passes that model's code, together with the model, to the caller's Act2.
 * The helpers keep no state between calls.
 */
package net.drarerio.app.dso.cmds;

import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.drarerio.app.App;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.LoginViewModel;
import net.drarerio.app.viewModels.UserMsgViewModel;
import net.drarerio.app.viewModels.UserViewModel;
import net.drarerio.app.viewModels.ViewModelBase;

public class UserCMD {

    /**
     * 获取验证码
     *
     * @param tel
     * @param act
     */
    public static void getYZM(String tel, Act2<Integer, LoginViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // Only the phone number is sent; the verification code comes back through the server's own
        // channel, so the callback just reports the code the request returned.
        CMDUtil.Get("app/sendCode", map, resp -> {
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }


    /**
     * 免密登录
     *
     * @param tel
     * @param captcha
     * @param act
     */
    public static void captchaLogin(String tel, String captcha, Act2<Integer, LoginViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("captcha", captcha);
        // Captcha login, bindPhone and regist all send the same "tel" and "captcha" keys and
        // differ only in endpoint and extra fields.
        CMDUtil.Post("app/captchaLogin", map, resp -> {
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 绑定手机号
     *
     * @param tel
     * @param captcha
     * @param act
     */
    public static void bindPhone(String tel, String captcha, Act2<Integer, LoginViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("captcha", captcha);
        CMDUtil.Post("app/check", map, resp -> {
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * PWD登录
     *
     * @param tel
     * @param pwd
     * @param act
     */
    public static void pwdLogin(String tel, String pwd, Act2<Integer, LoginViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // The password goes under the key "password", the same key that regist and changePwd use.
        map.put("password", pwd);
        CMDUtil.Post("app/passwordLogin", map, resp -> {
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 微信登录
     *
     * @param code
     * @param act
     */
    public static void wechatLogin(String code, Act2<Integer, LoginViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        // The code here is the WeChat authorization code the caller received, not a result code;
        // the server exchanges it.
        map.put("code", code);
        CMDUtil.Post("app/wechatAuth", map, resp -> {
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * Re-logs in with a stored phone number and numeric user id instead of a secret; the userId
     * goes in as an Integer value in the map.
     */
    public static void autoLogin(String tel, int userId, Act2<Integer, LoginViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("userId", userId);
        CMDUtil.Post("app/autoLogin", map, resp -> {
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 注册
     *
     * @param tel
     * @param captcha
     * @param pwd
     * @param act
     */
    public static void regist(String tel, String captcha, String pwd, Act2<Integer, LoginViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("captcha", captcha);
        map.put("password", pwd);
        CMDUtil.Post("app/regist", map, resp -> {
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }


    /**
     * 注销账号
     *
     * @param act
     */
    public static void unregist(Act2<Integer, ViewModelBase<String>> act) {
        // Posts an empty map, so the server decides from the session which account to log off.
        CMDUtil.Post("app/user/logoff", new HashMap<>(), resp -> {
            // Parsing to the raw ViewModelBase class means Gson does not know the type argument,
            // so the String in ViewModelBase<String> is not checked at parse time.
            ViewModelBase<String> d = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 修改密码
     *
     * @param tel
     * @param captcha
     * @param newPwd
     * @param act
     */
    public static void changePwd(String tel, String captcha, String newPwd, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("captcha", captcha);
        map.put("password", newPwd);
        CMDUtil.Post("app/user/resetPwd", map, resp -> {
            // The caller's act takes a raw ViewModelBase, so the ViewModelBase<String> here is
            // only a local view of the same parsed object.
            ViewModelBase<String> d = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(d.getCode(), d);
        });
    }


    /**
     * 上传client信息
     *
     * @param act
     */
    public static void uploadClient(Act2<Integer, LoginViewModel> act) {

        Map<String, Object> map = new HashMap<>();
        map.put("terminalType", 1);//1安卓
        map.put("hardware", AppUtil.getSystemModel());
        // Sends the numeric Android API level, not a release name; for example, Android 13 reports
        // 33.
        map.put("software", Build.VERSION.SDK_INT);
        map.put("language", Locale.getDefault().getLanguage());
        map.put("appVersion", AppUtil.getVersion());
        // The JPush registration ID identifies this install for push delivery; the server stores
        // it as the deviceId.
        map.put("deviceId", JPushInterface.getRegistrationID(App.getContext()));
        map.put("platform", 1);//平台
        CMDUtil.Post("app/userClient/uploadClient", map, resp -> {
            // The raw response is logged at error level on every call, whatever the result.
            LogUtil.e("uploadClient", resp);
            LoginViewModel d = GsonUtil.GsonToBean(resp, LoginViewModel.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 获取用户信息
     *
     * @param act
     */
    public static void getUserInfo(Act2<Integer, UserViewModel> act) {
        // Profile fetch needs no parameters; it is parsed into a UserViewModel rather than a
        // LoginViewModel.
        CMDUtil.Get("app/user/getInfo", new HashMap<>(), resp -> {
            UserViewModel viewModel = GsonUtil.GsonToBean(resp, UserViewModel.class);
            act.run(viewModel.getCode(), viewModel);
        });
    }

    /**
     * @param nickname 用户昵称
     * @param sex      性别
     * @param birth
     */
    public static void updateUserInfo(String nickname, int sex, String birth, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        // Sex is sent as an int and birth is sent as the string given, under the key "birthday";
        // neither is validated here.
        map.put("sex", sex);
        map.put("birthday", birth);
        CMDUtil.Post("app/user/update", map, resp -> {
            ViewModelBase viewModelBase = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(viewModelBase.getCode(), viewModelBase);
        });
    }

    /**
     * 获取消息列表
     *
     * @param pageNum
     * @param pageSize
     * @param act
     */
    public static void getUserMsg(int pageNum, int pageSize, Act2<Integer, UserMsgViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        // Paging is passed straight to the server as query parameters, so the caller chooses
        // whether counting starts at 0 or 1.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        CMDUtil.Get("app/message/list", map, resp -> {
            UserMsgViewModel d = GsonUtil.GsonToBean(resp, UserMsgViewModel.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 清空所有消息
     *
     * @param act
     */
    public static void clearMsg(Act2<Integer, ViewModelBase> act) {
        // Clears all messages with an empty POST body; the result model carries only the code and
        // base fields.
        CMDUtil.Post("app/message/clear", new HashMap<>(), resp -> {
            ViewModelBase viewModelBase = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(viewModelBase.getCode(), viewModelBase);
        });
    }

    /**
     * 推送信息配置
     *
     * @param push
     * @param act
     */
    public static void setPush(int push, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> map = new HashMap<>();
        // The push flag is sent as the int given; its meaning is set by the server.
        map.put("push", push);
        CMDUtil.Post("app/user/setPush", map, resp -> {
            ViewModelBase viewModelBase = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(viewModelBase.getCode(), viewModelBase);
        });
    }
}
