/*
 * Shows a bottom-sheet music control with four play-mode buttons, a volume bar from 0 to 31 and a
 * singer-and-song label, all driven by one attrs map. A mode tap or a released volume drag writes
 * the new value into attrs and redraws through updateUI. It then sends a map holding only the
 * changed key to the OnUpdateListener, if one is set. Outside state comes in through updateUI or
 * setAttrs, which replace attrs and redraw every control from it. The dialog is registered on the
 * event bus while started.
 */
package net.drarerio.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.wd.local.tiptool.util.ScreenUtil;
import net.drarerio.app.utils.exts.Act1;

public class MusicControlDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "MusicControlDialog";

    /**
     * Holds the full player state and is the same map object the caller passed in, so puts here
     * are visible to the caller; the keys read are volume, cmd, singer and song_name.
     */
    public Map<String, Object> attrs;

    private List<TextView> modeTitles = new ArrayList<>();
    /**
     * Index order is sort, all cycle, random, single. modeIcons and the indices passed to
     * changePlayIcon must follow it.
     */
    private List<Integer> normalIcons = new ArrayList<Integer>() {{
        add(R.mipmap.shunxu_no);
        add(R.mipmap.all_no);
        add(R.mipmap.suiji_no);
        add(R.mipmap.one_no);
    }};

    /**
     * Highlighted counterparts of normalIcons, in the same index order.
     */
    private List<Integer> selectIcons = new ArrayList<Integer>() {{
        add(R.mipmap.shunxu_yes);
        add(R.mipmap.all_yes);
        add(R.mipmap.suiji_yes);
        add(R.mipmap.one_yes);
    }};

    private List<ImageView> modeIcons = new ArrayList<>();

    private TextView tvSortPlayTitle;
    private TextView tvRandomPlayTitle;
    private TextView tvAllPlayTitle;
    private TextView tvSinglePlayTitle;
    private ImageView ivSortPlay;
    private ImageView ivRandomPlay;
    private ImageView ivAllPlay;
    private ImageView ivSinglePlay;
    private ImageView ivSound;
    private SeekBar seekBar;
    private TextView tvName;

    /**
     * Defaults stay until attrs supplies singer or song_name; once set, a name stays even if a
     * later map lacks that key.
     */
    private String singer = "未命名", musicName = "未命名";

    private Act1<Map<String, Object>> mListener;
    private OnUpdateListener onUpdateListener;
    private Activity context;

    public MusicControlDialog(Activity activity, Map<String, Object> attrs) {
        super(activity);

        this.attrs = attrs;

        initView(activity);
    }

    public void setListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    private void initView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_control_music, null);

        this.setContentView(view);

        tvName = view.findViewById(R.id.tv_singer_and_song_name);
        tvSortPlayTitle = view.findViewById(R.id.ll_sort_play_title);
        tvRandomPlayTitle = view.findViewById(R.id.ll_random_play_title);
        tvAllPlayTitle = view.findViewById(R.id.ll_all_cycle_title);
        tvSinglePlayTitle = view.findViewById(R.id.ll_single_cycle_title);

        ivSortPlay = view.findViewById(R.id.ll_sort_play);
        ivRandomPlay = view.findViewById(R.id.ll_random_play);
        ivAllPlay = view.findViewById(R.id.ll_all_cycle);
        ivSinglePlay = view.findViewById(R.id.ll_single_cycle);

        // Order must match normalIcons and selectIcons: index 1 is all cycle and index 2 is
        // random, which differs from the order the views were looked up in.
        modeIcons.add(ivSortPlay);
        modeIcons.add(ivAllPlay);
        modeIcons.add(ivRandomPlay);
        modeIcons.add(ivSinglePlay);

        ivSound = view.findViewById(R.id.iv_sound);

        // Same order as modeIcons. setTextColor walks exactly these four.
        modeTitles.add(tvSortPlayTitle);
        modeTitles.add(tvAllPlayTitle);
        modeTitles.add(tvRandomPlayTitle);
        modeTitles.add(tvSinglePlayTitle);

        seekBar = view.findViewById(R.id.sb_music_volume_value);
        ivSortPlay.setOnClickListener(this);
        ivRandomPlay.setOnClickListener(this);
        ivAllPlay.setOnClickListener(this);
        ivSinglePlay.setOnClickListener(this);

        // 31 is the top of the volume range; updateUI sets progress from attrs without its own
        // bound check, and SeekBar itself caps values above the max.
        seekBar.setMax(31);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Volume is sent only when the drag ends, not on every progress change, so one drag
            // yields one update.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // params carries only the new volume while attrs keeps the whole state; progress
                // is stored as a string, so 12 becomes "12", which is what updateUI parses.
                Map<String, Object> params = new HashMap<>();
                attrs.put("volume", "" + seekBar.getProgress());
                params.put("volume", "" + seekBar.getProgress());
                updateUI(attrs);

                if (seekBar.getProgress() == 0) {
                    ivSound.setImageResource(R.mipmap.sound_close);
                } else {
                    ivSound.setImageResource(R.mipmap.icon_sound);
                }

                if (onUpdateListener != null) {
                    onUpdateListener.onUpdate(params);
                }
            }
        });

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScrrenWidth();

        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // Unlike the other bottom sheets here, this one closes on back or an outside touch.
        this.setCancelable(true);

        // The first draw happens last because updateUI reads seekBar, ivSound, tvName and both
        // view lists, which must all be filled by now.
        updateUI(attrs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so the bus delivers to onEventBase only
        // while the dialog is shown.
        BusProviderUtil.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        BusProviderUtil.getInstance().unregister(this);
        super.onStop();
    }

    /**
     * Colors the title whose id equals selectId blue and the others gray; the loop reads exactly
     * four entries, so modeTitles must hold four views.
     */
    private void setTextColor(int selectId) {
        for (int i = 0; i < 4; i++) {
            TextView tv = modeTitles.get(i);
            if (tv.getId() == selectId) {
                tv.setTextColor(Color.parseColor("#3E8AFA"));
            } else {
                tv.setTextColor(Color.parseColor("#606060"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The local shadows the field, so the puts below go into the current state map.
        Map<String, Object> attrs = this.attrs;
        Map<String, Object> params = new HashMap<>();
        // A view id outside the four mode buttons changes nothing in attrs, but updateUI still
        // redraws and the listener still receives an empty params map.
        switch (v.getId()) {
            case R.id.ll_sort_play:
                // The command strings normal, circle, single and shuffle are the values updateUI
                // switches on, so both places must use the same spellings.
                attrs.put("cmd", "normal");
                params.put("cmd", "normal");
                setTextColor(R.id.ll_sort_play_title);
                changePlayIcon(0);
                break;
            case R.id.ll_all_cycle:
                attrs.put("cmd", "circle");
                params.put("cmd", "circle");
                setTextColor(R.id.ll_all_cycle_title);
                changePlayIcon(1);
                break;
            case R.id.ll_single_cycle:
                attrs.put("cmd", "single");
                params.put("cmd", "single");
                setTextColor(R.id.ll_single_cycle_title);

                changePlayIcon(3);
                break;
            case R.id.ll_random_play:
                attrs.put("cmd", "shuffle");
                params.put("cmd", "shuffle");
                setTextColor(R.id.ll_random_play_title);

                changePlayIcon(2);
                break;
        }
        updateUI(attrs);

        if (onUpdateListener != null) {
            onUpdateListener.onUpdate(params);
        }
    }

    /**
     * Sets the icon at index to its selected image and every other icon to its normal image; for
     * index 2, the random icon shows selected while sort, all cycle and single show normal.
     */
    private void changePlayIcon(int index) {
        for (int i = 0; i < normalIcons.size(); i++) {
            if (i == index) {
                ImageView iv = modeIcons.get(i);
                iv.setImageResource(selectIcons.get(i));
            } else {
                ImageView iv = modeIcons.get(i);
                iv.setImageResource(normalIcons.get(i));
            }
        }
    }

    /**
     * Receives only the keys changed by the last user action, such as {cmd=shuffle} or
     * {volume=12}.
     */
    public interface OnUpdateListener {
        void onUpdate(Map<String, Object> params);
    }

    /**
     * Replaces the state map and redraws all controls from it; attrs must be non-null, since
     * containsKey is called on it.
     */
    public void updateUI(Map<String, Object> attrs) {
        this.attrs = attrs;
        LogUtil.d(TAG, GsonUtil.GsonString(attrs));
        //更新UI
        if (attrs.containsKey("volume") && !TextUtils.isEmpty(attrs.get("volume").toString())
                && Integer.parseInt(attrs.get("volume").toString()) > 0) {
            ivSound.setImageResource(R.mipmap.icon_sound);
            seekBar.setProgress(Integer.parseInt(attrs.get("volume").toString()));
        } else {
            ivSound.setImageResource(R.mipmap.sound_close);
            seekBar.setProgress(0);
        }

        // An unknown cmd leaves the mode icons and titles as they were.
        if (attrs.containsKey("cmd") && !TextUtils.isEmpty(attrs.get("cmd").toString())) {
            String cmd = attrs.get("cmd").toString();
            switch (cmd) {
                case "normal":
                    changePlayIcon(0);
                    setTextColor(R.id.ll_sort_play_title);

                    break;
                case "circle":
                    changePlayIcon(1);
                    setTextColor(R.id.ll_all_cycle_title);
                    break;
                case "single":
                    changePlayIcon(3);
                    setTextColor(R.id.ll_single_cycle_title);

                    break;
                case "shuffle":
                    changePlayIcon(2);
                    setTextColor(R.id.ll_random_play_title);
                    break;
            }

        }

        // A key that is present but mapped to null throws at toString here too.
        if (attrs.containsKey("singer")) {
            singer = attrs.get("singer").toString();
        }
        if (attrs.containsKey("song_name")) {
            musicName = attrs.get("song_name").toString();
        }
        // Joins singer and song with a hyphen; before any names arrive, both defaults are shown.
        tvName.setText(singer + "-" + musicName);
    }

    /**
     * Does the same as calling updateUI directly, which assigns attrs itself.
     */
    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
        updateUI(attrs);
    }

    @Subscribe
    public void onEventBase(EventBase eventBase) {
        int group = eventBase.code;
    }

}
