/*
 * Builds a remote-control panel for one equipment item and turns each tap into a one-entry command
 * map, which goes to the listener together with the equipment. The equipment's attr JSON decides
 * which control groups appear: dealData parses it into attrs, sets the power state and visibility
 * from its keys, and fills a grid of extra buttons, some fixed and some parsed from the "list"
 * entry. initListener wires the fixed buttons to onClick, adds the touch highlights and sets up
 * the power switch. getView must have set VBD before either of them runs. The power switch toggles
 * isOn, enables or disables the controls, sends the "onoff" command and writes the updated attrs
 * back into the model.
 */
package net.drarerio.app.controller.equip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.databinding.LayoutCustomizModlueBinding;
import net.drarerio.app.models.CustomButtonModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * The module never sends a command itself; every tap builds a map such as {"volume": "up"} and
 * hands it to mListener along with mEquipmentModel.
 */
public class CustomizModule extends ABModule<LayoutCustomizModlueBinding> implements View.OnClickListener {
    /**
     * Equipment being controlled. Its name is the title, dealData reads its attr string, and the
     * power switch rewrites that string.
     */
    private EquipmentModel mEquipmentModel;
    /**
     * Power state, starting off. The "onoff" attribute changes it only when its value is exactly
     * "open" or "close", so any other value leaves the previous state in place.
     */
    private boolean isOn = false;
    /**
     * Fixed control views that share onClick and are enabled or disabled together with the power
     * state. initListener fills it, and dealData's enable loops rely on it already being filled;
     * with an empty list those loops do nothing.
     */
    private List<View> ids = new ArrayList<>();
    /**
     * Receives the equipment and one command map per tap. Only the three-argument constructor sets
     * it.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Parsed copy of the equipment's attr JSON, created in dealData. The power switch merges into
     * it and serialises it back, so dealData must run before the switch is used.
     */
    private Map<String, Object> attrs;
    /**
     * Last known mute state. It is read from the "mute" attribute and flipped on each tap of the
     * mute button, so the next tap sends the opposite value.
     */
    private boolean isMute;
    private RecyclerViewAdapter<CustomButtonModel> adapter;


    public CustomizModule(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * The single-argument constructor leaves the equipment and listener unset, while getTitle and
     * every command path read them directly.
     */
    public CustomizModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(inflater);
        mEquipmentModel = equipmentModel;
        mListener = listener;
    }


    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void destory() {

    }

    /**
     * Registers the shared click handler on every view in ids, adds press highlights to the
     * direction pad and sets up the power switch.
     */
    @Override
    public void initListener() {
        //添加要监听的button
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);

        ids.add(VBD.tvBack);
        ids.add(VBD.tvZy);
        ids.add(VBD.tvCd);

        ids.add(VBD.musicLocal);
        ids.add(VBD.musicClod);
        ids.add(VBD.musicBluetooth);

        ids.add(VBD.cycleSingle);
        ids.add(VBD.cycleRandom);
        ids.add(VBD.cycleAll);

        ids.add(VBD.play);
        ids.add(VBD.pause);

        ids.add(VBD.vUp);
        ids.add(VBD.vLeft);
        ids.add(VBD.vRight);
        ids.add(VBD.vBottom);
        ids.add(VBD.vCenter);

        ids.add(VBD.channelAdd);
        ids.add(VBD.channelLess);

        ids.add(VBD.tvChannel0);
        ids.add(VBD.tvChannel1);
        ids.add(VBD.tvChannel2);
        ids.add(VBD.tvChannel3);
        ids.add(VBD.tvChannel4);
        ids.add(VBD.tvChannel5);
        ids.add(VBD.tvChannel6);
        ids.add(VBD.tvChannel7);
        ids.add(VBD.tvChannel8);
        ids.add(VBD.tvChannel9);

        ids.add(VBD.tvChannelForward);
        ids.add(VBD.tvChannelBehand);

        // One handler serves all these views; onClick tells them apart by view id.
        for (View v : ids) {
            v.setOnClickListener(this);
        }

