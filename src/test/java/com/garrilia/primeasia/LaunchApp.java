package com.garrilia.primeasia;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

// The start (mvn test -Dtest=LaunchApp): the stand-in server, a device id and a media player that can play
// (AppTest), then MainActivity under Robolectric; it prints what the screen shows.
public class LaunchApp extends AppTest {

    @Test
    public void launch() {
        // Any source counts as a playable 60 000 ms stream that prepares without delay.
        ShadowMediaPlayer.setMediaInfoProvider(stream -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(main.getTitle() + ", server at " + server.url());
        for (int i = 0; i < screen.getChildCount(); i++) {
            // Every child of the main layout must be a Button, or the cast throws.
            System.out.println("[" + ((Button) screen.getChildAt(i)).getText() + "]");
        }
    }
}
