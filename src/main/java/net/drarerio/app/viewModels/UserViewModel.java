/*
 * Wraps three UserCMD requests: fetch the profile, update name, gender and birthday, and set push.
 * Each one reports success to its callback and shows the server message as a hint when it fails
 * with text. The fetched profile goes into Session rather than into this model's data.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.UserCMD;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class UserViewModel extends ViewModelBase<UserInfoModel> {

    public void getUserInfo(Act1<Boolean> callback) {
        UserCMD.getUserInfo((code, obj) -> {
            if (code == 0) {
                // Stored in Session, so other screens can read the profile.
                Session.setUserInfo(obj.getData());
                callback.run(true);
            } else if (!TextUtils.isEmpty(obj.getMsg())) {
                HintUtil.showHint(obj.getMsg());
                callback.run(false);
            }
        });
    }
    //name,gender,birthday
    public void updateUserInfo(String name, int gender, String birthday, Act1<Boolean> callback) {
        UserCMD.updateUserInfo(name, gender, birthday,(code, obj) -> {
            if (code == 0) {
                callback.run(true);
            } else if (!TextUtils.isEmpty(obj.getMsg())) {
                HintUtil.showHint(obj.getMsg());
                callback.run(false);
            }
        });
    }

    public void setPush(int enable,Act1<Boolean> callback){
        UserCMD.setPush(enable,(code,obj)->{
            if(code==0){
                callback.run(true);
            }else if(!isEmpty(obj.getMsg())){
                HintUtil.showHint(obj.getMsg());
                callback.run(false);
            }
        });
    }
}
