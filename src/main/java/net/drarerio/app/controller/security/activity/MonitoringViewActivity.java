/*
 * Shows a live camera stream from the EZOpenSDK player in one screen that switches between a 200
 * dp portrait strip and a full-screen landscape view. Intent arguments supply the device model and
 * stream url. The player is built on the first resume and given the surface holder, and it starts
 * playing when the surface is created. Player events and the result of a video-level change arrive
 * through mHandler, which this class serves as callback. Buttons toggle sound and playback, take
 * snapshots on a worker thread, pick a video level and rotate the screen, and each orientation
 * change resizes the container and toggles full-screen window flags.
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
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.MediaScanner;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;

import java.util.Calendar;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.utils.AudioPlayUtil;
import net.drarerio.app.utils.DemoConfig;
import net.drarerio.app.utils.EZUtils;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.viewModels.MonitorListViewModel;
import net.drarerio.app.widget.EZPSurfaceView;

/**
 * Acts as the Handler.Callback behind mHandler, receiving the player's messages and its own
 * PLAY_SUCCESS2, and as the surface listener that hands every new or changed SurfaceHolder to the
 * player.
 */
public class MonitoringViewActivity extends PEActivityBase implements Handler.Callback, EZPSurfaceView.SurfaceListener {

    private ImageView iv_camera;
    private ImageView iv_camera2;
    private ImageView iv_video;

    private RadioGroup rg_parent;
    private ImageView iv_video2;
    private TextView tvTitle;
    private LinearLayout lin_opearator_lan;
    private TextView tv_title_lan;
    private ImageView iv_small;
    private ImageView iv_big;
    private ImageView iv_scale;
    private ImageView iv_voice;
    private RadioButton rb0;
    private RadioButton rb1;
    private RadioButton rb2;
    private LinearLayout llHeader;
    private LinearLayout lin_bottom_conter;
    private CheckTextButton iv_change_layout;

    /**
     * Zero means no forced orientation; setForceOrientation only re-applies updateOrientation when
     * the value returns to zero.
     */
    private int mForceOrientation = 0;
    private AudioPlayUtil mAudioPlayUtil = null;
    private FrameLayout fr_container;
    /**
     * Last orientation reported to onConfigurationChanged, portrait until then; it decides the
     * container height, the full-screen flags and what updateOrientation requests.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private Handler mHandler = null;
    /**
     * True while real play is taken to be running; the two video buttons flip it, while create and
     * PLAY_SUCCESS2 set it, and onConfigurationChanged restarts play only when it is true.
     */
    private boolean mStatus = false;

    private EZPSurfaceView surfaceView;
    EZPlayer player;

    private MonitorListViewModel monitorListViewModel;
    private MonitorModel monitorModel;
    /**
     * Channel number passed to both setVideoLevel and the record search; it is never changed here.
     */
    private int cameraNo = 1;
    private int playType = 0;
    /**
     * Tracks whether openSound was the last sound call, so the voice button alternates between
     * opening and closing sound.
     */
    private boolean isSound = false;

    @Override
    protected void doInitArgs() {
        monitorListViewModel = new MonitorListViewModel();
        // getBundleExtra returns null when no "data" bundle was put on the intent, so these three
        // reads throw unless the caller supplies it; playType falls back to 0 when absent.
        monitorModel = (MonitorModel) getIntent().getBundleExtra("data").getSerializable("info");
        playType = getIntent().getBundleExtra("data").getInt("playType", 0);
        url = getIntent().getBundleExtra("data").getString("url");
    }

    private String url;

