package net.drarerio.app.viewModels;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import net.drarerio.app.dso.cmds.HikCMD;
import net.drarerio.app.models.HikChannelModel;
import net.drarerio.app.utils.exts.Act1;

/**
 * 获取HIK通道列表
 */
public class HikChannelViewModel extends ViewModelBase<List<HikChannelModel>> {
    // transient: Gson builds this model from the reply and has no business in the Lifecycle
    private transient Lifecycle mLifecyle;

    public HikChannelViewModel(Lifecycle lifecycle) {
        mLifecyle = lifecycle;
    }

    /**
     * Stores the channel list before reporting true, so the callback can read it from the view
     * model. Failures report false with no hint.
     */
    public void getChannels(String sn, Act1<Boolean> act) {
        HikCMD.getChannels(sn, (code, listBase) -> {
            if (code == 0) {
                setData(listBase.getData());
                act.run(true);
            } else {
                act.run(false);
            }
        });
    }
}
