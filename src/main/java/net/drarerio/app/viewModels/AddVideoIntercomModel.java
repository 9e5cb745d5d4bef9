package net.drarerio.app.viewModels;

import androidx.lifecycle.Lifecycle;

import net.drarerio.app.dso.cmds.VideoIntercomCMD;
import net.drarerio.app.models.VideoIntercomModel;
import net.drarerio.app.utils.exts.Act1;

/**
 * The video intercom being added or edited. The host's regions are asked for at once, since the
 * screen only registers for them.
 */
public class AddVideoIntercomModel extends RegionViewModel<VideoIntercomModel> {

    public AddVideoIntercomModel(Lifecycle lifecycle) {
        super(lifecycle);
        clearData();
        webToRegion();
    }

    public void clearData() {
        setData(new VideoIntercomModel());
    }

    public void addVideoIntercom(Act1<Boolean> act) {
        VideoIntercomCMD.addVideoIntercom(getData(), (code, model) -> done(code, model.getMsg(), act));
    }

    public void updateVideoIntercom(Act1<Boolean> act) {
        VideoIntercomCMD.updateVideoIntercom(getData(), (code, model) -> done(code, model.getMsg(), act));
    }
}
