/*
 * Base for editor models that also need the host's regions. webToRegion sends the request, and the
 * reply arrives through the callback that registReginCallback puts on the helper. That callback
 * stores the regions for getRegionInfo. Subclasses register their own replies on the same helper
 * with the same lifecycle, and extend onclear to remove them.
 */
package net.drarerio.app.viewModels;

import androidx.lifecycle.Lifecycle;

import net.drarerio.app.dso.cmds.RegionCMD;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.RegionInfo;
import net.drarerio.app.utils.exts.Act2;
import net.wd.local.tiptool.util.HintUtil;

/**
 * An editor's model that also holds the host's regions, for a region/room picker.
 */
public class RegionViewModel<T> extends ViewModelBase<T> {
    protected final Lifecycle lifecycle;
    protected final ReceiveCallBackHelper helper = new ReceiveCallBackHelper();
    /**
     * Null until a successful reply arrives. A failed reply keeps the last value.
     */
    private RegionInfo regionInfo;

    public RegionViewModel(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public RegionInfo getRegionInfo() {
        return regionInfo;
    }

    /** callback learns whether the regions came (and the error code when not). */
    public void registReginCallback(Act2<Boolean, String> callback) {
        helper.addCallback(RegionCMD.REGION_INFO_RSP, new ABReceiveCallBack<RegionInfo>(lifecycle) {
            @Override
            public void onSuccessData(String cmd, RegionInfo data) {
                // Stored before the callback runs, so the callback can read getRegionInfo.
                regionInfo = data;
                callback.run(true, "");
            }

            @Override
            public void failure(String cmd, int code) {
                // The code is passed as text; success passes an empty string instead.
                callback.run(false, "" + code);
            }
        });
    }

    /** Asks the host for its regions. */
    public void webToRegion() {
        RegionCMD.webToRegionInfo(new SendValueCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int code, String msg) {
                // A send error only shows msg. The registered callback is not told.
                HintUtil.showHint(msg);
            }
        });
    }

    public void onclear() {
        helper.removeCallback(RegionCMD.REGION_INFO_RSP);
    }
}
