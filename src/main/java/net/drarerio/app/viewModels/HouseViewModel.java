/*
 * Keeps the house screen's state for one selected region and fills it from WebSocket replies. The
 * three regist methods hand the helper one callback per reply tag. Each success callback stores
 * the reply, copies regions or equipment into Session where it applies, and spreads equipment and
 * scenes over the rooms of the selected region. Each callback then reports true, or false on
 * failure. The get methods only send requests and log whether sending worked; the spild and hvac
 * methods later filter Session's equipment list, locked on that list, and the stored scenes by
 * selRoomId, while unregistHomeWS removes the three callbacks.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.NormalReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.ElectricInfoModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.LineChartModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act1;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; callSuper = true makes equals
 * and hashCode also include ViewModelBase's part.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HouseViewModel extends ViewModelBase {
    /**
     * Simple class name, used as the prefix of every log message here.
     */
    public final String TAG = this.getClass().getSimpleName();

    private List<Region> regionList;//区域列表
    private Region selectedRegion;//当前选择区域
    private List<Room> selectedRooms;//当前区域房间列表
    /**
     * Holds the last sensor_env device matched by registHomeObjects or spildEquipmentsByRoomId;
     * such a device is kept out of the room equipment lists and the returned lists.
     */
    private EquipmentModel sensor_env;//传感器设备

    private ReceiveCallBackHelper helper;
    private Lifecycle mLifecycle;

    /**
     * Starts as an empty list so spildSceneByRoomId can read it before any scene reply; each scene
     * reply replaces it whole.
     */
    private List<SceneModel.ScenesInfoDTO> scenesInfoDTOS = new ArrayList<>();//当前区域场景列表
    /**
     * Must be non-null before any spild or hvacEquipmentsByRoomId call, since those call
     * equalsIgnoreCase on it; matching against device and scene room ids ignores case.
     */
    private String selRoomId;//选中的房间id
    private ElectricInfoModel electricInfoModel;

    /**
     * Each view model gets its own helper, so unregistHomeWS removes only the callbacks added
     * through this instance.
     */
    public HouseViewModel(Lifecycle mLifecycle) {
        this.mLifecycle = mLifecycle;
        helper = new ReceiveCallBackHelper();
    }

    //--------------------------------------------------------------------------------------------------------------
    //-----------------------------------------以下WS接受消息处理区-----------------------------------------
    //--------------------------------------------------------------------------------------------------------------

    //区域、房间接受ws
    public void resgitRegionWS(Act1<Boolean> success) {
        // Registers the region reply handler. The first nonempty reply selects region 0 and its
        // rooms; later replies update regionList and Session but keep that selection, e.g. replies
        // [A, B] then [C] leave A selected with A's room list.
        helper.addCallback2("get_region_info_rsp", new NormalReceiveCallBack<WSModel>() {
            @Override
            public void onSuccessData(String tag, WSModel data) {
                LogUtils.json(TAG + "resgitRegionWS", data.getRegion_list());
                regionList = data.getRegion_list();
                if (regionList != null && regionList.size() > 0 && selectedRegion == null) {
                    selectedRegion = regionList.get(0);
                    selectedRooms = selectedRegion.getRoom_list();
                }
                // Session receives the list even when it is null or empty, and success is reported
                // as true in every such case.
                Session.setRegionList(regionList);
                success.run(true);
            }

            @Override
            public void failure(String tag, int errorCode) {
                success.run(false);
            }
        });
    }

    //房间内设备接受ws
    public void registHomeObjects(Act1<Boolean> success) {
        // Registers the equipment reply handler. For each room of the selected region it empties
        // the room's equipment list, creating it if absent, and refills it from the reply; if no
        // region is selected yet nothing is distributed, but Session still gets the full list.
        helper.addCallback2("sub_host_objects_by_region_rsp", new NormalReceiveCallBack<WSModel>() {
            @Override
            public void onSuccessData(String tag, WSModel data) {
                LogUtils.json(TAG + "registHomeObjects", data.getObject_list());
                Session.setEquipmentsList(data.getObject_list());
                if (selectedRooms != null) {
                    for (Room room : selectedRooms) {
                        ArrayList<EquipmentModel> equList = room.getEquList();
                        if (equList == null) {
                            equList = new ArrayList<>();
                            room.setEquList(equList);
                        }
                        // Clearing the existing list instead of replacing it means any holder of
                        // that same list object sees the new contents.
                        equList.clear();
                        for (EquipmentModel equipmentModel : data.getObject_list()) {
                            // Blacklisted types are skipped before the room check, so they reach
                            // neither a room list nor sensor_env.
                            if (EquipmentConstant.blackEquipments.contains(equipmentModel.getType())) {
                                continue;
                            }
                            if (equipmentModel.getRoomId().equalsIgnoreCase(room.getId())) {
                                // A sensor_env device goes to the field instead of the room list;
                                // with several, the last one seen across all rooms wins.
                                if ("sensor_env".equalsIgnoreCase(equipmentModel.getType())) {
                                    sensor_env = equipmentModel;
                                } else {
                                    equList.add(equipmentModel);
                                }
                            }
                        }
                    }
                }

                success.run(true);
            }

            @Override
            public void failure(String tag, int errorCode) {
                success.run(false);
            }
        });
    }

    //场景接受ws
    public void registSceneList(Act1<Boolean> success) {
        // Same pattern as registHomeObjects for scenes: the full reply replaces scenesInfoDTOS,
        // and each selected room's scene list is cleared in place and refilled with scenes whose
        // room id matches, ignoring case.
        helper.addCallback2("get_scene_list_rsp", new NormalReceiveCallBack<WSModel>() {
            @Override
            public void onSuccessData(String tag, WSModel data) {
                scenesInfoDTOS = data.getScene_list();
                if (selectedRooms != null) {
                    for (Room room : selectedRooms) {
                        List<SceneModel.ScenesInfoDTO> sceneList = room.getSceneList();
                        if (sceneList == null) {
                            sceneList = new ArrayList<>();
                            room.setSceneList(sceneList);
                        }
                        sceneList.clear();
                        for (SceneModel.ScenesInfoDTO scenesInfoDTO : data.getScene_list()) {
                            if (scenesInfoDTO.getRoomId().equalsIgnoreCase(room.getId())) {
                                sceneList.add(scenesInfoDTO);
                            }
                        }
                    }
                }

                success.run(true);
            }

            @Override
            public void failure(String tag, int errorCode) {
                success.run(false);
            }
        });
    }


    //--------------------------------------------------------------------------------------------------------------
    //-----------------------------------------以下WS发送信号处理区及ws信号ack接受处理区-----------------------------------------
    //--------------------------------------------------------------------------------------------------------------

    /**
     * 请求区域
     */
    public void getRegion() {
        // The callback reports only whether sending worked, and both outcomes are just logged; no
        // region data comes back through this method.
        CMDWebSocket.webToRegionInfo(new SendValueCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtil.d(TAG, "发送失败--->" + errCode + "  " + errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    /**
     * 请求区域内设备
     */
    public void getHomeObjects(String regionId, String roomId) {
        // Sends regionId and roomId with the request; as with getRegion, the outcome is only
        // logged.
        CMDWebSocket.webToHomeObjectsInfo(regionId, roomId, new SendValueCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtil.d(TAG, "发送失败--->" + errCode + "  " + errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    /**
     * 请求区域内场景信息ws
     */
    public void getSceneList() {
        // Sends the scene list request with no arguments; the send result is only logged.
        CMDWebSocket.webToScenList(new SendValueCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtil.d(TAG, "发送失败--->" + errCode + "  " + errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    //--------------------------------------------------------------------------------------------------------------
    //-----------------------------------------以下数据提供及业务处理区-----------------------------------------
    //--------------------------------------------------------------------------------------------------------------

    /**
     * 统计当前房间场景设备照明暖通数量及类型
     */
    public List<EquipmentModel> spildEquipmentsByRoomId() {
        // Collects the selected room's devices except blacklisted, class_dali, voice_onoff and
        // reply_onoff types; a sensor_env match goes to the sensor_env field instead of the
        // result. Returns an empty list when Session has no equipment.
        List<EquipmentModel> lights = new ArrayList<>();
        if (Session.getEquipmentModels() != null) {
            // Locks the Session list object so the loop runs under the same monitor as any other
            // code synchronizing on that list.
            synchronized (Session.getEquipmentModels()) {
                for (EquipmentModel equipment : Session.getEquipmentModels()) {
                    // TextUtils.equals returns false for a null type instead of throwing.
                    if (EquipmentConstant.blackEquipments.contains(equipment.getType()) ||
                            EquipmentConstant.class_dali.contains(equipment.getType()) ||
                            TextUtils.equals(equipment.getType(), "voice_onoff") ||
                            TextUtils.equals(equipment.getType(), "reply_onoff"))
                        continue;
                    if (selRoomId.equalsIgnoreCase(equipment.getRoomId())) {
                        if ("sensor_env".equalsIgnoreCase(equipment.getType())) {
                            sensor_env = equipment;
                        } else {
                            lights.add(equipment);
                        }
                    }
                }
            }
        }
        return lights;
    }

    /**
     * Every room id maps to its own new list holding the hvac equipment in the session whose room
     * id matches it, ignoring case. Duplicate room ids overwrite, and a null session list
     * gives an empty map.
     */
    public Map<String, List<EquipmentModel>> getHvacEquipmentsMap(List<Room> rooms) {
        Map<String, List<EquipmentModel>> map = new HashMap<>();
        if (Session.getEquipmentModels() != null) {
            synchronized (Session.getEquipmentModels()) {
                for (Room room : rooms) {
                    String key = room.getId();
                    List<EquipmentModel> list = new ArrayList<>();
                    for (EquipmentModel equipment : Session.getEquipmentModels()) {
                        // The null check stops a room without id from matching any device; such a
                        // room still gets an empty list stored under the null key, which HashMap
                        // accepts.
                        if (key != null && key.equalsIgnoreCase(equipment.getRoomId())
                                && EquipmentConstant.class_hvac.contains(equipment.getType())) {
                            list.add(equipment);
                        }
                    }
                    map.put(key, list);
                }
            }
        }
        return map;
    }

    /**
     * 统计当前房间Dali数量及类型
     */
    public List<EquipmentModel> spildDaliByRoomId() {
        // Keeps only dali_ch and dali_group devices of the selected room; unlike
        // spildEquipmentsByRoomId no blacklist applies, so the two type names alone decide.
        List<EquipmentModel> lights = new ArrayList<>();
        if (Session.getEquipmentModels() != null) {
            synchronized (Session.getEquipmentModels()) {
                for (EquipmentModel equipment : Session.getEquipmentModels()) {
                    if (selRoomId.equalsIgnoreCase(equipment.getRoomId())) {
                        String type = equipment.getType();
                        if ("dali_ch".equalsIgnoreCase(type) || "dali_group".equalsIgnoreCase(type)) {
                            lights.add(equipment);
                        }
                    }
                }
            }
        }
        return lights;
    }


    /**
     * 统计房间所有场景和dali_scene
     */
    public List<SceneModel.ScenesInfoDTO> spildSceneByRoomId() {
        // The result holds the room's ordinary scenes first, then one built scene entry per
        // dali_scene device.
        List<SceneModel.ScenesInfoDTO> scenesInfoDTOList = new ArrayList<>();
        if (this.scenesInfoDTOS != null) {
            for (SceneModel.ScenesInfoDTO scenesInfoDTO : this.scenesInfoDTOS) {
                if (selRoomId.equalsIgnoreCase(scenesInfoDTO.getRoomId())) {
                    scenesInfoDTOList.add(scenesInfoDTO);
                }
            }
        }
        if (Session.getEquipmentModels() != null) {
            synchronized (Session.getEquipmentModels()) {
                for (EquipmentModel equipment : Session.getEquipmentModels()) {
                    if (selRoomId.equalsIgnoreCase(equipment.getRoomId())
                            && "dali_scene".equalsIgnoreCase(equipment.getType())) {
                        // Builds a scene entry from the device: its vid becomes the scene id and
                        // iconLarge is set to an empty string, while other scene fields keep what
                        // the no-argument constructor gives.
                        SceneModel.ScenesInfoDTO scenesInfoDTO = new SceneModel.ScenesInfoDTO();
                        scenesInfoDTO.setName(equipment.getName());
                        scenesInfoDTO.setSceneId(equipment.getVid());
                        scenesInfoDTO.setRegionId(equipment.getRegionId());
                        scenesInfoDTO.setRoomId(equipment.getRoomId());
                        scenesInfoDTO.setType(equipment.getType());
                        scenesInfoDTO.setIconLarge("");
                        scenesInfoDTOList.add(scenesInfoDTO);
                    }
                }
            }
        }

        return scenesInfoDTOList;
    }

    public LineChartModel getTemperatureChartInfo() {
        // Builds 25 points with x from 0 to 24 and y drawn uniformly from [0, 48) by Math.random;
        // the current value is the fixed text 39, independent of the points.
        LineChartModel model = new LineChartModel();
        model.setType("temperature");
        model.setCurrentValue("39");
        // Double-brace initialization: an anonymous ArrayList subclass whose instance initializer
        // adds the points.
        model.setList(new ArrayList<LineChartModel.PointInfo>() {{
            for (int i = 0; i <= 24; i++) {
                float v = (float) (Math.random() * 48);
                add(new LineChartModel.PointInfo(i, v));
            }
        }});
        return model;
    }

    public LineChartModel getHumidityChartInfo() {
        // Same shape as the temperature chart, with y drawn from [0, 100).
        LineChartModel model = new LineChartModel();
        model.setType("humidity");
        model.setCurrentValue("39");
        model.setList(new ArrayList<LineChartModel.PointInfo>() {{
            for (int i = 0; i <= 24; i++) {
                float v = (float) (Math.random() * 100);
                add(new LineChartModel.PointInfo(i, v));
            }
        }});
        return model;
    }

    public LineChartModel getCO2ChartInfo() {
        // Same shape, with y drawn from [0, 2000) and current value 200.
        LineChartModel model = new LineChartModel();
        model.setType("co2");
        model.setCurrentValue("200");
        model.setList(new ArrayList<LineChartModel.PointInfo>() {{
            for (int i = 0; i <= 24; i++) {
                float v = (float) (Math.random() * 2000);
                add(new LineChartModel.PointInfo(i, v));
            }
        }});
        return model;
    }

    public LineChartModel getPM25ChartInfo() {
        // Only 9 points here, x from 0 to 8, with y drawn from [0, 480).
        LineChartModel model = new LineChartModel();
        model.setType("pm25");
        model.setCurrentValue("39");
        model.setList(new ArrayList<LineChartModel.PointInfo>() {{
            for (int i = 0; i <= 8; i++) {
                float v = (float) (Math.random() * 480);
                add(new LineChartModel.PointInfo(i, v));
            }
        }});
        return model;
    }

    public LineChartModel getFormaldehydeChartInfo() {
        // 25 points with y being Math.random scaled by 0.3.
        LineChartModel model = new LineChartModel();
        model.setType("formaldehyde");
        model.setCurrentValue("39");
        model.setList(new ArrayList<LineChartModel.PointInfo>() {{
            for (int i = 0; i <= 24; i++) {
                float v = (float) (Math.random() * 0.3);
                add(new LineChartModel.PointInfo(i, v));
            }
        }});
        return model;
    }

    public void unregistHomeWS() {
        // Removes the three reply tags the regist methods add; after this, replies under those
        // tags no longer reach this view model through its helper.
        helper.removeCallback("get_region_info_rsp");
        helper.removeCallback("sub_host_objects_by_region_rsp");
        helper.removeCallback("get_scene_list_rsp");
    }

    public List<EquipmentModel> getAllHvacEquipments() {


        return new ArrayList<>();
    }

    public List<EquipmentModel> hvacEquipmentsByRoomId() {
        // The selected room's devices whose type is in class_hvac; empty when Session has no list.
        List<EquipmentModel> list = new ArrayList<>();
        if (Session.getEquipmentModels() != null) {
            synchronized (Session.getEquipmentModels()) {
                for (EquipmentModel equipment : Session.getEquipmentModels()) {
                    if (selRoomId.equalsIgnoreCase(equipment.getRoomId()) && EquipmentConstant.class_hvac.contains(equipment.getType())) {
                        list.add(equipment);
                    }
                }
            }
        }
        return list;
    }

    public List<EquipmentModel> hvacEquipments() {
        // Every class_hvac device in Session, across all rooms with no room filter.
        List<EquipmentModel> list = new ArrayList<>();
        if (Session.getEquipmentModels() != null) {
            synchronized (Session.getEquipmentModels()) {
                for (EquipmentModel equipment : Session.getEquipmentModels()) {
                    if (EquipmentConstant.class_hvac.contains(equipment.getType())) {
                        list.add(equipment);
                    }
                }
            }
        }
        return list;
    }
}
