package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.cmds.HostCMD;
import net.drarerio.app.models.AlarmMessageModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

/**
 * A host's alarm messages.
 */
public class AlarmListViewModel extends ListViewModelBase<AlarmMessageModel> {

    public void getAlarm_list(String sn, Act1<Boolean> act) {
        HostCMD.alarm_list(sn, (code, model) -> {
            if (code == 0) {
                data = model.getData();
            } else if (!TextUtils.isEmpty(model.getMsg())) {
                HintUtil.showHint(model.getMsg());
            }
            act.run(code == 0);
        });
    }

    public void delete_list(String sn, Act1<Boolean> act) {
        HostCMD.delete_alarm_list(sn, (code, model) -> {
            if (code != 0 && !TextUtils.isEmpty(model.getMsg())) {
                HintUtil.showHint(model.getMsg());
            }
            act.run(code == 0);
        });
    }
}
