/*
 * Drives a floor-heating panel. Two buttons step the target temperature by one degree within 5–35,
 * a third toggles power, and labels show the target and room temperature. Each action sends the
 * listener a map with only the changed key, and the full attrs map is then written back into the
 * model as JSON. dealData and the 1537 event handler both rebuild attrs from the model's attr. The
 * power flag is read only in dealData, while the event handler refreshes just the two
 * temperatures.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.drarerio.app.App;
import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutFloorHealthyModlueBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class FloorHeatingModule extends ABModule<LayoutFloorHealthyModlueBinding> {
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Created in dealData. The click handlers write into it, so they depend on dealData having run
     * first.
     */
    Map<String, Object> attrs;

    public FloorHeatingModule(LayoutInflater inflater) {
        super(inflater);
    }

    public FloorHeatingModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }


    @Override
    public void initListener() {
        VBD.tvTempLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound is checked before the change: at 6 a press sends 5, and a press at 5
                // only shows the toast.
                if (temp <= 5) {
                    Toast.makeText(App.getContext(), "最低温度不低于5°", Toast.LENGTH_LONG).show();
                    return;
                }
                temp -= 1;
                VBD.tvValue.setText(temp + "℃");
                Map<String, Object> map = new HashMap<>();
                map.put("temp", temp + "");
                attrs.put("temp", temp + "");
                // The listener runs before the model's attr is updated. It receives the one-key
                // map while the model still holds the previous JSON.
                mListener.run(mEquipmentModel, map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            }
        });
        VBD.tvTempMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the lower bound: at 34 a press sends 35, and a press at 35 stops here.
                if (temp >= 35) {
                    Toast.makeText(App.getContext(), "最低温度不高于35°", Toast.LENGTH_LONG).show();
                    return;
                }
                temp += 1;
                VBD.tvValue.setText(temp + "℃");
                Map<String, Object> map = new HashMap<>();
                attrs.put("temp", temp + "");
                map.put("temp", temp + "");
                mListener.run(mEquipmentModel, map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            }
        });
        VBD.linOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOnoff is the state before the click. Turning off greys the button and disables
                // both temperature buttons; turning on restores them.
                if (isOnoff) {
                    VBD.linOnoff.setBackgroundResource(R.drawable.solid_other26_r8);
                    VBD.tvTempMore.setEnabled(false);
                    VBD.tvTempLess.setEnabled(false);
                } else {
                    VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
                    VBD.tvTempMore.setEnabled(true);
                    VBD.tvTempLess.setEnabled(true);
                }
                isOnoff = !isOnoff;
                Map<String, Object> map = new HashMap<>();
                // Sent as "open" or "close", the same text dealData searches for when it next
                // reads the attr.
                map.put("onoff", isOnoff ? "open" : "close");
                attrs.put("onoff", isOnoff ? "open" : "close");
                mListener.run(mEquipmentModel, map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            }
        });
    }

    private boolean isOnoff = true;
    /**
     * Target temperature shown and stepped by the buttons. It starts at the lower bound of 5 until
     * a temp key is read.
     */
    private int temp = 5;

    @Override
    public void dealData() {
        if (mEquipmentModel.getAttr() != null) {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        } else {
            attrs = new HashMap<>();
        }

        // Tests the raw JSON string rather than the onoff key, so any "open" in the attributes
        // counts as on.
        isOnoff = mEquipmentModel.getAttr() != null && mEquipmentModel.getAttr().contains("open");
        if (isOnoff) {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        } else {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other26_r8);
            VBD.tvTempMore.setEnabled(false);
            VBD.tvTempLess.setEnabled(false);
        }
        // Room temperature is shown as 0 when the roomtemp key is missing. It is only displayed
        // and never sent.
        int value = 0;
        if (attrs.containsKey("temp")) {
            // parseInt needs a whole-number string such as "22", the form the buttons store.
            temp = Integer.parseInt(Objects.requireNonNull(attrs.get("temp")).toString());
        }
        if (attrs.containsKey("roomtemp")) {
            value = Integer.parseInt(Objects.requireNonNull(attrs.get("roomtemp")).toString());
        }
        VBD.tvValue.setText(temp + "℃");
        VBD.tvSsd.setText("室温 " + value + "℃");


    }

    @Override
    public LayoutFloorHealthyModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutFloorHealthyModlueBinding.inflate(inflater);
        return VBD;
    }

    @Subscribe
    public void onEventBase(EventBase eventBase) {
        switch (eventBase.code) {
            // Re-reads temp and roomtemp only. The power flag and the buttons' enabled states stay
            // as they were.
            case 1537:
                if (mEquipmentModel.getAttr() != null) {
                    attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
                } else {
                    attrs = new HashMap<>();
                }
                LogUtils.json("mEquipmentModel_",mEquipmentModel);
                int value = 0;
                if (attrs.containsKey("temp")) {
                    temp = Integer.parseInt(Objects.requireNonNull(attrs.get("temp")).toString());
                }
                if (attrs.containsKey("roomtemp")) {
                    value = Integer.parseInt(Objects.requireNonNull(attrs.get("roomtemp")).toString());
                }
                VBD.tvValue.setText(temp + "℃");
                VBD.tvSsd.setText("室温 " + value + "℃");
                break;
        }
    }

    @Override
    public void destory() {

    }

    @Override
    public String getTitle() {
        return "地暖";
    }


}
