// Plain stand-in for the EZVIZ player (a camera/cloud service) that lets the app's code run: it
// keeps its handler, surface and sound flag, reports a started live view or playback to the
// handler, and tracks the playback position (advancing with the clock while playing) through
// pause, seek and stop. Captures are blank frames; no video is received.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZPlayer {

    /** What the app's handlers take as "the picture is playing". */
    private static final int MSG_PLAY_SUCCESS = 102;
    private static final int CAPTURE_WIDTH = 640;
    private static final int CAPTURE_HEIGHT = 360;

    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean sound;
    private boolean realPlaying;
    /** Playback position when it was last started, paused or sought; null when no playback. */
    private Calendar position;
    private Calendar playEnd;
    /** Clock time the position was taken at while playing; -1 while paused. */
    private long playingSince = -1;

    EZPlayer() {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setSurfaceHold(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public boolean startRealPlay() {
        realPlaying = true;
        reportPlaying();
        return true;
    }

    public boolean stopRealPlay() {
        realPlaying = false;
        return true;
    }

    public boolean openSound() {
        sound = true;
        return true;
    }

    public boolean closeSound() {
        sound = false;
        return true;
    }

    public Bitmap capturePicture() {
        return Bitmap.createBitmap(CAPTURE_WIDTH, CAPTURE_HEIGHT, Bitmap.Config.ARGB_8888);
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return startPlayback(file.getStartTime(), file.getStopTime());
    }

    /** A null start (nothing played yet, or stopped) starts nothing. */
    public boolean startPlayback(Calendar start, Calendar stop) {
        if (start == null) {
            return false;
        }
        position = (Calendar) start.clone();
        playEnd = stop == null ? null : (Calendar) stop.clone();
        playingSince = SystemClock.elapsedRealtime();
        reportPlaying();
        return true;
    }

    public boolean stopPlayback() {
        position = null;
        playingSince = -1;
        return true;
    }

    public boolean pausePlayback() {
        position = getOSDTime();
        playingSince = -1;
        return true;
    }

    public boolean seekPlayback(Calendar time) {
        if (position == null) {
            return false;
        }
        position = (Calendar) time.clone();
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
        return true;
    }

    /** The time shown on the picture: the playback position, held while paused, null without playback. */
    public Calendar getOSDTime() {
        if (position == null) {
            return null;
        }
        Calendar now = (Calendar) position.clone();
        if (playingSince >= 0) {
            now.setTimeInMillis(position.getTimeInMillis() + SystemClock.elapsedRealtime() - playingSince);
        }
        if (playEnd != null && now.after(playEnd)) {
            now = (Calendar) playEnd.clone();
        }
        return now;
    }

    public void release() {
        stopRealPlay();
        stopPlayback();
        handler = null;
        surfaceHolder = null;
    }

    private void reportPlaying() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_PLAY_SUCCESS);
        }
    }
}
