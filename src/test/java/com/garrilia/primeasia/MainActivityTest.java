/*
 * Taps each main-screen button in turn and checks which screen it starts; buttons and screens are
 * paired by index. The live button must also pass the test server's address plus "live.m3u8" as
 * "Streams", because AppTest points the base URL at that server.
 */
package com.garrilia.primeasia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.live_btn, R.id.radio_btn, R.id.survey_btn, R.id.contact_btn};
        Class<?>[] screens = {VideoPlayer.class, RadioListActivity.class, ListOfQuestions.class, ContactActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 0) assertEquals(server.url() + "live.m3u8", intent.getStringExtra("Streams"));
        }
    }
}
