/*
 * Plays an HLS stream full-screen in landscape, taking the URL from the launching Intent's
 * "Streams" extra and handing it to ExoPlayer. onCreate builds the bandwidth meter and data source
 * factory once. The player is built in initializePlayer and torn down in releasePlayer. On API
 * above 23 the lifecycle creates and releases it in onStart/onStop, and on 23 and below in
 * onResume/onPause. Player callbacks show or hide the progress bar, and broadcast
 * "finish_activity" once playback is ready. Errors of the three handled types restart the same
 * media source.
 */
package com.garrilia.primeasia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.*;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.*;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.*;
import com.google.android.exoplayer2.util.Util;

// hides status bar

public class VideoPlayer extends Activity
        implements Player.EventListener {

    String logTag = "myplayer";
    String streamUrl = "";
    private MediaSource mediaSource;
    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private BandwidthMeter bandwidthMeter;
    private DefaultTrackSelector trackSelector;
    private boolean playWhenReady;
    private SimpleExoPlayerView playerView;
    /**
     * Static, so it is shared by every instance of this activity; when it is true at onStart, that
     * instance clears it and finishes.
     */
    static Boolean finishRequested = false;
    CountDownTimer timer;
    Boolean keepPlayerAlive = false;
    ProgressBar progressBar;

    /**
     * Depends on bandwidthMeter and dataSourceFactory from onCreate, so it can only run after
     * onCreate. The adaptive track selector reads the same meter that the data source factory
     * reports transfers to. The value 15 goes into the HlsMediaSource constructor's minimum
     * loadable retry count, and no event handler or listener is given.
     */
    private void initializePlayer() {
        Log.e(logTag, "initializePlayer");
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        player.addListener(this);

        playerView.setPlayer(player);
        // Restores the play/pause choice that releasePlayer saved; onCreate seeds it with true for
        // the first start.
        player.setPlayWhenReady(playWhenReady);

        mediaSource = new HlsMediaSource(Uri.parse(streamUrl), dataSourceFactory, 15, null, null);
        player.prepare(mediaSource);
    }

    /**
     * Does nothing when player is already null, so a call from onDestroy after onStop has released
     * it returns at once. Saves playWhenReady before release so the next initializePlayer resumes
     * in the same play/pause state.
     */
    private void releasePlayer() {
        if (player != null) {
            Log.e(logTag, "releasePlayer");
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.e(logTag, "onTimelineChanged");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.e(logTag, "onTracksChanged");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.e(logTag, "onLoadingChanged");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.e(logTag, "onRepeatModeChanged");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.e(logTag, "onShuffleModeEnabledChanged");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.e(logTag, "onPlaybackParametersChanged");
    }

    @Override
    public void onSeekProcessed() {
        Log.e(logTag, "onSeekProcessed");
    }

    /**
     * The playWhenReady parameter hides the field of the same name, and this method never updates
     * the field.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                Log.e(logTag, "STATE_BUFFERING");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                Log.e(logTag, "STATE_ENDED");
                break;
            case Player.STATE_IDLE:
                Log.e(logTag, "STATE_IDLE");
                break;
            // Ready hides the spinner, cancels any pending timer and clears keepPlayerAlive, so
            // later pause or stop calls release the player normally. The broadcast has no extras;
            // whichever receivers registered for it decide what it ends.
            case Player.STATE_READY:
                progressBar.setVisibility(View.GONE);
                if (timer != null) timer.cancel();
                keepPlayerAlive = false;
                sendBroadcast(new Intent("finish_activity"));
                Log.e(logTag, "STATE_READY");
                break;
            default:
                break;
        }
    }

    /**
     * Only renderer, source and unexpected errors reach the restart; any other type returns before
     * it.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        switch (error.type) {
            case ExoPlaybackException.TYPE_RENDERER:
                Log.e(logTag, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                break;
            case ExoPlaybackException.TYPE_SOURCE:
                Log.e(logTag, "TYPE_SOURCE: " + error.getSourceException().getMessage());
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                Log.e(logTag, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                break;
            default:
                return;
        }

        // restart playback of the same stream
        player.stop();
        player.prepare(mediaSource);
        // Forces playback on even if the user had paused before the error.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.e(logTag, "onPositionDiscontinuity");
    }

    /**
     * On API 16 to 18 this passes the raw flag shown. On 19 and above it uses sticky immersive
     * mode with the navigation bar hidden. Below 16 it does nothing.
     */
    public void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_player);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Bundle extras = getIntent().getExtras();
        // With no extras or no "Streams" key, streamUrl stays empty and the player is still
        // prepared with it.
        if (extras != null)
            streamUrl = extras.getString("Streams", "");

        playWhenReady = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        // The meter is cast to TransferListener so each download feeds the bandwidth estimate used
        // by adaptive track selection.
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "livevideo"), (TransferListener) bandwidthMeter);

        progressBar = findViewById(R.id.simpleProgressBar);

        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before releasing, so it cannot fire against a destroyed activity.
        if (timer != null) timer.cancel();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(logTag, "onPause");
        // On API 23 and below the player lives from onResume to onPause; keepPlayerAlive true
        // skips the release.
        if (Util.SDK_INT <= 23 && !keepPlayerAlive) releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(logTag, "onResume");
        // On API 24 the player made in onStart already exists, so this skips; on 23 and below it
        // always rebuilds.
        if (Util.SDK_INT <= 23 || player == null) initializePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (finishRequested) {
            // The flag is reset before finish() so the next instance is not closed too; the rest
            // of onStart still runs.
            finishRequested = false;
            finish();
        }

        Log.e(logTag, "onStart");
        if (Util.SDK_INT > 23 && player == null) initializePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(logTag, "onStop");
        // On API above 23 the player lives from onStart to onStop, so it keeps playing while the
        // activity is visible but paused.
        if (Util.SDK_INT > 23 && !keepPlayerAlive) releasePlayer();
    }

}
