/*
 * Fetches the app configuration through AppCMD and stores it as data only when the code is 0. done
 * reports either outcome to act.
 */
package net.drarerio.app.viewModels;

import net.drarerio.app.dso.cmds.AppCMD;
import net.drarerio.app.models.AppConfigModel;
import net.drarerio.app.utils.exts.Act1;

public class AppConfigViewModel extends ViewModelBase<AppConfigModel> {

    public void getConfig(Act1<Boolean> act) {
        AppCMD.getAppConfig((code, model) -> {
            if (code == 0) {
                setData(model.getData());
            }
            done(code, model.getMsg(), act);
        });
    }
}