        // Each direction key shows a dark background while pressed and clears it on release,
        // cancel or an outside touch. Returning false leaves the event to the view's own handling,
        // so the press still reaches onClick.
        VBD.vUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vBottom.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vRight.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        // The centre key uses a drawable rather than a colour for its pressed state.
        VBD.vCenter.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.drawable.solid_70);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });

        VBD.linOnoff.setOnClickListener(v -> {


            // The command carries the state being switched to: when on, the tap sends "close", and
            // when off it sends "open".
            Map<String, Object> service = new HashMap<>();
            if (isOn) {
                service.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                service.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            // The flag flips only after the command is chosen, so the new state drives the
            // enabling below.
            isOn = !isOn;
            // Views in ids are enabled or disabled here only while the switch is shown; with the
            // switch hidden, dealData has already enabled them all.
            if (VBD.linOnoff.getVisibility() == View.VISIBLE) {
                for (View view : ids) {
                    view.setEnabled(isOn);
                }
            }
            VBD.llContainer.setEnabled(isOn);
            // The listener gets only the "onoff" entry, not the whole attrs map.
            mListener.run(mEquipmentModel, service);
            // The model's attr keeps its other entries and takes the new "onoff" value.
            attrs.putAll(service);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    /**
     * Sets up the panel from which keys the attr JSON contains. For most groups the key's presence
     * decides visibility, whatever its value; only "onoff" and "mute" are read by value. Nothing
     * here hides a group, so groups whose key is missing keep the layout's own visibility.
     */
    @Override
    public void dealData() {
        LogUtils.json("CustomzModule", mEquipmentModel.getAttr());
        ArrayList<CustomButtonModel> customButtonModels = new ArrayList<>();
        // A null attr gives an empty map, so every key check below fails and only the power
        // handling runs.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }

        //判断有没有开关
        if (attrs.containsKey("onoff")) {
            // For example, {"onoff":"close"} sets isOn false and shows the switch, and
            // {"onoff":"open"} sets it true.
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
            } else if ("open".equals(onoff)) {
                isOn = true;
            }
            VBD.linOnoff.setVisibility(View.VISIBLE);
        } else {
            // Without an "onoff" key the switch stays hidden and the fixed controls are enabled
            // whatever isOn is; "on" is written into the local map only.
            attrs.put("onoff", "on");
            VBD.linOnoff.setVisibility(View.GONE);
            for (View view : ids) {
                view.setEnabled(true);
            }
        }

        // The switch background reflects isOn whether or not the switch is visible.
        if (isOn) {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        } else {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }

        // Repeats the toggle's enabling so that a stored "close" disables the controls as soon as
        // the panel loads.
        if (VBD.linOnoff.getVisibility() == View.VISIBLE) {
            for (View view : ids) {
                view.setEnabled(isOn);
            }
        }
        // The grid's enabled state follows isOn even when the switch is hidden; the grid rows
        // check the switch visibility themselves.
        VBD.llContainer.setEnabled(isOn);


        //判断声音
        if (attrs.containsKey("volume")) {
            // Volume down and volume up appear together under the single "volume" key.
            VBD.voiceLess.setVisibility(View.VISIBLE);
            VBD.voiceMore.setVisibility(View.VISIBLE);
        }
        if (attrs.containsKey("mute")) {
            // Only the exact text "on" counts as muted. requireNonNull throws if the key is
            // present but its value is null.
            isMute = TextUtils.equals(Objects.requireNonNull(attrs.get("mute")).toString(), "on");
            VBD.voiceUn.setVisibility(View.VISIBLE);
        }

        //判断菜单
        if (attrs.containsKey("menu")) {
            VBD.ivMenu.setVisibility(View.VISIBLE);
        }
        //判断音源
        if (attrs.containsKey("source")) {
            VBD.ivSource.setVisibility(View.VISIBLE);
        }
        //判断循环
        if (attrs.containsKey("cycle")) {
            VBD.ivCycle.setVisibility(View.VISIBLE);
        }
        //播放
        if (attrs.containsKey("play")) {
            VBD.llPlay.setVisibility(View.VISIBLE);
        }

        //判断方向键
        if (attrs.containsKey("direction")) {
            VBD.rlDirection.setVisibility(View.VISIBLE);
        }


        //判断频道
        if (attrs.containsKey("channel")) {
            VBD.llChannel.setVisibility(View.VISIBLE);
        }

        //判断数字键
        if (attrs.containsKey("number")) {
            // The "number" key shows all three rows of digits plus the separate zero key.
            VBD.llChannelLine1.setVisibility(View.VISIBLE);
            VBD.llChannelLine2.setVisibility(View.VISIBLE);
            VBD.llChannelLine3.setVisibility(View.VISIBLE);
            VBD.tvChannel0.setVisibility(View.VISIBLE);
        }

        //判断快进快退
        if (attrs.containsKey("ctrl")) {
            VBD.tvChannelForward.setVisibility(View.VISIBLE);
            VBD.tvChannelBehand.setVisibility(View.VISIBLE);
        }
        // Fixed extra buttons enter the grid in this order, ahead of any parsed custom buttons.
        // The first constructor argument is the key each button sends as its command type.
        if (attrs.containsKey("two_demensional")) {
            CustomButtonModel customButtonModel = new CustomButtonModel("two_demensional", "2D", "2D");
            customButtonModels.add(customButtonModel);
        }
        if (attrs.containsKey("three_demensional")) {
            CustomButtonModel customButtonModel = new CustomButtonModel("three_demensional", "3D", "3D");
            customButtonModels.add(customButtonModel);
        }
        if (attrs.containsKey("subtitle")) {
            CustomButtonModel customButtonModel = new CustomButtonModel("subtitle", "字幕", "subtitle");
            customButtonModels.add(customButtonModel);
        }
        if (attrs.containsKey("audiotrack")) {
            CustomButtonModel customButtonModel = new CustomButtonModel("audiotrack", "音轨", "audiotrack");
            customButtonModels.add(customButtonModel);
        }
        // The adapter is given customButtonModels itself, so buttons appended below also show in
        // the grid. The grid gets an adapter only when the "list" key exists.
        if (attrs.containsKey("list")) {
            VBD.llContainer.setAdapter(new GridAdapter(customButtonModels, ActivityManagerUtil.getInstance().getCurrentActivity()));
            // A "list" key with a null value keeps just the fixed buttons.
            if (attrs.get("list") != null) {
                LogUtil.e("eeeeeeeeeeeeeeeeeeee", attrs.get("list").toString());

                // The list is read back as JSON text, in which every "/" becomes "|" before parsing.
                // Parsed names and types therefore carry "|" wherever the stored text had "/".
                JsonReader reader = new JsonReader(new StringReader(GsonUtil.GsonString(attrs.get("list")).replace("/", "|").trim()));
                // Lenient reading accepts JSON that strict mode rejects, such as unquoted names or
                // single-quoted strings.
                reader.setLenient(true);
                Gson gson = new GsonBuilder().create();
                List<CustomButtonModel> parsedButtons = gson.fromJson(reader, new TypeToken<List<CustomButtonModel>>() {
                }.getType());

                for (int i = 0; i < parsedButtons.size(); i++) {
                    // Each parsed entry keeps its type and name, and every custom button is given
                    // "custom" as its third argument.
                    CustomButtonModel customButtonModelFor = new CustomButtonModel(parsedButtons.get(i).getType(), parsedButtons.get(i).getName(), "custom");
                    customButtonModels.add(customButtonModelFor);
                }
            }
        }


        // Item clicks send the tapped button's type and ctrValue only while isOn is true. The
        // button is read from the same list the adapter shows, so positions line up.
        VBD.llContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(view.getContext(), "position=" + position, Toast.LENGTH_SHORT).show();
                if (isOn) {
                    Map<String, Object> service = new HashMap<>();
                    CustomButtonModel customButtonModel = customButtonModels.get(position);
                    LogUtil.d(TAG, "customButtonModel=" + customButtonModel.toString());
                    service.put(customButtonModel.getType(), customButtonModel.getCtrValue());
                    mListener.run(mEquipmentModel, service);
                }
            }
        });


    }

    /**
     * Shows the grid buttons as labelled cells and reuses recycled cells through a ViewHolder kept
     * in each view's tag.
     */
    public class GridAdapter extends BaseAdapter {
        class ViewHolder {
            TextView textView;
        }

        private LayoutInflater inflater;
        private Context context;
        private List<CustomButtonModel> buttons;

        public GridAdapter(List<CustomButtonModel> buttons, Context context) {
            this.buttons = buttons;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return buttons.size();
        }

        @Override
        public Object getItem(int position) {
            return buttons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id points to the same button only while the
            // list order stays unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A fresh cell is inflated without a parent and its TextView is cached in the tag; a
            // recycled cell reuses the cached holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_grid_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = convertView.findViewById(R.id.tv_custom_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CustomButtonModel customButtonModel = buttons.get(position);
            // A null entry skips setText, so a recycled cell keeps its previous label.
            if (customButtonModel != null) {
                viewHolder.textView.setText(buttons.get(position).getName());
            }
            // This row click sends the button's type and value only while the power state is on, or
            // while there is no power switch to show it.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isOn && VBD.linOnoff.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    Map<String, Object> service = new HashMap<>();
                    // The listener is replaced on every bind, so a recycled cell always sends the
                    // button at its current position rather than the one it showed before.
                    CustomButtonModel customButtonModel = buttons.get(position);
                    LogUtil.d(TAG, "customButtonModel=" + customButtonModel.toString());
                    service.put(customButtonModel.getType(), customButtonModel.getCtrValue());
                    mListener.run(mEquipmentModel, service);
                }
            });
            return convertView;

        }


    }


    /**
     * Inflates the layout and stores the binding in VBD, which every other method reads. This must
     * run before initListener and dealData.
     */
    @Override
    public LayoutCustomizModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutCustomizModlueBinding.inflate(inflater);
        return VBD;
    }

    /**
     * Maps the tapped view's id to a single command. For example, a tap on v_bottom sends
     * {"direction":"down"} and tv_channel_0 sends {"number":"zero"}.
     */
    @Override
    public void onClick(View v) {
        Map<String, Object> service = new HashMap<>();
        switch (v.getId()) {
            case R.id.voice_less:
                service.put("volume", "down");
                break;
            case R.id.voice_more:
                service.put("volume", "up");
                break;
            case R.id.voice_un:
                // Sends the opposite of the current state, then records it. For example, a stored
                // "mute":"on" makes the first tap send "off" and the second send "on".
                if (isMute) {
                    service.put("mute", "off");
                    isMute = false;
                } else {
                    service.put("mute", "on");
                    isMute = true;
                }
                break;

            case R.id.tv_back:
                service.put("menu", "back");
                break;
            case R.id.tv_zy:
                service.put("menu", "home");
                break;
            case R.id.tv_cd:
                service.put("menu", "menu");
                break;

            case R.id.music_local:
                service.put("source", "local");
                break;
            case R.id.music_clod:
                service.put("source", "cloud");
                break;
            case R.id.music_bluetooth:
                service.put("source", "bluetooth");
                break;

            case R.id.cycle_single:
                service.put("cycle", "single");
                break;
            case R.id.cycle_random:
                service.put("cycle", "random");
                break;
            case R.id.cycle_all:
                service.put("cycle", "all");
                break;

            case R.id.play:
                service.put("play", "play");
                break;
            case R.id.pause:
                service.put("play", "pause");
                break;


            case R.id.v_up:
                service.put("direction", "up");
                break;
            case R.id.v_left:
                service.put("direction", "left");
                break;
            case R.id.v_right:
                service.put("direction", "right");
                break;
            case R.id.v_bottom:
                service.put("direction", "down");
                break;
            case R.id.v_center:
                service.put("direction", "ok");
                break;

            case R.id.channel_add:
                service.put("channel", "up");
                break;
            case R.id.channel_less:
                service.put("channel", "down");
                break;


            case R.id.tv_channel_1:
                service.put("number", "one");
                break;
            case R.id.tv_channel_2:
                service.put("number", "two");
                break;
            case R.id.tv_channel_3:
                service.put("number", "three");
                break;
            case R.id.tv_channel_4:
                service.put("number", "four");
                break;
            case R.id.tv_channel_5:
                service.put("number", "five");
                break;
            case R.id.tv_channel_6:
                service.put("number", "six");
                break;
            case R.id.tv_channel_7:
                service.put("number", "seven");
                break;
            case R.id.tv_channel_8:
                service.put("number", "eight");
                break;
            case R.id.tv_channel_9:
                service.put("number", "nine");
                break;
            case R.id.tv_channel_0:
                service.put("number", "zero");
                break;

            case R.id.tv_channel_forward:
                service.put("ctrl", "forward");
                break;
            case R.id.tv_channel_behand:
                service.put("ctrl", "rewind");
                break;
            // An id with no case leaves the map empty, and the listener still receives that empty
            // map.
            default:
                break;

        }
        // Unlike the grid rows, this path has no isOn check; it depends on disabled views
        // receiving no clicks.
        mListener.run(mEquipmentModel, service);
    }
}
