package net.drarerio.app.viewModels;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.NormalReceiveCallBack;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.GsonUtil;

/**
 * 设备同步
 */

public class NotifyViewModel extends ViewModelBase {
    private ReceiveCallBackHelper helper;

    public NotifyViewModel(){
        this.helper = new ReceiveCallBackHelper();
    }

    /**
     * Merges each status push into the cached attr JSON of the matching device.
     */
    public void registDevNotify(){
        helper.addCallback2("status_notify", new NormalReceiveCallBack<WSModel>() {
            @Override
            public void onSuccessData(String type, WSModel data) {
                if(Session.getEquipmentModels()!=null){
                    // Locks the shared list so the merge does not overlap other code holding the
                    // same lock.
                    synchronized (Session.getEquipmentModels()) {
                        for (EquipmentModel model : Session.getEquipmentModels()) {
                            // The vid match ignores case, and only the first matching device is
                            // updated.
                            if (model.getVid().equalsIgnoreCase(data.getVid())) {
                                Map<String, Object> map = GsonUtil.GsonToMaps(model.getAttr());
                                if (map == null) {
                                    map = new HashMap<>();
                                }
                                if (data.getAttr() != null) {
                                    for (String key : data.getAttr().keySet()) {
                                        if (map != null) {
                                            // Incoming keys overwrite stored ones: {"on":0,"lv":3}
                                            // plus {"on":1} gives {"on":1,"lv":3}.
                                            map.put(key, data.getAttr().get(key));
                                        }
                                    }
                                    model.setAttr(GsonUtil.GsonString(map));
                                }
                                break;
                            }
                        }
                    }

                    // Posted after the lock is released, whether or not a device matched.
                    BusProviderUtil.getInstance().post(new EventBase(1537));
                }
            }

            @Override
            public void failure(String errMsg, int errorCode) {
            }
        });
    }

    public void unregistHomeWS(){
        helper.removeCallback("status_notify");
    }
}
