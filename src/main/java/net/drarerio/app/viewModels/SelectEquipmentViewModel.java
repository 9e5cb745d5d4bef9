/*
 * Holds the equipment list for a selection screen and narrows it by room, scene and name. The list
 * starts as the session's copy and is replaced when a "get_host_object_list_rsp" websocket reply
 * reaches the callback that registHostObjects adds. getHostObjects only sends the request, so
 * registration has to happen first for its reply to be seen, and unregistHomeWS removes the
 * callback again. spiltData and getCheckedEquipments both read whatever list is current at the
 * time of the call.
 */
package net.drarerio.app.viewModels;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.StringModel;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act1;

@Data
@EqualsAndHashCode(callSuper = true)
public class SelectEquipmentViewModel extends ViewModelBase {

    public final String TAG = getClass().getSimpleName();

    /**
     * Keeps the websocket reply callbacks for this screen, keyed by command name.
     */
    private ReceiveCallBackHelper helper;

    private Lifecycle mLifecycle;


    private List<EquipmentModel> equipmentModels;

    private List<EquipmentModel> orginData;

    public SelectEquipmentViewModel(Lifecycle mLifecycle) {
        this.mLifecycle = mLifecycle;
        helper = new ReceiveCallBackHelper();
    }

    public void registHostObjects(Act1<Boolean> callback) {

        // Seeds the list from the session so filtering and checking have data before any reply
        // arrives.
        equipmentModels = Session.getEquipmentModels();
        helper.addCallback("get_host_object_list_rsp", new ABReceiveCallBack<WSModel>(mLifecycle) {
            @Override
            public void onSuccessData(String cmd, WSModel data) {
                LogUtil.d(TAG, "--------->" + GsonUtil.GsonString(data.getObject_list()));
                // A reply replaces the whole list, so any filtered copies made earlier no longer
                // reflect it.
                equipmentModels = data.getObject_list();
                callback.run(true);
            }

            @Override
            public void failure(String errorMsg, int errorCode) {
                callback.run(false);
            }
        });
    }


    /**
     * Keeps an item only if it passes every criterion that is non-empty; a null or empty room,
     * scene or key places no limit. The region id is compared with the room key and the room id
     * with the scene key, both ignoring case, while the name test is a case-sensitive contains.
     * Example: with room "r1", no scene and key "Lamp", an item with region "R1" named "Desk Lamp"
     * is kept, but one named "desk lamp" is dropped.
     */
    public List<EquipmentModel> spiltData(StringModel select_room, StringModel select_scene, String key) {
        List<EquipmentModel> newEquipmentModels = new ArrayList<>();
        String room_id = "";
        String scene_id = "";

        if (select_room != null) {
            room_id = select_room.getKey();
        }
        if (select_scene != null) {
            scene_id = select_scene.getKey();
        }


        // Before any list is set the result is simply empty.
        if (equipmentModels != null) {
            for (EquipmentModel equipmentModel : equipmentModels) {
                if ((!isEmpty(room_id) && !equipmentModel.getRegionId().equalsIgnoreCase(room_id)) ||
                        (!isEmpty(scene_id) && !equipmentModel.getRoomId().equalsIgnoreCase(scene_id)) ||
                        (!isEmpty(key) && !equipmentModel.getName().contains(key))) {
                    continue;
                }
                newEquipmentModels.add(equipmentModel);
            }
        }
        return newEquipmentModels;
    }


    /**
     * Success here only means the request was sent; the device list itself comes back through the
     * callback added in registHostObjects.
     */
    public void getHostObjects(String hostId) {
        CMDWebSocket.webToHostObjectsInfo(hostId, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + errorMsg);
            }

            @Override
            public void onSuccess(Object sendSuccessValue) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }


    /**
     * Collects checked items in list order from the current list, which registHostObjects sets.
     */
    public List<EquipmentModel> getCheckedEquipments() {
        List<EquipmentModel> checkedEquipments = new ArrayList<>();
        for (EquipmentModel equipmentModel : equipmentModels) {
            if (equipmentModel.isChecked()) {
                checkedEquipments.add(equipmentModel);
            }
        }
        return checkedEquipments;
    }


    /**
     * Stops later replies from replacing the list.
     */
    public void unregistHomeWS() {
        helper.removeCallback("get_host_object_list_rsp");
    }

}
