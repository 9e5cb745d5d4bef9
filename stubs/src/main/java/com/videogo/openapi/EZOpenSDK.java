// Plain stand-in for the EZVIZ open SDK (a camera/cloud service) that lets the app's code run:
// it keeps the access token and the video levels asked for, makes players, and answers a record
// search with the device's hourly recordings in the asked range. Nothing goes over the network.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {

    /** A device answers one search with at most this many files, oldest first. */
    private static final int MAX_RECORD_FILES = 100;
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private String accessToken;
    private final Map<String, Integer> videoLevels = new HashMap<>();

    protected EZOpenSDK() {
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZPlayer createPlayerWithUrl(String url) {
        return new EZPlayer();
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer();
    }

    /** The device records in files of one clock hour; the first and last are clipped to the range. */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
                                                               Calendar start, Calendar end) throws BaseException {
        List<EZDeviceRecordFile> files = new ArrayList<>();
        Calendar from = (Calendar) start.clone();
        while (from.before(end) && files.size() < MAX_RECORD_FILES) {
            Calendar to = (Calendar) from.clone();
            to.set(Calendar.MINUTE, 0);
            to.set(Calendar.SECOND, 0);
            to.set(Calendar.MILLISECOND, 0);
            to.add(Calendar.HOUR_OF_DAY, 1);
            if (to.after(end)) {
                to = (Calendar) end.clone();
            }
            EZDeviceRecordFile file = new EZDeviceRecordFile();
            file.setStartTime(from);
            file.setStopTime(to);
            files.add(file);
            from = (Calendar) to.clone();
        }
        return files;
    }

    public void setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        videoLevels.put(deviceSerial + "/" + cameraNo, videoLevel);
    }
}
