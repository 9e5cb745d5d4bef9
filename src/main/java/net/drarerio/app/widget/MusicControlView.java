/*
 * Compound view for a music device, with previous, pause, resume, next and more buttons, song
 * title, singer, and a continuously rotating cover image. Only the two-argument constructor
 * inflates the layout, so the others leave every child view null. setActivity must run before any
 * button is tapped, because onClick and onUpdate use the model and view model it sets. Button taps
 * and dialog updates both reach ctrlMusic, which sends a command only while the network is
 * connected. updateUI refreshes the labels from a device attribute map and reposts that map on the
 * bus with code 1539.
 */
package net.drarerio.app.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.ImageLoaderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.MusicViewModel;
import net.drarerio.app.widget.dialog.ControlDialog;
import net.drarerio.app.widget.dialog.MusicControlDialog;
import net.drarerio.app.widget.security.FocusTextView;

public class MusicControlView extends LinearLayout implements View.OnClickListener, MusicControlDialog.OnUpdateListener {


    private FocusTextView tvMusicName, tvAuthorName;

    private ImageView ivPicUrl, ivPre, ivStop, ivPlay, ivNext, ivMore;

    private MusicViewModel vm;
    private ControlDialog controlDialog;

    /**
     * Selects whether commands use the "cmd" key instead of "mode" for play and pause, and whether
     * the dialog is rebuilt in updateUI and setActivity.
     */
    private boolean isSBK;
    private MusicControlDialog dialog;
    /**
     * Latest device attribute map, handed to each newly created MusicControlDialog.
     */
    private Map<String, Object> attrs;



    public MusicControlView(Context context) {
        super(context);
    }



