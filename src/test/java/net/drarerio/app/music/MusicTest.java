/*
 * Drives the background-music player of the host device bgm_audioback_1. It opens the player from
 * a Living room row, presses its transport, power, mode and volume controls, and browses local
 * songs, radio stations and cloud albums. Each command is checked by reading the player's
 * attributes on the fake host. is reads one attribute, waitFor polls one until it holds a value,
 * and playing polls the screen's bar for a song name. player resets the host to paused and circle
 * mode at each test's start. rowsLeaveTheBus checks that destroying a list screen takes its rows
 * off the event bus.
 */
package net.drarerio.app.music;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.controller.house.music.BgMusicHomeActivity;
import net.drarerio.app.controller.house.music.LocalAlbumMusicListActivity;
import net.drarerio.app.house.HouseRun;
import net.drarerio.app.utils.BusProviderUtil;

import static net.drarerio.app.AppRun.root;
import static net.drarerio.app.AppRun.row;
import static net.drarerio.app.HostRun.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background music: a bgm_audioback row opens the player; the host plays what it is told and pushes its state. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * The player's vid on the host; every attribute read and write in this class uses it.
     */
    private static final String VID = "bgm_audioback_1";

    /** The player's attr value on the host, or null. */
    private static String is(String key) {
        return HostRun.attr(VID, key);
    }

    private static void waitFor(String key, String value) {
        // value.equals rather than is(key).equals, so a missing attribute (null) keeps the wait
        // going instead of throwing.
        AppRun.waitFor(key + " " + value, () -> value.equals(is(key)), 5_000);
    }

    /** Waits for the player bar of the screen to show this song. */
    private static void playing(Activity a, String song) {
        // contentEquals compares with the TextView's CharSequence directly, without converting it
        // to a String.
        AppRun.waitFor(song + " on the bar", () -> song.contentEquals(((TextView) a.findViewById(R.id.tv_music_name)).getText()), 5_000);
    }

    private static Activity player() {
        // Starting paused and in circle mode makes the play tap and the switch to shuffle show as
        // changes on the host.
        HostRun.setAttr(VID, "play_sta", "pause");
        HostRun.setAttr(VID, "cmd", "circle");
        Activity room = HouseRun.room("Living room");
        // The row's more button opens the player; the row is searched under the room screen's root
        // for up to five seconds.
        row(root(room), "Background music", 5_000).findViewById(R.id.ivMore).performClick();
        Activity music = AppRun.next(5_000);
        assertTrue(music instanceof BgMusicHomeActivity);
        return music;
    }

    /** Taps a row's button; the host plays the item from source and its state comes back to the bar. */
    private static void plays(Activity list, String name, int button, String source, String key, String id) {
        row(root(list), name, 5_000).findViewById(button).performClick();
        waitFor(key, id);
        // The play attribute names the source the host plays from, such as local_music or
        // cloud_radio.
        assertEquals(source, is("play"));
        assertEquals("playing", is("play_sta"));
        playing(list, name);
    }

    /** A list's rows go off the bus when the list's screen is destroyed. */
    private static void rowsLeaveTheBus(Activity list, String name) {
        // The row's tag is the object registered on the bus for that row.
        Object cell = row(root(list), name, 5_000).getTag();
        AppRun.controller(list).pause().stop().destroy();
        // The check relies on unregister throwing IllegalArgumentException for an object not
        // registered, which here means the destroy already took the row off.
        assertThrows(IllegalArgumentException.class, () -> BusProviderUtil.getInstance().unregister(cell));
    }

    private static Activity open(Activity music, int entry) {
        music.findViewById(entry).performClick();
        return AppRun.next(5_000);
    }

    @Test
    public void controlsPlayback() {
        Activity music = player();
        String first = is("song_name");
        // The bar must show whatever song the host reports at the start.
        playing(music, first);
        assertTrue(music.findViewById(R.id.iv_stop_one).isShown());

        // iv_stop_one shows while paused; tapping it makes the host play, after which iv_play_one
        // shows and tapping that pauses again.
        music.findViewById(R.id.iv_stop_one).performClick();
        waitFor("play_sta", "playing");
        AppRun.waitFor("the playing state back", () -> music.findViewById(R.id.iv_play_one).isShown(), 5_000);
        music.findViewById(R.id.iv_play_one).performClick();
        waitFor("play_sta", "pause");

        music.findViewById(R.id.iv_next_one).performClick();
        // Next is checked only as a different song name, since which song follows is up to the
        // host.
        AppRun.waitFor("the next song", () -> !first.equals(is("song_name")), 5_000);
        playing(music, is("song_name"));
        music.findViewById(R.id.iv_pre_one).performClick();
        // Previous must go back to exactly the first song.
        waitFor("song_name", first);
        playing(music, first);

        // ivOnOff toggles: the first tap closes the player, the second opens it again.
        music.findViewById(R.id.ivOnOff).performClick();
        waitFor("onoff", "close");
        music.findViewById(R.id.ivOnOff).performClick();
        waitFor("onoff", "open");

        music.findViewById(R.id.iv_more).performClick();
        Dialog modes = AppRun.dialog();
        assertNotNull(modes);
        modes.findViewById(R.id.ll_random_play).performClick();
        waitFor("cmd", "shuffle");
        SeekBar volume = modes.findViewById(R.id.sb_music_volume_value);
        // Setting progress alone sends nothing; the stop-tracking callback is then called by hand,
        // as lifting a finger would, and the host's volume must become 12.
        volume.setProgress(12);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        waitFor("volume", "12");
    }

    @Test
    public void browsesAndPlaysSongsOnTheDevice() {
        Activity local = open(player(), R.id.ll_local_music);
        ListView songs = local.findViewById(R.id.mList);
        AppRun.waitFor("the songs", () -> songs.getCount() > 0, 5_000);
        // There must be exactly one row per entry in the server's songs array.
        assertEquals(AppRun.server().state.root.getAsJsonObject("music").getAsJsonArray("songs").size(), songs.getCount());
        plays(local, "Tea Time", R.id.iv_play, "local_music", "song_id", "1004");
        rowsLeaveTheBus(local, "Tea Time");
    }

    @Test
    public void browsesAndPlaysRadioStations() {
        Activity radio = open(player(), R.id.ll_audio_music);
        assertNotNull(row(root(radio), "City FM 98.1", 5_000));
        assertNotNull(row(root(radio), "Traffic 103.9", 5_000));
        // Radio rows start playing from ll_radio, and the host's radio_id becomes r2.
        plays(radio, "Classic 101.7", R.id.ll_radio, "cloud_radio", "radio_id", "r2");
        rowsLeaveTheBus(radio, "Classic 101.7");
    }

    @Test
    public void browsesCloudMusicByRegionAndAlbumAndPlaysIt() {
        Activity cloud = open(player(), R.id.ll_cloud_music);
        assertNotNull(row(root(cloud), "Rainy Days", 5_000));
        // ll_gt opens a region's album list, which must hold Harbour Lights but not Umbrella.
        cloud.findViewById(R.id.ll_gt).performClick();
        Activity region = AppRun.next(5_000);
        assertTrue(region instanceof LocalAlbumMusicListActivity);
        assertNotNull(row(root(region), "Harbour Lights", 5_000));
        // findText returns null when no view under the root shows the text.
        assertEquals(null, AppRun.findText(root(region), "Umbrella"));
        rowsLeaveTheBus(region, "Harbour Lights");

        // An album row's ll_album opens that album's songs.
        row(root(cloud), "Snow Road", 5_000).findViewById(R.id.ll_album).performClick();
        Activity album = AppRun.next(5_000);
        assertNotNull(row(root(album), "First Snow", 5_000));
        plays(album, "Night Train", R.id.iv_play, "cloud_music", "song_id", "2006");
    }

    /** The lists ask for their first page only: pulling up past the end closes the footer and keeps the list. */
    @Test
    public void loadingMorePastTheLastPageKeepsTheList() {
        Activity music = player();
        for (int entry : new int[]{R.id.ll_local_music, R.id.ll_cloud_music}) {
            Activity list = open(music, entry);
            String row = entry == R.id.ll_local_music ? "Late Bus" : "Snow Road";
            assertNotNull(row(root(list), row, 5_000));
            SpringView spring = list.findViewById(R.id.springview);
            // Baseline of dev_ctrl messages, so the count afterwards shows whether the pull asked
            // for anything.
            int asked = count("WS dev_ctrl");
            ListView rows = list.findViewById(R.id.mList);
            // At the last row the list cannot scroll further down, so the pull goes to the spring
            // view's footer.
            rows.setSelection(rows.getCount() - 1);
            AppRun.idle(0);
            assertFalse(rows.canScrollVertically(1));
            // Pulls up by twice the spring view's height, the negative sign meaning upward.
            AppRun.pull(spring, -2 * spring.getHeight());
            // A scroll of 0 means the footer has already closed.
            assertEquals(0, spring.getScrollY());
            // Waits in real time so any late request would be counted.
            AppRun.idleReal(500);
            assertEquals(asked, count("WS dev_ctrl"));
            assertNotNull(AppRun.findText(root(list), row));
            // Finishes the list so the next entry is opened again from the player.
            list.finish();
        }
    }
}
