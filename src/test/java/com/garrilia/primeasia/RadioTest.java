/*
 * Tests the radio screens against the test server. It covers the station list and a tap on a row,
 * the toasts for a server error and for an empty list, and RadioPlaying's start and stop buttons.
 * The players are watched through Robolectric's ShadowMediaPlayer.
 */
package com.garrilia.primeasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import lumenserver.LumenServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class RadioTest extends AppTest {

    @Test
    public void listShowsEachStationAndATapOpensItsStream() throws Exception {
        RadioListActivity radios = Robolectric.setupActivity(RadioListActivity.class);
        // Stations load from the server in the background, so the looper runs until rows appear.
        waitUntil(() -> radios.recycler.getChildCount() > 0);
        View row = radios.recycler.getChildAt(1);
        assertEquals("Lumen News Radio", text(row, R.id.radio_name));
        assertEquals("News every hour", text(row, R.id.radio_description));
        row.performClick();
        assertEquals(server.url() + "streams/lumen-news.wav", next(radios, RadioPlaying.class).streamUrl);
    }

    @Test
    public void noStationOrAServerErrorIsShown() throws Exception {
        // Under the "none/" path the server answers 404, and the screen shows that code in a
        // toast.
        AppConfig.setBaseUrl(server.url() + "none/");
        Robolectric.setupActivity(RadioListActivity.class);
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        // A second server is built over a new folder whose stations.json holds an empty array, so
        // the list comes back empty.
        Path data = Files.createTempDirectory("lumen");
        Files.writeString(data.resolve("stations.json"), "[]");
        server.stop();
        server = new LumenServer(data);
        AppConfig.setBaseUrl(server.url());
        Robolectric.setupActivity(RadioListActivity.class);
        // The count must pass 1, not 0, because the first toast of this test is still counted.
        waitUntil(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("No radio station found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startPlaysTheStreamAndStopStopsIt() {
        String url = server.url() + "streams/lumen-news.wav";
        // Registers this address with Robolectric's media player, with a 60000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is collected in order; the indexes below show that each start
        // click builds a new one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<RadioPlaying> screen = Robolectric.buildActivity(RadioPlaying.class, new Intent().putExtra("RadioStream", url)).setup();
        RadioPlaying radio = screen.get();
        View start = radio.findViewById(R.id.start_btn);
        View stop = radio.findViewById(R.id.stop_btn);

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(0).isPlaying());
        assertEquals(View.VISIBLE, stop.getVisibility());

        stop.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());

        start.performClick();
        // Stopping during buffering must end that player (index 1) before it ever plays, and the
        // next start must still play, with a third player.
        stop.performClick(); // while it buffers
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        assertTrue(players.get(2).isPlaying());
        // Destroying the screen must release the playing player as well.
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
    }
}
