/*
 * Loads the alarm messages for sn into the inherited list and deletes them through HostCMD. Each
 * result is reported through ViewModelBase.done.
 */
package net.drarerio.app.viewModels;

import net.drarerio.app.dso.cmds.HostCMD;
import net.drarerio.app.models.AlarmMessageModel;
import net.drarerio.app.utils.exts.Act1;

/**
 * A host's alarm messages.
 */
public class AlarmListViewModel extends ListViewModelBase<AlarmMessageModel> {

    public void getAlarm_list(String sn, Act1<Boolean> act) {
        HostCMD.alarm_list(sn, (code, model) -> {
            if (code == 0) {
                // A non-zero code leaves the old list in place.
                data = model.getData();
            }
            ViewModelBase.done(code, model.getMsg(), act);
        });
    }

    public void delete_list(String sn, Act1<Boolean> act) {
        // Deleting does not clear data, so reload to drop the removed entries.
        HostCMD.delete_alarm_list(sn, (code, model) -> ViewModelBase.done(code, model.getMsg(), act));
    }
}
