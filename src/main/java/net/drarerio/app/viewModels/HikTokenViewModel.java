/*
 * Wraps two HikCMD requests, one fetching an access token and one sending a remote control
 * command. Each stores the reply's string payload as this view model's data and reports true; a
 * non-zero code leaves the data unchanged and reports false.
 */
package net.drarerio.app.viewModels;

import net.drarerio.app.dso.cmds.HikCMD;
import net.drarerio.app.utils.exts.Act1;

/**
 * 获取HIK accessToken
 */
public class HikTokenViewModel extends ViewModelBase<String> {

    public void getAccessToken(Act1<Boolean> act) {

        HikCMD.getAccessToken((code, reply) -> {
            if (code == 0) {
                // 设置token
                setData(reply.getData());
                act.run(true);
            } else {
                act.run(false);
            }
        });
    }

    /**
     * 远程控制
     */
    public void remoteControl(int deviceThirdId, String cmd, Act1<Boolean> act) {

        HikCMD.remoteControl(deviceThirdId, cmd, (code, reply) -> {
            if (code == 0) {
                // Both methods share the single data slot, so this overwrites any token stored by
                // getAccessToken.
                setData(reply.getData());
                act.run(true);
            } else {
                act.run(false);
            }
        });
    }
}
