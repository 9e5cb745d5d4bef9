/*
 * Fetches the app configuration with a GET to app/getConfig and no parameters, parses the reply
 * into AppConfigViewModel and passes its code and the model to the callback.
 */
package net.drarerio.app.dso.cmds;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.AppConfigViewModel;

public class AppCMD {

    public static void getAppConfig(Act2<Integer, AppConfigViewModel> cb) {

        Map<String, String> p = new HashMap<>();

        CMDUtil.Get("app/getConfig", p, result -> {

            AppConfigViewModel model =  GsonUtil.GsonToBean(result, AppConfigViewModel.class);
            cb.run(model.getCode(), model);
        });
    }
}