    /**
     * The only constructor that calls initView.
     */
    public MusicControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MusicControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private EquipmentModel model;
    private Activity activity;
    private Lifecycle lifecycle;


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.music_control_btns, this, true);
        tvMusicName = findViewById(R.id.tv_music_name);
        tvAuthorName = findViewById(R.id.tv_author_name);
        // Lets long titles and singer names scroll inside their text views.
        tvMusicName.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvAuthorName.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivPicUrl = findViewById(R.id.iv_pic_url);
        ivPre = findViewById(R.id.iv_pre_one);
        ivStop = findViewById(R.id.iv_stop_one);
        ivPlay = findViewById(R.id.iv_play_one);
        ivNext = findViewById(R.id.iv_next_one);
        ivMore = findViewById(R.id.iv_more);

        ivPre.setOnClickListener(this);
        ivStop.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        // isSBK still has its default false value at this point, so this listener is attached
        // during inflation; setSBK later only changes the button's visibility.
        if (!isSBK) {
            ivMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = null;
                    LogUtils.json("activity_", attrs);
                    // A fresh dialog is built on each tap from the current activity and attrs, so
                    // it reflects the most recent updateUI call.
                    dialog = new MusicControlDialog(activity, attrs);
                    dialog.setListener(MusicControlView.this);
                    dialog.show();
                }
            });
        }
        setAnimation();
    }

    private Animation mRotate;

    private void setAnimation() {

        // 定义旋转动画，并设置旋转中心为图片中心
        mRotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 定义旋转动画执行的时间，单位:ms，可控制动画执行速度
        // 设置动画循环执行次数
        mRotate.setInterpolator(new LinearInterpolator());//匀速
        // One full turn every 5000 ms at constant speed, i.e. 72 degrees per second, repeated
        // without end.
        mRotate.setDuration(5000);
        mRotate.setRepeatCount(Animation.INFINITE);
        ivPicUrl.setAnimation(mRotate);
        ivPicUrl.startAnimation(mRotate);
    }

    public void updateUI(Map<String, Object> attrs) {

        // Each key is optional; absent keys leave the current text and icons unchanged.
        if (attrs.containsKey("song_name")) {
            String song_name = attrs.get("song_name").toString();
            tvMusicName.setText(TextUtils.isEmpty(song_name) ? "未命名" : song_name);
        }
        if (attrs.containsKey("singer")) {
            String singer = attrs.get("singer").toString();
            tvAuthorName.setText(TextUtils.isEmpty(singer) ? "未命名" : singer);
        }
        if (attrs.containsKey("play_sta")) {
            // "playing" or "play", in any case, shows ivPlay, whose tap sends pause. Any other
            // state shows ivStop, whose tap resumes.
            if ("playing".equalsIgnoreCase(attrs.get("play_sta").toString()) || "play".equalsIgnoreCase(attrs.get("play_sta").toString())) {
                ivPlay.setVisibility(View.VISIBLE);
                ivStop.setVisibility(View.GONE);
            } else {
                ivStop.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
            }
        }
        if (attrs.containsKey("pic_url")) {
            // An empty URL keeps the image already shown.
            if (!TextUtils.isEmpty(attrs.get("pic_url").toString()))
                ImageLoaderUtil.displayMusicImage(ivPicUrl, attrs.get("pic_url").toString(), R.mipmap.small_disk);

        }
        this.attrs = attrs;
        if (!isSBK) {
            dialog = null;
            // The dialog is recreated from the new attrs, but it is not shown here.
            dialog = new MusicControlDialog(activity, attrs);
            dialog.updateUI(attrs);

        }
        // Other bus subscribers receive the same attribute map as JSON under code 1539.
        BusProviderUtil.getInstance().post(new EventBase<String>(1539, GsonUtil.GsonString(attrs)));
        invalidate();

    }

    private void ctrlMusic(String type, String vid, Map<String, Object> obj_ext) {
        // When offline, the command is dropped without any feedback.
        if (NetworkUtil.isConnected()) {
            vm.ctrlMusicDev(type, vid, obj_ext);
        }
    }

    @Override
    public void onClick(View v) {
        // Offline nothing could be sent, so the icons do not flip either.
        if (!NetworkUtil.isConnected())
            return;
        // For example, a play-icon tap sends {"cmd":"pause"} when isSBK is set and
        // {"mode":"pause"} otherwise.
        Map<String, Object> obj_ext = new HashMap<>();
        switch (v.getId()) {
            case R.id.iv_play_one:
                if (isSBK)
                    obj_ext.put("cmd", "pause");
                else
                    obj_ext.put("mode", "pause");
                // Icons flip as soon as the command is sent, without waiting for the device to
                // report its new state.
                ivPlay.setVisibility(GONE);
                ivStop.setVisibility(VISIBLE);
                break;
            case R.id.iv_stop_one:
                if (isSBK)
                    obj_ext.put("cmd", "play");
                else
                    obj_ext.put("mode", "resume");
                ivPlay.setVisibility(VISIBLE);
                ivStop.setVisibility(GONE);
                break;
            case R.id.iv_next_one:
                // Next and previous always use the "mode" key, regardless of isSBK.
                obj_ext.put("mode", "next");
                break;
            case R.id.iv_pre_one:
                obj_ext.put("mode", "prev");
                break;
            case R.id.iv_more:
                break;
        }

        // Uses the model stored by setActivity to address the device by type and vid.
        ctrlMusic(model.getType(), model.getVid(), obj_ext);
    }


    public void setActivity(Activity activity, EquipmentModel model, Lifecycle lifecycle) {
        this.activity = activity;
        this.model = model;
        // Device attributes arrive as a JSON string, and a null string gives an empty map.
        if (model.getAttr() == null) {
            attrs = new HashMap<>();
        } else
            attrs = GsonUtil.GsonToMaps(model.getAttr());
        vm = new MusicViewModel(lifecycle);
        // The registered callback body is empty, so results from this registration are ignored
        // here.
        vm.registerMusicListWS((deviceState, onlineDeviceModel, errMsg) -> {
        });
        if (!isSBK) {
            dialog = new MusicControlDialog(activity, attrs);
            dialog.setAttrs(attrs);
            dialog.setListener(this);
        }
    }

    @Override
    public void onUpdate(Map<String, Object> obj_ext) {
        ctrlMusic(model.getType(), model.getVid(), obj_ext);
    }

    /**
     * Also changes the command keys and dialog handling used by later calls.
     */
    public void setSBK(boolean SBK) {
        isSBK = SBK;
        if (SBK) {
            ivMore.setVisibility(GONE);
        } else {
            ivMore.setVisibility(VISIBLE);
        }

    }
}
