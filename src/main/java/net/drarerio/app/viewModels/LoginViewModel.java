/*
 * Wraps UserCMD's account requests (verification code, code, password and WeChat login,
 * registration, password change, phone binding) and turns each reply into a simple callback for
 * the caller. A reply code of 0 means success. On success, most login-style methods copy the
 * token, mobile and user info into the shared Session and save it, then call uploadClient, and
 * only then pass the user to the caller. On failure the caller gets false or null, and the server
 * message is shown as a hint. This happens only when that message is non-empty; otherwise the
 * caller's callback is never run.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.UserCMD;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class LoginViewModel extends ViewModelBase<UserInfoModel> {
    /**
     * Asks the server to send a verification code to the mobile. The caller receives true when the
     * reply code is 0.
     */
    public void getYZM(String mobile, Act1<Boolean> callBack){
        UserCMD.getYZM(mobile, (code, model) -> {
            if(code == 0){
                callBack.run(true);
            }else{
                // When the failure message is empty, neither the callback nor the hint runs, so
                // callers cannot rely on always hearing back. The same rule applies in every
                // method of this class.
                if(!TextUtils.isEmpty(model.getMsg())){
                    callBack.run(false);
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }

    public void loginByYZM(String mobile, String code, Act1<UserInfoModel> callBack) {
        UserCMD.captchaLogin(mobile, code, (code2, model) -> {
            if (code2 == 0) {
                UserInfoModel userInfoModel = model.getData();

                // Session is filled and saved before uploadClient and before the callback, so both
                // see the new token and user.
                Session.token = userInfoModel.getToken();
                Session.mobile = mobile;
                Session.setUserInfo(userInfoModel);
                Session.save();

                uploadClient();
                callBack.run(userInfoModel);
            } else {
                if(!TextUtils.isEmpty(model.getMsg())){
                    callBack.run(null);
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }

    /**
     * Follows the same success and failure path as loginByYZM, but checks a password instead of a
     * verification code.
     */
    public void loginByPwd(String mobile, String pwd, Act1<UserInfoModel> callBack) {
        UserCMD.pwdLogin(mobile, pwd, (code2, model) -> {
            if (code2 == 0) {
                UserInfoModel userInfoModel = model.getData();

                Session.token = userInfoModel.getToken();
                Session.mobile = mobile;
                Session.setUserInfo(userInfoModel);
                Session.save();

                uploadClient();
                callBack.run(userInfoModel);
            } else {
                if(!TextUtils.isEmpty(model.getMsg())){
                    callBack.run(null);
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }

    /**
     * Registration logs the user straight in: a successful reply is stored in Session exactly as a
     * login would be.
     */
    public void regist(String mobile, String captcha, String pwd, Act1<UserInfoModel> callBack){
        UserCMD.regist(mobile, captcha, pwd, (code2, model) -> {
            if (code2 == 0) {
                UserInfoModel userInfoModel = model.getData();

                Session.token = userInfoModel.getToken();
                Session.mobile = mobile;
                Session.setUserInfo(userInfoModel);
                Session.save();

                uploadClient();
                callBack.run(userInfoModel);
            } else {
                if(!TextUtils.isEmpty(model.getMsg())){
                    callBack.run(null);
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }

    /**
     * Reports only true or false. Session is not touched, even when the password change succeeds.
     */
    public void changePwd(String mobile, String code, String pwd, Act1<Boolean> callBack){
        UserCMD.changePwd(mobile, code, pwd, (code2, model) -> {
            if (code2 == 0) {
                callBack.run(true);
            } else {
                if(!TextUtils.isEmpty(model.getMsg())){
                    callBack.run(false);
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }

    /**
     * The reply code is read and discarded, so a failed upload is silent and does not affect the
     * login that called it.
     */
    public void uploadClient() {
        UserCMD.uploadClient((code, model) -> code.intValue());
    }

    /**
     * Unlike the other logins, this one neither sets Session.token nor calls Session.save.
     * Session.mobile changes only when the returned tel is non-empty.
     */
    public void loginByWechat(String code, Act1<UserInfoModel> callBack) {
        UserCMD.wechatLogin(code, (code2, model) -> {
            if (code2 == 0) {
                UserInfoModel userInfoModel = model.getData();

                if(!TextUtils.isEmpty(userInfoModel.getTel())){
                    Session.mobile = userInfoModel.getTel();
                }

                Session.setUserInfo(userInfoModel);

                uploadClient();
                callBack.run(userInfoModel);
            } else {
                if(!TextUtils.isEmpty(model.getMsg())){
                    callBack.run(null);
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }

    /**
     * Depends on Session already holding a user from an earlier login: the stored user gets the
     * new tel, its token is copied back to Session.token, and the result is saved.
     */
    public void bindPhoneByYZM(String mobile, String code, Act1<Boolean> callBack) {
        UserCMD.bindPhone(mobile, code, (code2, model) -> {
            if (code2 == 0) {

                Session.mobile = mobile;

                UserInfoModel userInfoModel = Session.getUserInfo();
                userInfoModel.setTel(mobile);
                Session.setUserInfo(userInfoModel);
                Session.token = userInfoModel.getToken();
                Session.save();
                callBack.run(true);
            } else {
                if(!TextUtils.isEmpty(model.getMsg())){
                    callBack.run(false);
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }
}
