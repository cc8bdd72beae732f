// Stand-in for ExoPlayer 2's SimpleExoPlayer. It renders nothing: prepare reports buffering, reads the URL
// on a background thread, then reports ready, or a source error when it fails.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * setPlayWhenReady notifies no listener here, unlike ExoPlayer, which reports the change through
 * onPlayerStateChanged.
 */
public class SimpleExoPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void prepare(final MediaSource mediaSource) {
        report(Player.STATE_BUFFERING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException error = null;
                try {
                    new URL(mediaSource.uri.toString()).openStream().close();
                } catch (IOException e) {
                    error = e;
                }
                final IOException result = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            report(Player.STATE_READY);
                        } else {
                            for (Player.EventListener listener : listeners) listener.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, result));
                        }
                    }
                });
            }
        }).start();
    }

    public void stop() {
        report(Player.STATE_IDLE);
    }

    /**
     * release only clears listeners; ExoPlayer's also frees the player's resources.
     */
    public void release() {
        listeners.clear();
    }

    private void report(int playbackState) {
        for (Player.EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
