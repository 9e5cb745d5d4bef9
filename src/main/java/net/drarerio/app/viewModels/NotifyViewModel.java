/*
 * Keeps the equipment list held in Session in step with status_notify websocket messages. The
 * attributes of the device whose vid matches the message are merged into it, and then an EventBase
 * with code 1537 is posted on the bus. registDevNotify and unregistHomeWS add and remove that
 * single status_notify callback.
 */
package net.drarerio.app.viewModels;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.NormalReceiveCallBack;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.BusProviderUtil;

/**
 * 设备同步
 */

public class NotifyViewModel extends ViewModelBase {
    private ReceiveCallBackHelper helper;

    public NotifyViewModel(){
        this.helper = new ReceiveCallBackHelper();
    }

    public void registDevNotify(){
        helper.addCallback2("status_notify", new NormalReceiveCallBack<WSModel>() {
            @Override
            public void onSuccessData(String type, WSModel data) {
                // When Session holds no equipment list, the message is dropped and no event is
                // posted.
                if(Session.getEquipmentModels()!=null){
                    // Iterates while holding the list's own monitor, which guards against other
                    // code that synchronizes on the same list and changes it.
                    synchronized (Session.getEquipmentModels()) {
                        for (EquipmentModel model : Session.getEquipmentModels()) {
                            // Vids are compared without regard to case, and only the first
                            // matching device is updated.
                            if (model.getVid().equalsIgnoreCase(data.getVid())) {
                                // Incoming keys overwrite stored ones.
                                if (data.getAttr() != null) {
                                    model.mergeAttr(data.getAttr());
                                }
                                break;
                            }
                        }
                    }

                    // Posted after every message while the list exists, even when no device
                    // matched.
                    BusProviderUtil.getInstance().post(new EventBase(1537));
                }
            }

            // Receive failures are ignored; no caller is told.
            @Override
            public void failure(String errMsg, int errorCode) {
            }
        });
    }

    public void unregistHomeWS(){
        helper.removeCallback("status_notify");
    }
}
