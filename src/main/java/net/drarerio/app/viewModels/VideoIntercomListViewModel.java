/*
 * Loads and deletes video intercom entries. The list lives in the inherited data field and is
 * replaced on each successful load.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.cmds.VideoIntercomCMD;
import net.drarerio.app.models.VideoIntercomModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class VideoIntercomListViewModel extends ListViewModelBase<VideoIntercomModel> {

    public void getVideoIntercomList(Act1<Boolean> act) {
        // When a list is already cached the callback fires true at once, so the old list can show,
        // and fires again after the reply; callers may be called twice.
        if (data != null)
            act.run(true);
        VideoIntercomCMD.getVideoIntercomList((code, obj) -> {
            if (code == 0) {
                this.data = obj.getData();
                act.run(true);
            } else {
                if (!TextUtils.isEmpty(obj.getMsg())) {
                    HintUtil.showHint(obj.getMsg());
                }
                act.run(false);
            }
        });
    }

    /**
     * Deleting does not change the local list; callers reload to see the change.
     */
    public void deleteVideoIntercom(String id, Act1<Boolean> act) {
        VideoIntercomCMD.deleteVideoIntercom(id, (code, obj) -> {
            if (code == 0) {
                act.run(true);
            } else {
                if (!TextUtils.isEmpty(obj.getMsg())) {
                    HintUtil.showHint(obj.getMsg());
                }
                act.run(false);
            }
        });
    }
}
