package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.cmds.AppCMD;
import net.drarerio.app.models.AppConfigModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class AppConfigViewModel extends ViewModelBase<AppConfigModel> {

    public void getConfig(Act1<Boolean> act) {
        AppCMD.getAppConfig((integer, model) -> {
            if (integer == 0) {
                setData(model.getData());
                act.run(true);
            } else {
                if (!TextUtils.isEmpty(model.getMsg())) {
                    HintUtil.showHint(model.getMsg());
                }
                act.run(false);
            }
        });
    }
}
