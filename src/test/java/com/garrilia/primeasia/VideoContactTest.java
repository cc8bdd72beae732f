/*
 * Tests the live TV player and the contact screen. VideoPlayer writes its states under the log tag
 * "myplayer". playerLog joins those messages with '|' so a test can match their order as one
 * string.
 */
package com.garrilia.primeasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class VideoContactTest extends AppTest {

    private static String playerLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("myplayer")) log.append(item.msg).append('|');
        return log.toString();
    }

    /**
     * Builds and sets up the player on a stream path below the test server's address.
     */
    private ActivityController<VideoPlayer> play(String stream) {
        return Robolectric.buildActivity(VideoPlayer.class, new Intent().putExtra("Streams", server.url() + stream)).setup();
    }

    @Test
    public void liveTvShowsProgressUntilReadyAndReleasesOnClose() throws Exception {
        ActivityController<VideoPlayer> controller = play("live.m3u8");
        View progress = controller.get().findViewById(R.id.simpleProgressBar);
        waitUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
        // The log must show buffering before ready, and closing must end with onStop and then
        // releasePlayer.
        assertTrue(playerLog().matches(".*STATE_BUFFERING\\|.*STATE_READY\\|.*"));
        controller.pause().stop().destroy();
        assertTrue(playerLog().endsWith("onStop|releasePlayer|"));
    }

    @Test
    public void aStreamThatDoesNotAnswerIsRestarted() throws Exception {
        ActivityController<VideoPlayer> controller = play("missing.m3u8");
        // For a stream the server does not have, the log must show the source error for that
        // address, then a return to idle and buffering again, which is the restart.
        String restart = "TYPE_SOURCE: " + server.url() + "missing.m3u8|STATE_IDLE|STATE_BUFFERING|";
        waitUntil(() -> playerLog().contains(restart));
        assertTrue(playerLog().contains(restart));
        controller.pause().stop().destroy();
    }

    @Test
    public void contactShowsTheContactScreen() {
        ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
        // The contact screen's first content view must be the text view holding its heading.
        TextView text = (TextView) ((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Contact Lumen Media TV", text.getText().toString());
    }
}
