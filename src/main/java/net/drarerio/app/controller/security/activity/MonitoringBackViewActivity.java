/*
 * Plays back a recorded segment from a networked camera for a time window passed in the launch
 * intent, with seek, pause and stop, sound, definition and snapshot controls. doInitArgs reads the
 * device model and the start and end of the window. doLoadData creates the handler, starts a
 * progress task that repeats every second, and searches the device's record files on a new thread.
 * A matching file is reported as message 105, and handleMessage then sets the duration label and
 * starts playback. The player is created on the first resume, bound to the surface in the surface
 * callbacks, stopped in onStop and released in onDestroy. The handlers share mStatus,
 * mAlarmRecordDeviceFile and mDuration.
 */
package net.drarerio.app.controller.security.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.MediaScanner;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.utils.AudioPlayUtil;
import net.drarerio.app.utils.DemoConfig;
import net.drarerio.app.utils.EZUtils;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.DateUtil;
import net.drarerio.app.viewModels.MonitorListViewModel;
import net.drarerio.app.widget.EZPSurfaceView;

/**
 * Acts as the Handler.Callback for its own handler, which also receives the player's messages, and
 * as the surface listener that attaches the player to the drawing surface.
 */
public class MonitoringBackViewActivity extends PEActivityBase implements Handler.Callback, EZPSurfaceView.SurfaceListener {
    /**
     * Starts as ORIENTATION_UNDEFINED and is read and written only by setForceOrientation.
     */
    private int mForceOrientation = Configuration.ORIENTATION_UNDEFINED;
    private AudioPlayUtil mAudioPlayUtil = null;
    private String url;
    private EZPSurfaceView surfaceView;
    /**
     * Updated in onConfigurationChanged and read by the layout methods to pick the container
     * height and whether the window is full screen.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private ImageView iv_camera;
    private ImageView iv_camera2;
    private ImageView iv_video;
    private ImageView iv_video2;
    private SeekBar videoSeekbar;
    private TextView tvTitle;
    private Handler mHandler = null;
    /**
     * True while playback counts as running. It is set by create and by message 105, and flipped
     * by both play buttons, whose selected state shows the opposite value.
     */
    private boolean mStatus = false;
    private FrameLayout fr_container;
    private MonitorModel monitorModel;
    private RadioGroup rg_parent;
    /**
     * Channel used for the record-file search and for setVideoLevel, while the player itself is
     * created with monitorModel.getChannelNo().
     */
    private int cameraNo = 1;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private int playType = 0;
    private ImageView iv_small;
    private ImageView iv_big;
    private ImageView iv_scale;
    private ImageView iv_voice;
    private boolean isSound = false;
    private LinearLayout lin_opearator_lan;
    private TextView tv_title_lan;
    private CheckTextButton iv_change_layout;
    /**
     * Null until the first onResume. The click handlers and message 105 call it without a null
     * check.
     */
    EZPlayer player;

    /**
     * Message codes for the handler. Code 105, which the search and definition threads post, is
     * written as a literal instead.
     */
    public static final int MSG_SEARCH_CLOUD_FILE_SUCCUSS = 101;
    public static final int MSG_SEARCH_CLOUD_FILE_FAIL = 102;
    private List<EZDeviceRecordFile> mEZDeviceFileList = null;
    /**
     * Written by the search thread and read on the handler's thread. It stays null when no file
     * covers the window start.
     */
    private EZDeviceRecordFile mAlarmRecordDeviceFile = null;
    private Date mAlarmStartTime = new Date();
    private Date mAlarmStopTime = new Date();
    /**
     * Calendar copies of the intent window, because the SDK search and playback calls take
     * Calendars.
     */
    private Calendar start = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();


    private TextView playTime;
    private TextView durationTime;
    private String duration;
    private long mDuration;// 视频总时长。单位毫秒
    /**
     * When true, progress is measured from mAlarmStartTime and stops after two minutes. Otherwise
     * it is measured from the matched file's start.
     */
    private boolean fromMessage;
    private MonitorListViewModel monitorListViewModel;
    private LinearLayout llHeader;
    private LinearLayout lin_bottom_conter;

