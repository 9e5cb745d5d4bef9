/*
 * Renders one equipment row of a house device list and turns taps on its controls into attribute
 * maps sent to a callback. bind parses the item's JSON attribute text and uses the item type to
 * choose which controls are shown: the switch, the on/off button, the level slider, the sensor
 * readout and the more-button. It also fills a status tip. It then wires each control: slider
 * release, switch toggle and on/off tap each build a small map and pass it, with the item, to the
 * listener given at construction. The more-button opens a type-specific dialog in the current
 * activity that gets the same listener. The slider and the switch also overwrite the item's
 * attribute text with the map they send.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.equip.AirConditionerModule;
import net.drarerio.app.controller.equip.AirConditionerModule2;
import net.drarerio.app.controller.equip.AirConditionerZHDNModule;
import net.drarerio.app.controller.equip.AirConditionerZHModule;
import net.drarerio.app.controller.equip.BlindVenetianModlue;
import net.drarerio.app.controller.equip.ChangesInTemperatureModlue;
import net.drarerio.app.controller.equip.CloudPlayerModule;
import net.drarerio.app.controller.equip.CloudProjectorModule;
import net.drarerio.app.controller.equip.CloudStereoModule;
import net.drarerio.app.controller.equip.CloudTelModule;
import net.drarerio.app.controller.equip.CurtainMenghuanModule;
import net.drarerio.app.controller.equip.CurtainModule;
import net.drarerio.app.controller.equip.CustomizModule;
import net.drarerio.app.controller.equip.DaliModule;
import net.drarerio.app.controller.equip.FanModule;
import net.drarerio.app.controller.equip.FloorHeatingModule;
import net.drarerio.app.controller.equip.FreshAirModule;
import net.drarerio.app.controller.equip.FreshAirZhModule;
import net.drarerio.app.controller.equip.GdyAirConditionerModule;
import net.drarerio.app.controller.equip.IPTelModule;
import net.drarerio.app.controller.equip.InfraredAirClearModule;
import net.drarerio.app.controller.equip.InfraredCleanRobotModule;
import net.drarerio.app.controller.equip.InfraredProjectorModule;
import net.drarerio.app.controller.equip.InfraredStereoModule;
import net.drarerio.app.controller.equip.IraccAcModule;
import net.drarerio.app.controller.equip.JdhModule;
import net.drarerio.app.controller.equip.NetBoxModule;
import net.drarerio.app.controller.equip.PlayerModule;
import net.drarerio.app.controller.equip.ProjectorModule;
import net.drarerio.app.controller.equip.RGBModule;
import net.drarerio.app.controller.equip.RedAirConditonerModule;
import net.drarerio.app.controller.equip.RollerModule;
import net.drarerio.app.controller.equip.SequencerModule;
import net.drarerio.app.controller.equip.ShengbikeModule;
import net.drarerio.app.controller.equip.SmartCircuitBreakerModule;
import net.drarerio.app.controller.equip.StereoModule;
import net.drarerio.app.controller.equip.TelModule;
import net.drarerio.app.controller.equip.WindowPushModule;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.EquipmentUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.OnOffView;
import net.drarerio.app.widget.dialog.CustomDialog;

/**
 * A list cell bound to an EquipmentModel; every per-item decision happens in bind, and the
 * constructor only looks up views.
 */
