package net.drarerio.app.utils;

import android.app.Application;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short sounds of the camera screens.
 */
public class AudioPlayUtil {
    public static final int CAPTURE_SOUND = 1;
    private static AudioPlayUtil instance;
    private ToneGenerator tone;

    public static synchronized AudioPlayUtil getInstance(Application application) {
        if (instance == null) {
            instance = new AudioPlayUtil();
        }
        return instance;
    }

    /** Plays the sound of that kind: a short shutter beep for CAPTURE_SOUND. */
    public void playAudioFile(int type) {
        if (type == CAPTURE_SOUND) {
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }
}