    @Override
    protected void doInitArgs() {
        monitorListViewModel = new MonitorListViewModel();
        // The intent must carry a "data" bundle with "info", "start" and "end". If the bundle or
        // either date is missing, these lines throw NullPointerException.
        monitorModel = (MonitorModel) getIntent().getBundleExtra("data").getSerializable("info");
        mAlarmStartTime = (Date) getIntent().getBundleExtra("data").getSerializable("start");
        mAlarmStopTime = (Date) getIntent().getBundleExtra("data").getSerializable("end");
        fromMessage = getIntent().getBundleExtra("data").getBoolean("fromMessage");
        url = getIntent().getBundleExtra("data").getString("url");
        start.setTime(mAlarmStartTime);
        end.setTime(mAlarmStopTime);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_monitoringbackview;
    }

    @Override
    protected void doInitView() {

        surfaceView = findViewById(R.id.player_ui);
        iv_camera = findViewById(R.id.iv_camera);
        iv_camera2 = findViewById(R.id.iv_camera2);
        iv_video = findViewById(R.id.iv_video);
        iv_video2 = findViewById(R.id.iv_video2);
        videoSeekbar = findViewById(R.id.video_seekbar);
        tvTitle = findViewById(R.id.tvTitle);
        lin_opearator_lan = findViewById(R.id.lin_opearator_lan);
        tv_title_lan = findViewById(R.id.tv_title_lan);
        surfaceView.setListener(this);
        fr_container = findViewById(R.id.fr_container);
        rg_parent = findViewById(R.id.rg_parent);
        iv_small = findViewById(R.id.iv_small);
        iv_big = findViewById(R.id.iv_big);
        iv_scale = findViewById(R.id.iv_scale);
        iv_change_layout = findViewById(R.id.iv_change_layout);
        iv_voice = findViewById(R.id.iv_voice);
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        llHeader = findViewById(R.id.llHeader);
        lin_bottom_conter = findViewById(R.id.lin_bottom_conter);
        playTime = findViewById(R.id.play_time);
        durationTime = findViewById(R.id.play_duration);
        // Both labels show zero until message 105 fills in the duration.
        durationTime.setText("00:00");
        playTime.setText("00:00");
        videoSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d(TAG, "offsetTime =mAlarmStartTime.getTime()  " + mAlarmStartTime.getTime());
                LogUtil.d(TAG, "offsetTime =mDuration " + mDuration);
                // 跳转
                long offsetTime;
                if (fromMessage) {
                    // Progress is treated as a percentage of mDuration. Multiplying before
                    // dividing keeps the precision: with mDuration 120000 and progress 25, the
                    // offset is 25*120000/100 = 30000 ms after the window start.
                    offsetTime = mAlarmStartTime.getTime() + seekBar.getProgress() * mDuration / 100;
                } else {
                    // Until the search has matched a file, a drag has no target time and is
                    // ignored.
                    if (mAlarmRecordDeviceFile == null) {
                        return;
                    }
                    offsetTime = mAlarmRecordDeviceFile.getStartTime().getTimeInMillis() + seekBar.getProgress() * mDuration / 100;
                }
                LogUtil.d(TAG, "offsetTime = " + offsetTime);
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(new Date(offsetTime));
                player.seekPlayback(startTime);
                // Drops the pending tick and schedules the next one a second later, so only one
                // progress task is ever queued.
                mHandler.removeCallbacks(updateProgressTask);
                mHandler.postDelayed(updateProgressTask,1000);
            }
        });
        /*清晰度控制*/
        rg_parent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1 maps to level 1 and rb2 to level 2. Any other id, including the -1 sent when
                // the group is cleared, does nothing.
                if (checkedId == R.id.rb1) {
                    changeHd(1);
                } else if (checkedId == R.id.rb2) {
                    changeHd(2);
                }
            }
        });
        // Configuration.ORIENTATION_PORTRAIT has the value 1, the same as
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so the screen is locked to portrait.
        setOrientation(Configuration.ORIENTATION_PORTRAIT);
        /**
         * 控制声音
         */
        iv_change_layout.setEnabled(true);
        iv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSound tracks the player's audio state, and the icon's selected state mirrors
                // it.
                if (!isSound) {
                    player.openSound();
                } else {
                    player.closeSound();
                }
                isSound = !isSound;
                v.setSelected(isSound);
            }
        });
        iv_video2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button stops playback fully. Starting again plays the matched file from its
                // stored start, unlike iv_video, which pauses and resumes.
                if (mStatus) {
                    player.stopPlayback();
                } else {
                    if (mAlarmRecordDeviceFile != null) {
                        player.startPlayback(mAlarmRecordDeviceFile);
                    }
                }
                mStatus = !mStatus;
                // The icon is selected when playback is not running.
                v.setSelected(!mStatus);
            }
        });
        tv_title_lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the portrait request in doInitView, the first tap goes to landscape. The
                // resulting configuration change runs onConfigurationChanged, which resizes the
                // container and switches full screen. The landscape-only controls are shown or
                // hidden here.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    iv_scale.setImageResource(R.mipmap.video_radius2);
                    lin_opearator_lan.setVisibility(View.VISIBLE);
                    tv_title_lan.setVisibility(View.VISIBLE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    iv_scale.setImageResource(R.mipmap.video_radius1);
                    lin_opearator_lan.setVisibility(View.GONE);
                    tv_title_lan.setVisibility(View.GONE);
                }
            }
        });
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.json("setOnClickListener", player.getOSDTime());
                // Pauses while running. Otherwise it resumes from the current on-screen time up to
                // the intent window's end, but only after a file has been matched.
                if (mStatus) {
                    player.pausePlayback();
                } else {
                    if (mAlarmRecordDeviceFile != null) {
                        player.startPlayback(
                                player.getOSDTime(), end
                        );
                    }
                }
                mStatus = !mStatus;
                v.setSelected(!mStatus);
            }
        });

        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both capture buttons share one capture routine.
                startcapter();
            }
        });

        iv_camera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startcapter();
            }
        });
        iv_change_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only switches into landscape. A tap while already in landscape does nothing.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            }
        });
    }

    /**
     * 查找设备上与告警时间匹配的录像文件
     */
    private void searchEZAlarmFile() {
        // The device search runs on a new thread, and its only way back to the activity is the
        // message posted to mHandler.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Lists the device-stored recordings on cameraNo between start and end. A
                    // BaseException from the SDK lands in the catch below.
                    mEZDeviceFileList = EZOpenSDK.getInstance().searchRecordFileFromDevice(monitorModel.getDeviceSerial(), cameraNo, start, end);
                    if (mEZDeviceFileList != null && mEZDeviceFileList.size() > 0) {
                        int size = mEZDeviceFileList.size();
                        LogUtil.i(TAG, "searchEZDeviceFileList size:" + size);

                        for (int i = 0; i < size; ++i) {

                            EZDeviceRecordFile ezRecordFile = mEZDeviceFileList.get(i);
                            Calendar st = ezRecordFile.getStartTime();
                            Calendar ed = ezRecordFile.getStopTime();

                            LogUtil.v(TAG, "startTime:" + st.getTime() + " endTime:" + ed.getTime());

                            // Picks the first file whose range contains the window start, with
                            // both ends inclusive. For example, a file from 10:00 to 10:30 and an
                            // alarm start of 10:12 satisfies start ≥ st and start ≤ ed, so it is
                            // chosen and the loop ends.
                            if (start.compareTo(st) >= 0 && start.compareTo(ed) <= 0) {
                                mAlarmRecordDeviceFile = ezRecordFile;
                                // For alarm messages, the file's start and stop are narrowed to
                                // the intent window, so playback and the seek offsets cover only
                                // that window.
                                if (fromMessage) {
                                    mAlarmRecordDeviceFile.setStartTime(start);
                                    mAlarmRecordDeviceFile.setStopTime(end);
                                }
                                LogUtil.d(TAG, "searchEZDeviceFileList success: start, " + mAlarmRecordDeviceFile.getStartTime());
                                Message msg = Message.obtain();
                                // Message 105 makes handleMessage set the duration and start
                                // playback on the handler's thread.
                                msg.what = 105;
                                mHandler.sendMessage(msg);
                                return;
                            }
                        }
                        // With no match or an empty list nothing is posted, so playback never
                        // starts and seeks are ignored.
                        LogUtil.d(TAG, "no matching device record file for alarm");
                    }
                } catch (BaseException e) {
                    // Search failures are only printed and are not shown to the user.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Posts a code and an argument to the handler. Before doLoadData creates the handler this does
     * nothing.
     */
    public void sendMessage(int msg, int arg1) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = msg;
            message.arg1 = arg1;
            mHandler.sendMessage(message);
        }
    }

    public void sendMessage(int msg, int arg1, Object obj) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = msg;
            message.arg1 = arg1;
            message.obj = obj;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Sets the stream definition on a new thread, then posts 105 so playback restarts and picks up
     * the new level.
     */
    private void changeHd(int level) {
        new Thread(() -> {
            try {
                EZOpenSDK.getInstance().setVideoLevel(monitorModel.getDeviceSerial(), cameraNo, level);
                Message msg = Message.obtain();
                msg.what = 105;
                mHandler.sendMessage(msg);
            } catch (BaseException e) {
                e.printStackTrace();
                // Clearing the group on the UI thread calls the change listener with -1, which
                // matches neither button, so no second request is made.
                runOnUiThread(() -> rg_parent.clearCheck());
            }
        }).start();
    }

    private void initSdk() {
        // The player is bound to the device serial and channel, supplied with the device's
        // validate code, and sends its own messages to mHandler, which handleMessage receives.
        player = CloudOpenSDK.getEZOpenSDK().createPlayer(monitorModel.getDeviceSerial(), monitorModel.getChannelNo());
        player.setHandler(mHandler);
        player.setPlayVerifyCode(monitorModel.getValidateCode());
        player.setSurfaceHold(surfaceView.getHolder());
        // Used by the capture routine to play the shutter sound.
        mAudioPlayUtil = AudioPlayUtil.getInstance(getApplication());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("cyvetec", "-------->#####");
        // The new orientation is stored before updateOperatorUI and onOrientationChanged read it.
        mOrientation = newConfig.orientation;
        updateOperatorUI();
        onOrientationChanged();
        // Playback is restarted only if it was running before the rotation.
        if (player != null && mStatus) {
            mStatus = true;
            // On rotation, playback resumes from the on-screen time up to the file's stop time.
            // If the OSD time is null, playback starts again from the file's stored start.
            if (mAlarmRecordDeviceFile != null) {
                Calendar osdTime = player.getOSDTime();
                if (osdTime != null) {
                    this.player.startPlayback(osdTime, mAlarmRecordDeviceFile.getStopTime());
                } else {
                    this.player.startPlayback(mAlarmRecordDeviceFile);
                }
            }
        }

    }


    /**
     * 横竖屏控制器
     */
    private void onOrientationChanged() {
        // The container always takes the full display width. Its height is a fixed 200 dp in
        // portrait, which is 600 px at density 3, and the full display height otherwise.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight;
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            screenHeight = Utils.dip2px(this, 200);
        } else {
            screenHeight = dm.heightPixels;
        }
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        FrameLayout openglContainer = findViewById(R.id.fr_container);
        openglContainer.setLayoutParams(p);
    }

    private void updateOperatorUI() {
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreen(false);

        } else {
            //隐藏不需要的控件
            fullScreen(true);

        }
    }


    /**
     * Entering full screen sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS and hides the header and
     * bottom bar. Leaving clears both flags and shows the bars again.
     */
    private void fullScreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            llHeader.setVisibility(View.GONE);
            lin_bottom_conter.setVisibility(View.GONE);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            lin_bottom_conter.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void doLoadData() {
        // The same title goes to the portrait header and to the landscape overlay.
        tvTitle.setText(monitorModel.getRegionDesc() + " " + monitorModel.getRoomDesc());
        tv_title_lan.setText(monitorModel.getRegionDesc() + " " + monitorModel.getRoomDesc());
        // The handler uses this activity as its callback and is bound to the calling thread's
        // looper. The progress task and the worker threads all post through it.
        mHandler = new Handler(this);
        // Starts the progress loop at once. Each run reschedules itself one second later.
        mHandler.post(updateProgressTask);
        // The search's thread answers through mHandler, so it starts once the handler exists.
        searchEZAlarmFile();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is created on the first resume and reused after that. onStop only stops
        // playback, and release happens in onDestroy.
        if (player == null) {
            initSdk();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here leaves the player allocated. When the surface is created again, create
        // restarts playback from the file's start.
        if (player != null) {
            player.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Removes the queued progress ticks and any pending messages, so nothing runs against the
        // released player.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void create(SurfaceHolder holder) {
        player.setSurfaceHold(holder);
        mStatus = true;
        if (mAlarmRecordDeviceFile != null) {
            player.startPlayback(mAlarmRecordDeviceFile);
        }
    }

    @Override
    public void change(SurfaceHolder holder) {
        player.setSurfaceHold(holder);
    }

    @Override
    public boolean handleMessage(Message msg) {
        LogUtil.i(TAG, "handleMessage:" + msg.what);
        switch (msg.what) {
            // 101 is ignored. 102 makes the container visible again and reapplies the orientation.
            case MSG_SEARCH_CLOUD_FILE_SUCCUSS:
                break;
            case MSG_SEARCH_CLOUD_FILE_FAIL:
                FrameLayout layout = findViewById(R.id.fr_container);
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
                handlePlaySuccess(msg);
                break;
            case 105:
                // Stops any current stream first, so both the first start and a definition change
                // begin playback fresh.
                player.stopPlayback();
                if (mAlarmRecordDeviceFile != null) {
                    long st = mAlarmRecordDeviceFile.getStartTime().getTimeInMillis();
                    long ed = mAlarmRecordDeviceFile.getStopTime().getTimeInMillis();
                    // The file length ed − st is passed as a Date to DateUtil.format with an mm:ss
                    // pattern.
                    String duration = DateUtil.format(new Date(ed - st), "mm:ss");
                    if (fromMessage) {
                        // For alarm messages the duration comes from the intent window and the
                        // label is fixed. The progress task also stops playback two minutes after
                        // the window start.
                        mDuration = mAlarmStopTime.getTime() - mAlarmStartTime.getTime();
                        durationTime.setText("02:00");
                    } else {
                        mDuration = ed - st;
                        durationTime.setText(duration);
                    }
                    player.startPlayback(mAlarmRecordDeviceFile);
                }
                // Marks playback as running, so the buttons and the rotation handler treat it that
                // way.
                mStatus = true;
        }
        return false;
    }

    /**
     * The message content is not used. It only reapplies the orientation.
     */
    private void handlePlaySuccess(Message msg) {
        setRealPlaySuccessUI();
    }

    private void setRealPlaySuccessUI() {
        updateOrientation();
    }

    private void updateOrientation() {
        // The portrait constant passed here equals SCREEN_ORIENTATION_PORTRAIT. Any other
        // orientation becomes SCREEN_ORIENTATION_SENSOR, which lets the screen follow the device.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientation(Configuration.ORIENTATION_PORTRAIT);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Repeating the current value returns early. UNDEFINED restores the orientation through
     * updateOrientation, and any other value is only stored.
     */
    public void setForceOrientation(int newOrientation) {
        if (mForceOrientation == newOrientation) {
            LogUtil.d(TAG, "setForceOrientation no change");
            return;
        }

        mForceOrientation = newOrientation;
        if (newOrientation == Configuration.ORIENTATION_UNDEFINED) {
            updateOrientation();
        } else if (newOrientation == mOrientation) {
        }
    }

    /**
     * The argument is passed straight to setRequestedOrientation, so it must be an ActivityInfo
     * screen-orientation value.
     */
    private void setOrientation(int newOrientation) {
        setRequestedOrientation(newOrientation);
    }

    /**
     * 手动抓图
     */
    private void startcapter() {
        // Capture and file saving run on a new thread, and each toast is posted back with
        // runOnUiThread.
        new Thread() {
            public void run() {
                // A Looper is prepared for this worker thread and quit on the failure path.
                Looper.prepare();
                // A null bitmap skips saving and leads to the failure toast below.
                Bitmap bmp = player.capturePicture();
                if (bmp != null) {
                    try {
                        mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                        // Each file is named after the current time in milliseconds with a .jpg
                        // suffix and is placed in the capture folder.
                        String imageName = System.currentTimeMillis() + ".jpg";
                        final String captureFile = DemoConfig.getCapturesFolder() + "/" + imageName;
                        if (TextUtils.isEmpty(captureFile)) {
                            return;
                        }
                        EZUtils.saveCapturePictrue(captureFile, bmp, imageName);
                        // Registers the saved image with the media scanner so it can be found by
                        // other apps.
                        MediaScanner mMediaScanner = new MediaScanner(MonitoringBackViewActivity.this);
                        mMediaScanner.scanFile(captureFile, "jpg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MonitoringBackViewActivity.this, getResources().getString(R.string.already_saved_to_volume) + captureFile, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (InnerException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Utils.showToast(mContext, "抓图失败"));
                    } finally {
                        // The bitmap is recycled whether saving succeeds or throws InnerException.
                        bmp.recycle();
                    }
                    return;
                } else {
                    runOnUiThread(() -> Utils.showToast(mContext, "抓图失败, 检查是否开启了硬件解码"));
                }
                super.run();
                // This is reached only on the failure path. The looper is quit first, so loop
                // returns at once and the thread ends.
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Every second, reads the player's on-screen time and turns it into elapsed time since the
     * window or file start, then into an mm:ss label and a seek-bar percentage.
     */
    private final Runnable updateProgressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                Calendar calendar = player.getOSDTime();
                if (calendar != null) {
                    long time = calendar.getTime().getTime();
                    long currentTime;
                    if (fromMessage) {
                        currentTime = time - mAlarmStartTime.getTime();
                        // The limit is 2*60*1000 = 120000 ms. For example, an on-screen time
                        // 125000 ms after the window start stops playback and returns without
                        // rescheduling, which ends the loop.
                        if (currentTime > 2 * 60 * 1000) {
                            // 停止播放
                            player.stopPlayback();
                            mHandler.removeCallbacks(updateProgressTask);
                            return;
                        }
                    } else {
                        currentTime = time - mAlarmRecordDeviceFile.getStartTime().getTimeInMillis();
                    }
                    // Elapsed milliseconds are formatted as a Date. 75000 ms shows as 01:15,
                    // because the minutes and seconds are unaffected in whole-hour time zones.
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    String playListDate = sdf.format(new Date(currentTime));
                    playTime.setText(playListDate);
                    // With 30000 ms elapsed and mDuration 120000, the progress is 30000*100/120000
                    // = 25. mDuration comes from message 105, and if it were zero this long
                    // division would throw ArithmeticException.
                    int seekProgress = (int) (currentTime * 100 / mDuration);
                    videoSeekbar.setProgress(seekProgress);
                    LogUtil.d(TAG, "OSDTime=" + time + ", seekProgress=" + seekProgress);
                }
            }
            // Removing before posting keeps only one tick queued, even if a seek has already
            // posted one.
            mHandler.removeCallbacks(updateProgressTask);
            mHandler.postDelayed(updateProgressTask, 1000);
        }
    };

}
