package com.garrilia.primeasia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import lumenserver.LumenServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The phone's part for each test: the stand-in server, the app pointed at it, and a device id.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String DEVICE = "device-1";

    LumenServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server, which stopServer shuts down.
        server = new LumenServer();
        // This is set before any screen is built, so the app's requests reach this server.
        AppConfig.setBaseUrl(server.url());
        // The app's device id is read from ANDROID_ID, and the tests compare it with DEVICE.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // runs the main looper until done holds, for five seconds at most
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give the five seconds. A timeout does not fail here, so callers
        // assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs anything posted after done turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // the screen that the activity started, checked to be of the given type, and brought up
    static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Throws if the activity started no screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
