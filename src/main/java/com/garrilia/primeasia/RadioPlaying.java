/*
 * Streams audio from a URL passed in the intent extra "RadioStream" using one MediaPlayer and two
 * image buttons. The player is created and given its source up front, then prepared asynchronously
 * and started only when start is tapped. Stop releases it and builds a fresh one at once, so the
 * next start has a usable player. The buttons swap visibility and enabled state so only one can be
 * used at a time.
 */
package com.garrilia.primeasia;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

public class RadioPlaying extends Activity implements View.OnClickListener {

    private MediaPlayer player;
    String streamUrl;
    private ImageView startButton;
    private ImageView stopButton;

    private void preparePlayer() {
        player = new MediaPlayer();

        try {
            // A failure here is only logged, which leaves the player without a data source.
            player.setDataSource(streamUrl);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.i("Buffering", "" + percent);
            }
        });
    }

    private void startPlayback() {
        stopButton.setEnabled(true);
        startButton.setEnabled(false);
        // prepareAsync returns at once, and playback begins only in the prepared listener.
        player.prepareAsync();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                player.start();
            }
        });
    }

    private void stopPlayback() {
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        // A released MediaPlayer cannot be used again, so a new one is created and given its
        // source for the next start.
        preparePlayer();

        startButton.setEnabled(true);
        stopButton.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and then the stream is stopped if it is still
        // playing.
        super.onBackPressed();
        if (player.isPlaying())
            player.stop();
    }

    @Override
    public void onClick(View src) {
        if (src == startButton) {
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
            startPlayback();

        } else if (src == stopButton) {
            stopPlayback();
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_playing);
        Bundle bundle = getIntent().getExtras();
        streamUrl = bundle.getString("RadioStream");
        startButton = findViewById(R.id.start_btn);
        startButton.setOnClickListener(this);
        stopButton = findViewById(R.id.stop_btn);

        stopButton.setEnabled(false);
        stopButton.setOnClickListener(this);
        preparePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the current player's native resources when the activity is destroyed.
        player.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
