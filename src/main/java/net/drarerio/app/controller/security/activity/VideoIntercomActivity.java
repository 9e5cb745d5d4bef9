/*
 * Handles an incoming intercom call around one EZPlayer. doLoadData fetches an access token, gives
 * it to the SDK and then checks the device's channels, so the channel can change after the screen
 * opens. answer() creates the player on first use and starts live view with sound. A player
 * already built for a channel the device lacks is released and rebuilt on the first listed channel
 * once the list arrives. onDestroy releases whatever player is left.
 */
package net.drarerio.app.controller.security.activity;

import android.view.View;
import android.widget.Toast;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.videogo.openapi.EZPlayer;

import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.databinding.ActivityVideoIntercomBinding;
import net.drarerio.app.models.HikChannelModel;
import net.drarerio.app.viewModels.HikChannelViewModel;
import net.drarerio.app.viewModels.HikTokenViewModel;

/**
 * A call from a video intercom: answer shows its camera with sound, hang up ends the call, unlock
 * opens the door. The camera shown is the channel it was opened with, or the device's first channel
 * when the device (getHikChannels) has no such channel.
 */
public class VideoIntercomActivity extends PEActivityBaseWithBinding<ActivityVideoIntercomBinding> {
    /**
     * The command name that the unlock button passes to remoteControl.
     */
    public static final String UNLOCK = "unlock";
    private final HikTokenViewModel vm = new HikTokenViewModel();
    private HikChannelViewModel channels;
    private String deviceId, serial;
    private int channelNo;
    private EZPlayer player;

    @Override
    public ActivityVideoIntercomBinding getBinding() {
        return ActivityVideoIntercomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void doInitArgs() {
        deviceId = getIntent().getStringExtra("deviceId");
        serial = getIntent().getStringExtra("serial");
        // Filled by Navigation.GoToVideoIntercom; channel 1 is the fallback when the extra is
        // missing.
        channelNo = getIntent().getIntExtra("channelNo", 1);
    }

    @Override
    protected void doInitView() {
        getRootBinding().answerBtn.setOnClickListener(v -> answer());
        getRootBinding().hangupBtn.setOnClickListener(v -> finish());
        // deviceId must parse as a decimal int, or the tap throws NumberFormatException.
        getRootBinding().unlockBtn.setOnClickListener(v -> vm.remoteControl(Integer.parseInt(deviceId), UNLOCK,
                ok -> Toast.makeText(this, ok ? "Door opened" : "Unlock failed", Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void doLoadData() {
        channels = new HikChannelViewModel(getLifecycle());
        vm.getAccessToken(ok -> {
            if (ok) {
                CloudOpenSDK.getEZOpenSDK().setAccessToken(vm.getData());
                channels.getChannels(serial, found -> {
                    if (found && !channels.getData().isEmpty()) {
                        for (HikChannelModel channel : channels.getData()) {
                            // The requested channel exists, so nothing changes.
                            if (channel.getChannelNo() == channelNo) {
                                return;
                            }
                        }
                        // Otherwise the first listed channel is used; for example, opened on
                        // channel 1 while the device lists 2 and 3 gives channel 2.
                        channelNo = channels.getData().get(0).getChannelNo();
                        // Only an answered call has a player, and it is rebuilt on the new
                        // channel. An unanswered call simply picks up the new channel at the next
                        // answer().
                        if (player != null && !isFinishing() && !isDestroyed()) {
                            player.stopRealPlay();
                            player.release();
                            player = null;
                            answer();
                        }
                    }
                });
            }
        });
    }

    private void answer() {
        // The player is reused on repeat calls, so the surface is attached once per player.
        if (player == null) {
            player = CloudOpenSDK.getEZOpenSDK().createPlayer(serial, channelNo);
            player.setSurfaceHold(getRootBinding().intercomSurfaceView.getHolder());
        }
        player.startRealPlay();
        player.openSound();
        getRootBinding().answerBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.stopRealPlay();
            player.release();
        }
        super.onDestroy();
    }
}
