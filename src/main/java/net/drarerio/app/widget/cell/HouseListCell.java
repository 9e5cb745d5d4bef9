/*
 * Binds one room to a home list card with its background picture, name, a count line and a row of
 * equipment icons. bind sorts the room's equipment and counts it by class. It adds icons only for
 * online hvac-class and light-class devices, hvac ones at the front. Two long-press buttons set
 * onoff close in the attr of each online hvac or light device and report it through ctrlListener.
 * A tap on the card goes to callback; a long press opens a photo dialog whose choice goes to
 * listener with the room.
 */
package net.drarerio.app.widget.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ez.stream.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.Room;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.EquipmentUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.ImageLoaderUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act1;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.dialog.PhotoDialog;

public class HouseListCell extends CellBase<Room> {

    private LinearLayout llEquipments;
    private ImageView ivBack;
    private TextView tvName, tvTip;
    private Act1<Room> callback;
    private Fragment fragment;
    private PhotoDialog.OnOperatorListener<Room> listener;
    private List<View> views = new ArrayList<>();
    private Act2<EquipmentModel, Map<String, Object>> ctrlListener;
    /**
     * hvacOpen and lightOpen record whether any hvac-class or light-class device in the bound room
     * is online. They drive the two close buttons and are cleared at the start of each bind and in
     * reset.
     */
    private boolean hvacOpen = false;
    private boolean lightOpen = false;
    private ImageView closeACBtn, closeLightBtn;

    public HouseListCell(Fragment fragment, Act1<Room> callback, PhotoDialog.OnOperatorListener<Room> listener,
            Act2<EquipmentModel, Map<String, Object>> ctrlListener) {
        super(fragment.getContext(), R.layout.layout_home_house);
        this.llEquipments = (LinearLayout) JQ.$(view, R.id.llEquipments);
        this.ivBack = (ImageView) JQ.$(view, R.id.ivBack);
        this.tvName = (TextView) JQ.$(view, R.id.tvName);
        this.tvTip = (TextView) JQ.$(view, R.id.tvTip);
        closeACBtn = (ImageView) JQ.$(view, R.id.close_ac_btn);
        closeLightBtn = (ImageView) JQ.$(view, R.id.close_light_btn);
        this.callback = callback;
        this.fragment = fragment;
        this.listener = listener;
        this.ctrlListener = ctrlListener;
    }


