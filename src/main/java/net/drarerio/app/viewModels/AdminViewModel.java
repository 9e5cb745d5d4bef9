/*
 * Holds the user list of a host, either ordinary or extended users, and forwards an admin's
 * actions to HostCMD. Each call hands the reply's code and message to ViewModelBase.done, which
 * reports to act. Only the two list loads touch local state: they replace data, and only when the
 * code is 0. selectedAdmin is plain state that callers set and read, and no call here uses it.
 */
package net.drarerio.app.viewModels;

import net.drarerio.app.dso.cmds.HostCMD;
import net.drarerio.app.models.AdminModel;
import net.drarerio.app.utils.exts.Act1;

/**
 * A host's users and extended users, and the changes an admin makes to them. Each call reports
 * success to act; a refusal shows the server's message first.
 */
public class AdminViewModel extends ListViewModelBase<AdminModel> {
    private AdminModel selectedAdmin;

    public AdminModel getSelectedAdmin() {
        return selectedAdmin;
    }

    public void setSelectedAdmin(AdminModel selectedAdmin) {
        this.selectedAdmin = selectedAdmin;
    }

    public void getUserList(long deviceId, Act1<Boolean> act) {
        HostCMD.getUserList(deviceId, (code, model) -> {
            if (code == 0) {
                // Only a zero code replaces the list. Any other code keeps the previous entries,
                // so a failed refresh still shows the old list.
                data = model.getData();
            }
            ViewModelBase.done(code, model.getMsg(), act);
        });
    }

    public void getExtendUserList(long deviceId, Act1<Boolean> act) {
        HostCMD.getExtendUserList(deviceId, (code, model) -> {
            if (code == 0) {
                // Shares the data field with getUserList. This replaces whichever list was loaded
                // last rather than sitting beside it.
                data = model.getData();
            }
            ViewModelBase.done(code, model.getMsg(), act);
        });
    }

    public void changeAdmin(long relaId, Act1<Boolean> act) {
        // changeAdmin maps to HostCMD.transferAdmin. The held list is not updated, so reload it to
        // see the change.
        HostCMD.transferAdmin(relaId, (code, model) -> ViewModelBase.done(code, model.getMsg(), act));
    }

    public void unbindAdmin(long relaId, Act1<Boolean> act) {
        HostCMD.unbindAdmin(relaId, (code, model) -> ViewModelBase.done(code, model.getMsg(), act));
    }

    public void removeExtendUser(long relaId, Act1<Boolean> act) {
        HostCMD.removeExtendUser(relaId, (code, model) -> ViewModelBase.done(code, model.getMsg(), act));
    }

    public void updateInfo(String name, String pwd, long deviceId, Act1<Boolean> act) {
        // name and pwd are forwarded exactly as given, with nothing checked or transformed here.
        HostCMD.updateInfo(name, pwd, deviceId, (code, model) -> ViewModelBase.done(code, model.getMsg(), act));
    }

    public void authUser(long relaId, long deviceId, String tel, String remark, String tag, String tagColor,
                         String roomIds, int securityPerm, int scenePerm, Act1<Boolean> act) {
        // Arguments pass straight through in HostCMD.authUser's order. Keep that order when
        // editing, since several adjacent Strings would swap without a compile error.
        HostCMD.authUser(relaId, deviceId, tel, remark, tag, tagColor, roomIds, securityPerm, scenePerm,
                (code, model) -> ViewModelBase.done(code, model.getMsg(), act));
    }

    public void authExtendUser(long relaId, long deviceId, String tel, String remark, int extendNo, String tag,
                               String tagColor, String roomIds, int securityPerm, int scenePerm, Act1<Boolean> act) {
        // Same as authUser except for extendNo, which sits between remark and tag.
        HostCMD.authExtendUser(relaId, deviceId, tel, remark, extendNo, tag, tagColor, roomIds, securityPerm, scenePerm,
                (code, model) -> ViewModelBase.done(code, model.getMsg(), act));
    }
}
