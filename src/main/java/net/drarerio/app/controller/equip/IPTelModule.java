/*
 * Drives a remote-control panel in which each of fourteen views sends a fixed numeric command.
 * dealData loads the model's attr JSON into attrs, and initListener registers this class as the
 * one click handler for all those views, plus press highlights on the five direction pad views. A
 * click writes the view's code under "cmd" in attrs, hands the whole map to mListener, then saves
 * it back to the model as JSON. attrs is only set in dealData, so dealData must run before any
 * click.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutIpTelModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class IPTelModule extends ABModule<LayoutIpTelModlueBinding> implements View.OnClickListener {

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Full attribute state; the latest cmd stays in it and is saved with the model.
     */
    private Map<String, Object> attrs;

    public IPTelModule(LayoutInflater inflater) {
        super(inflater);
    }

    public IPTelModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(inflater);
        mEquipmentModel = equipmentModel;
        mListener = listener;
    }

    private boolean isOnoff = true;
    /**
     * Gathers every clickable control so that one loop can attach the click listener; initListener
     * appends to it each time it is called.
     */
    private List<View> ids = new ArrayList<>();

    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void initListener() {
        ids.add(VBD.linOnoff);
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);
        ids.add(VBD.tvPrePage);
        ids.add(VBD.tvSource);
        ids.add(VBD.tvNextPage);
        ids.add(VBD.tvBack);
        ids.add(VBD.tvCd);
        ids.add(VBD.vUp);
        ids.add(VBD.vLeft);
        ids.add(VBD.vRight);
        ids.add(VBD.vBottom);
        ids.add(VBD.vCenter);

        for (View view : ids) {
            view.setOnClickListener(this);
        }

        // The touch handlers only change the background: a translucent fill on press, and
        // transparent again on release, cancel or an outside touch.
        VBD.vUp.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener still receives
            // the tap and sends the command.
            return false;
        });
        VBD.vLeft.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vBottom.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vRight.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vCenter.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The centre uses a drawable rather than a colour for its pressed look.
                    view.setBackgroundResource(R.drawable.solid_70);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });

    }


    @Override
    public void dealData() {
        // Logs the whole model as JSON before its attributes are parsed.
        LogUtils.json("IPTelModule", mEquipmentModel);
        // Without stored JSON the map starts empty, so the first click sends only the cmd key.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public LayoutIpTelModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutIpTelModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void onClick(View view) {
        // Each view maps to one code and overwrites any earlier cmd; for example, tapping v_up
        // stores cmd 3, and the callback receives cmd=3 together with any other stored keys.
        switch (view.getId()) {
            case R.id.lin_onoff:
                attrs.put("cmd", 1);
                break;
            case R.id.voice_less:
                attrs.put("cmd", 9);
                break;
            case R.id.voice_un:
                attrs.put("cmd", 2);
                break;
            case R.id.voice_more:
                attrs.put("cmd", 8);
                break;
            case R.id.tv_pre_page:
                attrs.put("cmd", 13);
                break;
            case R.id.tv_source:
                attrs.put("cmd", 11);
                break;
            case R.id.tv_next_page:
                attrs.put("cmd", 14);
                break;
            case R.id.tv_back:
                attrs.put("cmd", 10);
                break;
            case R.id.tv_cd:
                attrs.put("cmd", 12);
                break;
            case R.id.v_up:
                attrs.put("cmd", 3);
                break;
            case R.id.v_left:
                attrs.put("cmd", 5);
                break;
            case R.id.v_right:
                attrs.put("cmd", 6);
                break;
            case R.id.v_bottom:
                attrs.put("cmd", 4);
                break;
            case R.id.v_center:
                attrs.put("cmd", 7);
                break;
            // A view outside the list leaves the map unchanged, but the callback below still runs
            // with the current map.
            default:
                break;
        }
        // The callback runs before setAttr, so the model's JSON still holds the previous command
        // while the listener already sees the new one.
        mListener.run(mEquipmentModel, attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }

}
