package net.drarerio.app.viewModels;

import androidx.lifecycle.Lifecycle;

import net.drarerio.app.dso.cmds.MonitorCMD;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.utils.exts.Act1;

/**
 * The camera being added or edited. The host's regions are asked for at once, since the screen
 * only registers for them.
 */
public class AddMonitorModel extends RegionViewModel<MonitorModel> {

    public AddMonitorModel(Lifecycle lifecycle) {
        super(lifecycle);
        clearData();
        webToRegion();
    }

    public void clearData() {
        setData(new MonitorModel());
    }

    public void addMonitor(Act1<Boolean> act) {
        MonitorCMD.addMonitor(getData(), (code, model) -> done(code, model.getMsg(), act));
    }

    public void updateMonitor(Act1<Boolean> act) {
        MonitorCMD.updateMonitor(getData(), (code, model) -> done(code, model.getMsg(), act));
    }
}
