/*
 * Manages the host list and host binding through HostCMD, reporting results to callbacks and
 * showing non-empty server messages as hints on failure. getHostList fills the inherited data
 * list, while refreshHost leaves that list alone and instead swaps the host selected in Session
 * for a fresh copy from the server. Binding is split into bindHostStep1, taking a serial number,
 * and bindHostStep2, taking an auth code and returning the bound HostModel.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.HostCMD;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class HostListViewModel extends ListViewModelBase<HostModel> {
    public void getHostList(Act1<Boolean> act) {
        HostCMD.getHostList((code, listBase) -> {
            if (code == 0) {
                // Replaces the inherited list reference outright rather than merging into it.
                data = listBase.getData();
                act.run(true);
            } else {
                if (!TextUtils.isEmpty(listBase.getMsg())) {
                    HintUtil.showHint(listBase.getMsg());
                    act.run(false);
                }
            }
        });
    }

    public void refreshHost() {
        HostCMD.getHostList(((code, listBase) -> {
            if (code == 0) {
                // Serial numbers match case-insensitively and the loop stops at the first match;
                // with no selected host, no match or a non-zero code, Session keeps its current
                // host.
                for (HostModel item : listBase.getData()) {
                    if (Session.getSelectHost() != null && item.getSn().equalsIgnoreCase(Session.getSelectHost().getSn())) {
                        Session.setSelectHost(item);
                        break;
                    }
                }
            }
        }));
    }

    public void bindHostStep1(String sn, Act1<Boolean> act) {
        HostCMD.bindStep1(sn, ((code, base) -> {
            if (code == 0) {
                act.run(true);
            } else {
                if (!TextUtils.isEmpty(base.getMsg())) {
                    HintUtil.showHint(base.getMsg());
                    if (code == 500409) {
                        act.run(false);
                    }
                }
            }
        }));
    }

    public void bindHostStep2(String authCode, Act1<HostModel> act) {
        HostCMD.bindStep2(authCode, ((code, hostModelBase) -> {
            if (code == 0) {
                act.run(hostModelBase.getData());
            } else {
                if (!TextUtils.isEmpty(hostModelBase.getMsg())) {
                    HintUtil.showHint(hostModelBase.getMsg());
                    // Null signals failure here, so callers must check for it before using the
                    // host.
                    act.run(null);
                }
            }
        }));
    }

    public void updateInfo(String name, String pwd, long deviceId, Act1<Boolean> act) {
        HostCMD.updateInfo(name, pwd, deviceId, ((code, base) -> {
            if (code == 0) {
                act.run(true);
            } else {
                if (!TextUtils.isEmpty(base.getMsg())) {
                    HintUtil.showHint(base.getMsg());
                    act.run(false);
                }
            }
        }));
    }
}
