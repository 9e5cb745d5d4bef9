/*
 * Performs a local login over the websocket. localLogin sends the credentials, and the auth_rsp
 * reply reaches the caller only through the callback registered by resgitLocalLoginWS.
 * unregistHomeWS removes that auth_rsp callback.
 */
package net.drarerio.app.viewModels;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.NormalReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.exts.Act1;

public class NetworkViewModel extends ViewModelBase {
    private ReceiveCallBackHelper helper;

    public NetworkViewModel(){
        this.helper = new ReceiveCallBackHelper();
    }

    /**
     * Any auth_rsp message counts as success; its contents are not inspected.
     */
    public void resgitLocalLoginWS(Act1<Boolean> callBack){
        helper.addCallback2("auth_rsp", new NormalReceiveCallBack<WSModel>() {
            @Override
            public void onSuccessData(String type, WSModel data) {
                callBack.run(true);
            }

            @Override
            public void failure(String errMsg, int errorCode) {
                callBack.run(false);
            }
        });
    }

    /**
     * Uses the selected host's password, or a fixed fallback string when no host is selected. The
     * send outcome is ignored, so a failed send produces no callback at all.
     */
    public void localLogin(){
        CMDWebSocket.webToLocalLogin("admin", Session.getSelectHost()!=null
                ? Session.getSelectHost().getPwd(): "YOUR_HOST_PASSWORD", new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    public void unregistHomeWS(){
        helper.removeCallback("auth_rsp");
    }
}
