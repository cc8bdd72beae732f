// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: SimpleExoPlayer. It renders nothing: prepare
// reports buffering, reads the URL on a background thread, then reports ready, or a source error when it fails.
package b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import b.a.a.a.o0.i;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class f0 {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<y.b_2> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int preparations;

    // addListener
    public void i(y.b_2 listener) {
        listeners.add(listener);
    }

    // setPlayWhenReady
    public void e(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    // getPlayWhenReady
    public boolean s() {
        return playWhenReady;
    }

    // prepare
    public void e0(final i mediaSource) {
        final int preparation = ++preparations;
        report(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(mediaSource.uri.toString()).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        error = new IOException("Response code " + connection.getResponseCode() + " for " + mediaSource.uri);
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    error = e;
                }
                final IOException result = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (preparation != preparations) return;
                        if (result == null) {
                            report(3);
                        } else {
                            for (y.b_2 listener : listeners) listener.x(new h(0, result));
                        }
                    }
                });
            }
        }).start();
    }

    // stop
    public void i0() {
        preparations++;
        report(1);
    }

    // release
    public void a() {
        preparations++;
        listeners.clear();
    }

    private void report(int playbackState) {
        for (y.b_2 listener : listeners) listener.e(playWhenReady, playbackState);
    }
}