    @Override
    public void bind(Room item, int pos) {
        super.bind(item, pos);

        tvName.setText(item.getName());

        // The picture path is appended to the session's region prefix; home_list_bg is the
        // fallback image passed to the loader.
        ImageLoaderUtil.displayImage(ivBack,
                Session.getAppConfigModel().getRegionPrefix() + item.getPic(), R.mipmap.home_list_bg);

        hvacOpen = false;
        lightOpen = false;//是否有打开的灯
        // The card is reused, so icons from the previous room are removed before new ones are
        // added.
        llEquipments.removeAllViews();
        ArrayList<EquipmentModel> equipmentModels = item.getEquList();
        int mac_cnt = 0, dali_cnt = 0, scene_cnt = 0;
        if (equipmentModels != null) {
            // Sorting is in place, so the room's own list keeps the new order; EquipmentModel
            // supplies the ordering.
            Collections.sort(equipmentModels);
            LogUtil.d(TAG, JsonUtils.toJson(equipmentModels));
            for (EquipmentModel model : equipmentModels) {
                if (EquipmentConstant.class_hvac.contains(model.getType()) && EquipmentUtil.isOnLine(model)) {
                    LogUtil.d(TAG, "空调打开中：" + model.toString());
                    hvacOpen = true;
                }
                if (EquipmentConstant.class_lights.contains(model.getType()) && EquipmentUtil.isOnLine(model)) {
                    LogUtil.d(TAG, "灯打开中：" + model.toString());
                    lightOpen = true;
                }
                // Inflated without a parent; the type tag set next lets indexOfLights tell hvac
                // icons from others.
                View v = LayoutInflater.from(context).inflate(R.layout.layout_home_mac_item, null);
                ImageView ivEQ = (ImageView) JQ.$(v, R.id.ivEQ);
                TextView tvEQ = (TextView) JQ.$(v, R.id.tvEQ);
                ImageView ivOnLine = (ImageView) JQ.$(v, R.id.ivOnLine);
                v.setTag(model.getType());
                // class_dali devices count as dali, except dali_scene, which counts toward scenes.
                // Everything else counts as equipment. Example: one plain light, two dali dimmers
                // and one dali_scene give mac 1, dali 2 and scene 1 before the scene list is
                // added.
                if (EquipmentConstant.class_dali.contains(model.getType())) {
                    //合并场景到大力设备里
                    if (!"dali_scene".equalsIgnoreCase(model.getType())) {
                        dali_cnt += 1;
                    } else {
                        scene_cnt += 1;
                    }
                } else {
                    mac_cnt += 1;
                }
                try {
                    if (!TextUtils.isEmpty(model.getType())) {
                        // equipImages.get returns an Integer. An unknown type yields null,
                        // unboxing throws NullPointerException, and the catch shows room_eq26
                        // instead. An empty type sets no image, so the layout's default stays.
                        ivEQ.setImageResource(EquipmentConstant.equipImages.get(model.getType()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("zhangsan", model.getType());
                    ivEQ.setImageResource(R.mipmap.room_eq26);
                }

                tvEQ.setText(model.getName());
                // Offline devices, and online devices of other classes, are counted but get no
                // icon in the row.
                if (EquipmentUtil.isOnLine(model)) {
                    ivOnLine.setImageResource(R.drawable.oval_eq_online);
                    String type = (String) v.getTag();
                    if (EquipmentConstant.class_hvac.contains(type)) {
                        // Each online hvac icon goes to index 0, so several of them appear in
                        // reverse sorted order, ahead of the lights.
                        llEquipments.addView(v, 0);
                    } else if (EquipmentConstant.class_lights.contains(type)) {
                        indexOfLights(llEquipments);
                        llEquipments.addView(v, llEquipments.getChildCount());

                    }
                } else {
                    ivOnLine.setImageResource(R.drawable.oval_eq_outline);
                }
            }
        }
        closeLightBtn.setVisibility(lightOpen ? View.VISIBLE : View.GONE);
        closeACBtn.setVisibility(hvacOpen ? View.VISIBLE : View.GONE);

        //一键关闭当前房间打开的空调
        closeACBtn.setOnLongClickListener(v -> {
            // Walks the list captured at bind time. Each online hvac device keeps its other attr
            // keys and gets onoff close. The merged map is stored as attr and also sent through
            // ctrlListener.
            if (equipmentModels != null) {
                for (EquipmentModel model : equipmentModels) {
                    if (EquipmentConstant.class_hvac.contains(model.getType()) && EquipmentUtil.isOnLine(model)) {
                        Map<String, Object> map;
                        if (model.getAttr() == null) {
                            map = new HashMap<>();
                        } else {
                            map = GsonUtil.GsonToMaps(model.getAttr());
                        }
                        map.put("onoff", "close");
                        model.setAttr(GsonUtil.GsonString(map));
                        ctrlListener.run(model, map);
                    }
                }
                // The button hides at once without waiting for device replies; the icons stay
                // until the next bind.
                hvacOpen = false;
                closeACBtn.setVisibility(View.GONE);
            }
            // Returning true consumes the long press.
            return true;
        });

        //一键关闭当前房间打开的灯
        closeLightBtn.setOnLongClickListener(v -> {
            if (equipmentModels != null) {
                for (EquipmentModel model : equipmentModels) {
                    if (EquipmentConstant.class_lights.contains(model.getType()) && EquipmentUtil.isOnLine(model)) {
                        Map<String, Object> map;
                        if (model.getAttr() == null) {
                            map = new HashMap<>();
                        } else {
                            map = GsonUtil.GsonToMaps(model.getAttr());
                        }
                        // Dimmable and dali lights also get level 0 alongside onoff close.
                        if (EquipmentConstant.class_dim.contains(model.getType()) || EquipmentConstant.class_dali.contains(model.getType())) {
                            map.put("level", "0");
                        }
                        map.put("onoff", "close");
                        model.setAttr(GsonUtil.GsonString(map));
                        ctrlListener.run(model, map);
                    }
                }
                lightOpen = false;
                closeLightBtn.setVisibility(View.GONE);
            }
            return true;
        });

        // Scene count is shown only when the room has a scene list
        scene_cnt = item.getSceneList() != null ? item.getSceneList().size() + scene_cnt : 0;

        // The three counts fill wd_str81 in the order equipment, dali, scenes. Example: a scene
        // list of 3 plus one dali_scene device gives 4 scenes; a null scene list gives 0 even with
        // dali_scene devices.
        tvTip.setText(context.getString(R.string.wd_str81, mac_cnt, dali_cnt, scene_cnt));

        // A tap hands the bound room to callback.
        view.setOnClickListener((v) -> callback.run(item));

        // Long press opens the photo dialog for the room picture. Returning true consumes the press,
        // so the click handler does not run when the finger lifts.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The dialog's own data argument is ignored: both choices forward the bound room,
                // and nothing is sent when listener is null.
                new PhotoDialog(fragment, new PhotoDialog.OnOperatorListener() {
                    @Override
                    public void onTakePhoto(Object data) {
                        if (listener != null) {
                            listener.onTakePhoto(item);
                        }
                    }

                    @Override
                    public void onSelectAblum(Object data) {
                        if (listener != null) {
                            listener.onSelectAblum(item);
                        }
                    }
                }).show();

                return true;
            }
        });
    }

    /**
     * Returns the index of the first child whose tag is not an hvac type, or 0 when the row is
     * empty or holds only hvac icons. Example: hvac, hvac, light gives 2.
     */
    private int indexOfLights(LinearLayout ll) {
        int cnt = ll.getChildCount();
        if (cnt == 0) {
            return 0;
        } else {
            for (int i = 0; i < cnt; i++) {
                String type = (String) ll.getChildAt(i).getTag();
                if (!(EquipmentConstant.class_hvac.contains(type))) {
                    return i;
                }
            }
            return 0;
        }
    }

    @Override
    public void reset() {
        // Clears only the two flags; the icons and counts are rebuilt by the next bind.
        super.reset();
        lightOpen = false;
        hvacOpen = false;
    }
}