    @Override
    protected void doInitView() {

        surfaceView = findViewById(R.id.player_ui);
        iv_camera = findViewById(R.id.iv_camera);
        iv_camera2 = findViewById(R.id.iv_camera2);
        iv_video = findViewById(R.id.iv_video);
        iv_video2 = findViewById(R.id.iv_video2);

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

        // Checking rb1 or rb2 asks the device for video level 1 or 2. If that request fails, the
        // check is cleared and a toast is shown.
        rg_parent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    changeHd(1);
                } else if (checkedId == R.id.rb2) {
                    changeHd(2);
                }
            }
        });

        setOrientation(Configuration.ORIENTATION_PORTRAIT);


        iv_change_layout.setEnabled(true);
        iv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is marked selected while sound is open, the reverse of the video
                // buttons below.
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
                // Starts or stops real play from mStatus and then flips it; the button is selected
                // while playback is stopped, e.g. a click during play stops it, sets mStatus false
                // and selects the button.
                if (mStatus) {
                    player.stopRealPlay();
                } else {
                    player.startRealPlay();
                }
                mStatus = !mStatus;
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

                // Uses the requested orientation, not the current one: portrait switches to
                // landscape and shows the landscape title and operator bar, and any other request,
                // landscape included, goes back to portrait and hides them.
                int requestedOrientation = getRequestedOrientation();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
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
                if (mStatus) {
                    player.stopRealPlay();
                } else {
                    player.startRealPlay();
                }
                mStatus = !mStatus;
                v.setSelected(!mStatus);
            }
        });
        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Only ever switches to landscape; in landscape the click does nothing, and
                // returning to portrait is left to iv_scale.
                int requestedOrientation = getRequestedOrientation();
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            }
        });

        // Queries the device's recorded files for channel cameraNo from a fixed start time up to
        // now, off the main thread, and logs the result as JSON; on BaseException the exception is
        // logged in its place and nothing else changes.
        new Thread(new Runnable() {
            public void run() {
                Calendar startTime = Calendar.getInstance();
                Calendar endtime = Calendar.getInstance();
                startTime.set(2022, 11, 16, 10, 0, 0);
                try {
                    LogUtils.json("EZDeviceRecordFile", EZOpenSDK.getInstance().searchRecordFileFromDevice(monitorModel.getDeviceSerial(), cameraNo, startTime, endtime));
                } catch (BaseException e) {
                    e.printStackTrace();
                    LogUtils.json("EZDeviceRecordFile_", e);
                }
            }
        }).start();
    }

    /**
     * Sends the requested level to the device on a worker thread; the level is 1 or 2 from the
     * radio group.
     */
    private void changeHd(int ezviz_hd) {

        new Thread(() -> {
            try {

                EZOpenSDK.getInstance().setVideoLevel(monitorModel.getDeviceSerial(), cameraNo, ezviz_hd);

                Message msg = Message.obtain();
                msg.what = PLAY_SUCCESS2;
                // On success the level is not applied locally; the message makes handleMessage
                // stop and restart real play on mHandler's thread.
                mHandler.sendMessage(msg);
            } catch (BaseException e) {
                e.printStackTrace();
                // The check is cleared on the UI thread because RadioGroup may only be touched
                // there; clearCheck fires the listener with -1, which matches neither branch, so
                // no new request is sent.
                runOnUiThread(() -> {
                    rg_parent.clearCheck();
                    Utils.showToast(mContext, "清晰度切换失败");
                });
            }
        }).start();
    }

    /**
     * The first resume builds the player from url and wires it to mHandler; later resumes reuse
     * it. mHandler is created in doLoadData, so that must have run before this point.
     */
    private void initSdk() {
        if (player != null) {
            return;
        }
        // setHandler must come before any start call so play events reach handleMessage; the
        // holder set here may be replaced later by create or change.
        player = EZOpenSDK.getInstance().createPlayerWithUrl(url);
        player.setHandler(mHandler);
        player.setPlayVerifyCode(monitorModel.getValidateCode());
        player.setSurfaceHold(surfaceView.getHolder());
        mAudioPlayUtil = AudioPlayUtil.getInstance(getApplication());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("cyvetec", "-------->#####");
        mOrientation = newConfig.orientation;
        updateOperatorUI();
        onOrientationChanged();
        if (player != null && mStatus) {
            mStatus = true;
            player.startRealPlay();
        }
    }

    /**
     * Width is always the full screen width; the height is 200 dp in portrait, about 600 px on a
     * density-3 screen, and the full screen height otherwise.
     */
    private void onOrientationChanged() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int w = metric.widthPixels;
        int h;
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            h = Utils.dip2px(this, 200);
        } else {
            h = metric.heightPixels;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        FrameLayout frRoot = findViewById(R.id.fr_container);
        frRoot.setLayoutParams(params);
    }

    private void updateOperatorUI() {
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreen(false);
        } else {
            fullScreen(true);
        }
    }

    /**
     * Landscape hides the header and bottom bar and extends the window under system bars; portrait
     * undoes both and shows them again.
     */
    private void fullScreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // OR-ing in the flag keeps every other window flag that was set.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            llHeader.setVisibility(View.GONE);
            lin_bottom_conter.setVisibility(View.GONE);

        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // AND with the inverted mask clears only FLAG_FULLSCREEN and keeps the rest.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            lin_bottom_conter.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void doLoadData() {
        tvTitle.setText(monitorModel.getRegionDesc() + " " + monitorModel.getRoomDesc());
        tv_title_lan.setText(monitorModel.getRegionDesc() + " " + monitorModel.getRoomDesc());

        // Handler(Callback) binds to the looper of the thread running doLoadData and routes every
        // message to handleMessage below.
        mHandler = new Handler(this);
    }

    /**
     * Custom message code this activity posts itself after a video-level change; player messages
     * use other codes, such as 102.
     */
    private static final int PLAY_SUCCESS2 = 105;

    @Override
    public void onResume() {
        super.onResume();
        initSdk();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Play is stopped while hidden, but mStatus is left as it was; create starts play again if
        // the surface is rebuilt.
        if (player != null) {
            player.stopRealPlay();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Pending messages are dropped after the player is released so handleMessage cannot run
        // against it later; this assumes doLoadData created mHandler.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_monitoringview;
    }

    @Override
    public void create(SurfaceHolder surfaceHolder) {
        player.setSurfaceHold(surfaceHolder);
        mStatus = true;
        player.startRealPlay();
    }

    @Override
    public void change(SurfaceHolder surfaceHolder) {
        player.setSurfaceHold(surfaceHolder);
    }

    @Override
    public boolean handleMessage(Message msg) {
        LogUtil.i(TAG, "handleMessage:" + msg.what);
        switch (msg.what) {
            case PLAY_SUCCESS2:
                player.stopRealPlay();
                player.startRealPlay();
                mStatus = true;
                break;
            // real play started successfully
            case 102:
                FrameLayout fl = findViewById(R.id.fr_container);
                if (fl != null) {
                    fl.setVisibility(View.VISIBLE);
                }
                handlePlaySuccess(msg);
                break;
        }
        return false;
    }

    /**
     * The message itself is not read; play success only re-applies the requested orientation
     * through setRealPlaySuccessUI and updateOrientation.
     */
    private void handlePlaySuccess(Message msg) {
        setRealPlaySuccessUI();
    }

    private void setRealPlaySuccessUI() {
        updateOrientation();
    }

    private void updateOrientation() {
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientation(Configuration.ORIENTATION_PORTRAIT);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * An equal value is ignored, a non-zero value is only stored, and zero re-applies the
     * orientation from mOrientation.
     */
    public void setForceOrientation(int forceOrientation) {
        if (mForceOrientation == forceOrientation) {
            com.videogo.util.LogUtil.d(TAG, "setForceOrientation no change");
            return;
        }
        mForceOrientation = forceOrientation;
        if (mForceOrientation != 0) {
            if (mForceOrientation != mOrientation) {
            }
        } else {
            updateOrientation();
        }
    }

    private void setOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    /**
     * Takes the current frame from the player on a worker thread and saves it as a JPEG named by
     * the current epoch milliseconds in the captures folder. The shutter sound plays and the file
     * is added to the media store before the path is shown in a toast. A null bitmap or an
     * InnerException only shows a failure toast.
     */
    private void startcapter() {// 通过播放接口抓拍
        new Thread() {
            public void run() {
                // A Looper is prepared on this worker thread; it is quit in the finally block, so
                // the loop below returns at once.
                Looper.prepare();
                Bitmap bmp = null;
                try {
                    bmp = player.capturePicture();
                    if (bmp != null) {
                        mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                        String imgName = Calendar.getInstance().getTimeInMillis() + ".jpg";
                        final String strCaptureFile = DemoConfig.getCapturesFolder() + "/" + imgName;
                        if (TextUtils.isEmpty(strCaptureFile)) {
                            return;
                        }
                        EZUtils.saveCapturePictrue(strCaptureFile, bmp, imgName);

                        MediaScanner mMediaScanner = new MediaScanner(MonitoringViewActivity.this);
                        // 添加到媒体库
                        mMediaScanner.scanFile(strCaptureFile, "jpg");
                        // The success toast is posted to the UI thread, like the failure toasts.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(MonitoringViewActivity.this,
                                        MonitoringViewActivity.this.getResources().getString(R.string.already_saved_to_volume) + strCaptureFile, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                    } else {
                        runOnUiThread(() -> Utils.showToast(mContext, "抓图失败, 检查是否开启了硬件解码"));
                    }
                } catch (InnerException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> Utils.showToast(mContext, "抓图失败"));
                } finally {
                    Looper.myLooper().quit();
                    // a captured picture ends the thread here; otherwise the quit looper returns at once
                    if (bmp != null) {
                        // Once the file is written the bitmap is no longer needed, since the toast
                        // uses only the path.
                        bmp.recycle();
                        return;
                    }
                }
                super.run();
                Looper.loop();
            }
        }.start();
    }


}