public class HouseEquipmentListCell extends CellBase<EquipmentModel> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvTip;
    /**
     * The more-button; types without a detail dialog hide it with GONE, or with INVISIBLE where
     * the row keeps its spacing.
     */
    private ImageView ivMore;
    /**
     * Two-state switch whose displayed state is set through setDefOff and whose user toggles
     * arrive through setCheckBoxCall.
     */
    private OnOffView slide;
    private ImageView ivOnOff;

    private LinearLayout llFeel;
    private TextView tvFeel;
    private SeekBar seekBar;

    /**
     * Attribute map parsed in the latest bind; the customiz display and the bgm_audioback on/off
     * tap read it, so it reflects the item as it was at bind time, not after later clicks.
     */
    private Map<String, Object> attrs;

    /**
     * Receives the item plus the map of changed attributes for every slider, switch and button
     * action; it is also handed to each dialog module opened from the more-button.
     */
    private Act2<EquipmentModel, Map<String, Object>> listener;

    /**
     * Inflates the row layout through CellBase against the given root and caches every child view
     * once, so bind only updates them.
     */
    public HouseEquipmentListCell(Context context, Act2<EquipmentModel, Map<String, Object>> listener, ViewGroup vgRoot) {
        super(context, R.layout.layout_house_equip_item, true, vgRoot);
        this.listener = listener;
        ivIcon = (ImageView) JQ.$(view, R.id.ivIcon);

        tvName = (TextView) JQ.$(view, R.id.tvName);
        tvTip = (TextView) JQ.$(view, R.id.tvTip);
        ivMore = (ImageView) JQ.$(view, R.id.ivMore);

        slide = (OnOffView) JQ.$(view, R.id.slide);
        ivOnOff = (ImageView) JQ.$(view, R.id.ivOnOff);

        llFeel = (LinearLayout) JQ.$(view, R.id.llFeel);
        tvFeel = (TextView) JQ.$(view, R.id.tvFeel);

        seekBar = (SeekBar) JQ.$(view, R.id.seekBar);
    }

    @Override
    public void bind(final EquipmentModel item, int position) {
        // The base bind runs first so that its bookkeeping for the item is in place before the
        // views are filled.
        super.bind(item, position);
        // A null attribute string gives an empty map, so the containsKey checks below need no null
        // test; otherwise the JSON text is parsed into key/value pairs.
        if (item.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(item.getAttr());
        }

        tvName.setText(item.getName());

        // Any exception from the type-to-image lookup or from setting the resource is caught,
        // logged with the name and type, and replaced by the fallback icon. An empty type leaves
        // the icon unchanged.
        try {
            if (!TextUtils.isEmpty(item.getType()))
                ivIcon.setImageResource(EquipmentConstant.equipImages.get(item.getType()));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("devuser", item.getName() + " " + item.getType());
            ivIcon.setImageResource(R.mipmap.room_eq26);
        }

        // Every optional control starts hidden and the tip visible, so nothing from an earlier
        // bind of this view survives; each type branch below then reveals only what it uses.
        ivMore.setVisibility(View.GONE);
        slide.setVisibility(View.GONE);
        ivOnOff.setVisibility(View.GONE);
        llFeel.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        tvTip.setVisibility(View.VISIBLE);

        // An empty tip at the end of the branches lets the generic open/close check further down
        // supply the text.
        String tip = "";

        LogUtil.d(TAG,item.getName()+" --- "+item.getType());

        if (EquipmentConstant.class_onoff.contains(item.getType())) {
            // Plain on/off devices get only the switch; INVISIBLE keeps the more-button's space so
            // the switch lines up with rows that show it.
            ivMore.setVisibility(View.INVISIBLE);
            slide.setVisibility(View.VISIBLE);
        } else if ("customiz".equals(item.getType()) || "customiz_ir".equals(item.getType())) {
            ivMore.setVisibility(View.VISIBLE);

            // Custom devices show the on/off button only when their attributes carry an onoff key;
            // its background marks whether the stored value is open, compared without regard to
            // case.
            if (attrs.containsKey("onoff")) {
                ivOnOff.setVisibility(View.VISIBLE);

                if (attrs.containsKey("onoff") && attrs.get("onoff").toString().equalsIgnoreCase("open")) {
                    ivOnOff.setBackgroundResource(R.drawable.solid_main_r8);
                    attrs.put("onoff", "close");
                } else {
                    attrs.put("onoff", "open");
                    ivOnOff.setBackgroundResource(R.drawable.solid_other6_r8);
                }
            } else {
                ivOnOff.setVisibility(View.GONE);
            }
        } else if (EquipmentConstant.class_dim.contains(item.getType())) {

            seekBar.setVisibility(View.VISIBLE);

            // Among dimmable types, rgb, colortemp and dim get a detail dialog instead of the
            // switch; the other dim types use the switch beside the slider.
            if ("rgb".equalsIgnoreCase(item.getType()) || "colortemp".equalsIgnoreCase(item.getType()) || "dim".equalsIgnoreCase(item.getType())) {

                ivMore.setVisibility(View.VISIBLE);
                slide.setVisibility(View.GONE);

            } else {
                ivMore.setVisibility(View.GONE);
                slide.setVisibility(View.VISIBLE);
            }

            // The level test is a substring match on the raw JSON text, so it passes whenever the
            // word appears anywhere in it; the value itself is then pulled out by key.
            if (!TextUtils.isEmpty(item.getAttr()) && item.getAttr().contains("level")) {
                String level = EquipmentUtil.getValue("level", item.getAttr());
                tip = context.getString(R.string.wd_str85, level) + "%";
                seekBar.setMax(100);
                // The level is parsed as a double and truncated, e.g. "37.5" gives progress 37 on
                // a 0–100 bar and a tip built from "37.5". Text that is not a number makes the
                // Double constructor throw NumberFormatException out of bind.
                seekBar.setProgress(new Double(level).intValue());

                // A level above zero sets the switch with setDefOff(true) and zero sets it with
                // false; a level from 0 to just under 1 truncates to 0 and counts as zero.
                if (new Double(level).intValue() > 0) {
                    slide.setDefOff(true);
                } else {
                    slide.setDefOff(false);
                }
            } else {
                // A dim item with no level in its attributes gets setDefOff(false).
                slide.setDefOff(false);
            }

        } else if (EquipmentConstant.class_curtain.contains(item.getType())) {
            ivMore.setVisibility(View.VISIBLE);

            // The curtain_pusher slider runs 0–60; every other curtain runs 0–100, so the progress
            // sent on release stays within that range.
            if ("curtain_pusher".equalsIgnoreCase(item.getType())) {
                seekBar.setMax(60);
            } else {
                seekBar.setMax(100);
            }

            if (!TextUtils.isEmpty(item.getAttr()) && item.getAttr().contains("level")) {
                String level = EquipmentUtil.getValue("level", item.getAttr());

                seekBar.setVisibility(View.VISIBLE);
                // A level containing the text 255 anywhere, such as "255" or "1255", is shown as
                // the fixed opening-0% tip with progress 0; any other level is formatted into the
                // tip and truncated into the slider.
                if (level.contains("255")) {
                    tip = "开合度0%";
                    seekBar.setProgress(0);
                } else {
                    tip = context.getString(R.string.wd_str86, level) + "%";
                    seekBar.setProgress(new Double(level).intValue());
                }
            } else if (!TextUtils.isEmpty(item.getAttr()) && item.getAttr().contains("angle")) {
                String angle = EquipmentUtil.getValue("angle", item.getAttr());
                if (angle.contains("255")) {
                    tip = "角度0°";
                } else {
                    tip = context.getString(R.string.wd_str87, angle) + "°";
                }
            }

            // curtain_menghuan reads level again whether or not the text contained it, and its tip
            // and progress replace those set by the level/angle block above. An empty level counts
            // as "0".
            if ("curtain_menghuan".equalsIgnoreCase(item.getType())) {
                String level = EquipmentUtil.getValue("level", item.getAttr());

                seekBar.setVisibility(View.VISIBLE);
                if (level.contains("255")) {
                    tip = "开合度0%";
                    seekBar.setProgress(0);
                } else {
                    if (TextUtils.isEmpty(level)) {
                        level = "0";
                    }

                    tip = context.getString(R.string.wd_str86, level) + "%";
                    seekBar.setProgress(Double.valueOf(level).intValue());
                }
            }
        } else if (EquipmentConstant.class_hvac.contains(item.getType()) ||
                EquipmentConstant.class_audio_video.contains(item.getType())) {
            // Climate and audio/video devices show both the switch and the more-button.
            ivMore.setVisibility(View.VISIBLE);
            slide.setVisibility(View.VISIBLE);
        } else if ("lock".equalsIgnoreCase(item.getType())) {
            // Locks show only the switch, with the more-button's space kept.
            ivMore.setVisibility(View.INVISIBLE);
            slide.setVisibility(View.VISIBLE);
        } else if ("merrytek_exist".equalsIgnoreCase(item.getType())) {
            ivMore.setVisibility(View.GONE);
            // The presence sensor shows a readout instead of switch or tip controls: the light
            // value when present, plus an occupancy label.
            llFeel.setVisibility(View.VISIBLE);

            String light_sensor = "";
            if (attrs.containsKey("light_sensor")) {
                light_sensor = "光照值:" + attrs.get("light_sensor");
            }

            String state = "";
            if (attrs.containsKey("state")) {
                // State 2 gives the occupied label and any other integer gives the unoccupied one.
                // The value's text must parse as an integer, or Integer.parseInt throws out of
                // bind.
                if (Integer.parseInt(attrs.get("state").toString()) == 2) {
                    state = "有人";
                } else {
                    state = "无人";
                }
            }
            tvFeel.setText(light_sensor + " " + state);
        } else if("sequencer".equalsIgnoreCase(item.getType()) || "cloud_proto_sequencer".equalsIgnoreCase(item.getType())){
                // Sequencers only open their dialog, so the tip is hidden along with the switch
                // and on/off button.
                ivMore.setVisibility(View.VISIBLE);
                slide.setVisibility(View.GONE);
                ivOnOff.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
        }else {
            // Any type not matched above falls back to the more-button plus the on/off button,
            // with no tip.
            ivMore.setVisibility(View.VISIBLE);
            ivOnOff.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
        }

        // Only when no branch produced a tip, the raw attribute text is searched for "open" first
        // and then "close", so text containing both counts as open. Each match sets the switch and
        // a fixed label.
        if (!TextUtils.isEmpty(item.getAttr()) && TextUtils.isEmpty(tip)) {
            if (item.getAttr().contains("open")) {
                slide.setDefOff(true);
                tip = "打开";
            } else if (item.getAttr().contains("close")) {
                slide.setDefOff(false);
                tip = "关闭";
            }
        }

        // The tip is set even when the branch hid it, so hidden rows still hold consistent text.
        tvTip.setText(tip);

        // Listeners are replaced on every bind so that each one captures the item bound now, not
        // one from a recycled row.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the finished drag is sent; e.g. releasing at 42 builds {"level":"42"},
                // which replaces the item's whole attribute text and drops every other key from
                // it.
                Map<String, Object> attr = new HashMap<>();
                attr.put("level", "" + seekBar.getProgress());

                item.setAttr(GsonUtil.GsonString(attr));
                listener.run(item, attr);
            }
        });

        // The switch rewrites the item's attribute text with just the map it sends, so a later
        // bind reads the new state from it.
        slide.setCheckBoxCall(checked -> {
            final Map<String, Object> attr = new HashMap<>();
            // For dimmable types checked sends level "0" and unchecked sends "100"; the tip is not
            // touched here.
            if (EquipmentConstant.class_dim.contains(item.getType())) {
                attr.put("level", checked ? "0" : "100");
                item.setAttr(GsonUtil.GsonString(attr));
            } else {
                // For all other types unchecked sends onoff open and checked sends close, and the
                // tip is updated at once with the matching fixed label.
                if (!checked) {
                    tvTip.setText("打开");
                    attr.put("onoff", "open");
                    item.setAttr(GsonUtil.GsonString(attr));
                } else {
                    tvTip.setText("关闭");
                    attr.put("onoff", "close");
                    item.setAttr(GsonUtil.GsonString(attr));
                }
            }
            // The listener runs after the item's attribute text has been updated, so it sees the
            // new state both in the item and in the map.
            listener.run(item, attr);
        });

        // Taps on the on/off button send a command map but leave the item's attribute text
        // unchanged.
        ivOnOff.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Background music decides from the attrs field parsed at bind time: stored open
                // sends close, anything else sends open, and the background changes to match.
                if ("bgm_audioback".equalsIgnoreCase(item.getType())) {
                    Map<String, Object> attr = new HashMap<>();

                    if (attrs.containsKey("onoff") && attrs.get("onoff").toString().equalsIgnoreCase("open")) {
                        ivOnOff.setBackgroundResource(R.drawable.solid_main_r8);
                        attr.put("onoff", "close");
                    } else {
                        attr.put("onoff", "open");
                        ivOnOff.setBackgroundResource(R.drawable.solid_other6_r8);
                    }

                    listener.run(item, attr);
                } else if ("customiz".equals(item.getType()) || "customiz_ir".equals(item.getType())) {
                    // Custom devices parse the item's current attribute text again into a local
                    // map that hides the field, and compare onoff case-sensitively.
                    Map<String, Object> attrs;

                    if (item.getAttr() == null) {
                        attrs = new HashMap<>();
                    } else {
                        attrs = GsonUtil.GsonToMaps(item.getAttr());
                    }

                    Map<String, Object> attr = new HashMap<>();
                    // Without an onoff key the listener still runs, with an empty map.
                    if (attrs.containsKey("onoff")) {
                        if (TextUtils.equals(attrs.get("onoff").toString(), "open")) {
                            ivOnOff.setBackgroundResource(R.drawable.solid_main_r8);
                            attr.put("onoff", "close");
                        } else {
                            ivOnOff.setBackgroundResource(R.drawable.solid_other6_r8);
                            attr.put("onoff", "open");
                        }
                    }
                    listener.run(item, attr);
                } else {
                    Map<String, Object> attr = new HashMap<>();
                    // Infrared types other than infrared_ac send cmd "1", infrared_ac sends onoff
                    // "1", and every other type sends onoff open.
                    if (EquipmentConstant.class_infrared.contains(item.getType()) && !"infrared_ac".equalsIgnoreCase(item.getType())) {
                        attr.put("cmd", "1");
                    } else if (EquipmentConstant.class_infrared.contains(item.getType()) && "infrared_ac".equalsIgnoreCase(item.getType())) {
                        attr.put("onoff", "1");
                    } else {
                        attr.put("onoff", "open");
                    }

                    listener.run(item, attr);
                }
            }
        });

        // Each more-button tap looks up the current activity again and opens the dialog module for
        // the item's type inside a CustomDialog; types with no match below do nothing.
        ivMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Log.i(TAG, "type=>" + item.getType());

                // The early branches compare types case-sensitively with equals; from
                // hvac_ac_dn_ctrl on, the comparisons ignore case.
                if ("rgb".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new RGBModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("dim".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new DaliModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener, false)).show();
                } else if ("curtain_kaihe".equals(item.getType()) || "curtain_chuizhi".equals(item.getType()) || "curtain_juanlian".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new RollerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("curtain_menghuan".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new CurtainMenghuanModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("colortemp".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new ChangesInTemperatureModlue(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("curtain_baiye".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new BlindVenetianModlue(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("wireless_curtain_ctrl".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new CurtainModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_xf_ctrl".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new FreshAirModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_xf_ctrl_zh".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new FreshAirZhModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_ac".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new RedAirConditonerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_ac_ctrl".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new AirConditionerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_ac_ctrl_zh".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new AirConditionerZHModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_ac_dn_ctrl_zh".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new AirConditionerZHDNModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_ac_ctrl2".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new AirConditionerModule2(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_ac_ctrl_iracc".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new IraccAcModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_ac_ctrl_gdy".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new GdyAirConditionerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("curtain_pusher".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new WindowPushModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_tv".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new TelModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("cloud_proto_tv".equals(item.getType()) || "cloud_ir_tv".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new CloudTelModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_iptv".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new IPTelModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_netbox".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new NetBoxModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_stb".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new JdhModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("hvac_dn_ctrl".equals(item.getType()) || "hvac_dn_ctrl_gdy".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new FloorHeatingModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_fan".equals(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new FanModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();

                } else if ("hvac_ac_dn_ctrl".equalsIgnoreCase(item.getType())) {
                    // hvac_ac_dn_ctrl opens the same module as hvac_ac_ctrl.
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new AirConditionerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("customiz".equalsIgnoreCase(item.getType()) || "customiz_ir".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new CustomizModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("sequencer".equalsIgnoreCase(item.getType()) || "cloud_proto_sequencer".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new SequencerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("bgm_audioback".equalsIgnoreCase(item.getType())) {
                    // Background music opens a separate screen for the item instead of a dialog,
                    // so the listener is not passed on.
                    Navigation.GoToBGMusicHome(ActivityManagerUtil.getInstance().getCurrentActivity(), item);
                } else if ("bgm_shengbike".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new ShengbikeModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("player".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new PlayerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("cloud_proto_player".equalsIgnoreCase(item.getType()) || "cloud_ir_player".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new CloudPlayerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("stereo".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new StereoModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("cloud_proto_stereo".equalsIgnoreCase(item.getType()) || "cloud_ir_stereo".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new CloudStereoModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_stereo".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new InfraredStereoModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("cloud_proto_projector".equalsIgnoreCase(item.getType()) || "cloud_ir_projector".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new CloudProjectorModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("projector".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new ProjectorModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_projector".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new InfraredProjectorModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_clean_robot".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new InfraredCleanRobotModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if ("infrared_air_cleaner".equalsIgnoreCase(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new InfraredAirClearModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                } else if (EquipmentConstant.smart_circuit_breaker.contains(item.getType())) {
                    new CustomDialog(ActivityManagerUtil.getInstance().getCurrentActivity(), new SmartCircuitBreakerModule(ActivityManagerUtil.getInstance().getCurrentActivity().getLayoutInflater(), item, listener)).show();
                }
            }
        });
    }

}
