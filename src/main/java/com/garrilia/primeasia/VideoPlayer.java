package com.garrilia.primeasia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import b.a.a.a.f0;
import b.a.a.a.g0;
import b.a.a.a.h;
import b.a.a.a.j;
import b.a.a.a.o0.i;
import b.a.a.a.o0.q;
import b.a.a.a.r0.l;
import b.a.a.a.r0.n;
import b.a.a.a.r0.v;
import b.a.a.a.w;
import b.a.a.a.y;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

// hides status bar

public class VideoPlayer extends Activity
        implements y.b_2 {

    String logTag = "myplayer";
    String streamUrl = "";
    private i mediaSource;
    private f0 player;
    private b.a.a.a.r0.g.a_2 dataSourceFactory;
    private b.a.a.a.r0.d_2 bandwidthMeter;
    private b.a.a.a.q0.c_2 trackSelector;
    private boolean playWhenReady;
    private SimpleExoPlayerView playerView;
    static Boolean finishRequested = false;
    CountDownTimer timer;
    Boolean keepPlayerAlive = false;
    ProgressBar progressBar;

    private void initializePlayer() {
        Log.e(logTag, "initializePlayer");
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();

        b.a.a.a.q0.a_2.a_3 videoTrackSelectionFactory = new b.a.a.a.q0.a_2.a_3(bandwidthMeter);
        trackSelector = new b.a.a.a.q0.c_2(videoTrackSelectionFactory);

        player = j.a(this, trackSelector);
        player.i(this);

        playerView.setPlayer(player);
        player.e(playWhenReady);

        mediaSource = new b.a.a.a.o0.u.j(Uri.parse(streamUrl), dataSourceFactory, 15, null, null);
        player.e0(mediaSource);
    }

    private void releasePlayer() {
        if (player != null) {
            Log.e(logTag, "releasePlayer");
            playWhenReady = player.s();
            player.a();
            player = null;
            trackSelector = null;
        }
    }

    @Override
    public void v(g0 timeline, Object manifest, int reason) {
        Log.e(logTag, "onTimelineChanged");
    }

    @Override
    public void q(q trackGroups, b.a.a.a.q0.g trackSelections) {
        Log.e(logTag, "onTracksChanged");
    }

    @Override
    public void h(boolean isLoading) {
        Log.e(logTag, "onLoadingChanged");
    }

    @Override
    public void d(int repeatMode) {
        Log.e(logTag, "onRepeatModeChanged");
    }

    @Override
    public void t(boolean shuffleModeEnabled) {
        Log.e(logTag, "onShuffleModeEnabledChanged");
    }

    @Override
    public void b(w playbackParameters) {
        Log.e(logTag, "onPlaybackParametersChanged");
    }

    @Override
    public void z() {
        Log.e(logTag, "onSeekProcessed");
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 2:
                Log.e(logTag, "STATE_BUFFERING");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 4:
                Log.e(logTag, "STATE_ENDED");
                break;
            case 1:
                Log.e(logTag, "STATE_IDLE");
                break;
            case 3:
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

    @Override
    public void x(h error) {
        switch (error.b_4) {
            case 1:
                Log.e(logTag, "TYPE_RENDERER: " + error.d().getMessage());
                break;
            case 0:
                Log.e(logTag, "TYPE_SOURCE: " + error.e().getMessage());
                break;
            case 2:
                Log.e(logTag, "TYPE_UNEXPECTED: " + error.f().getMessage());
                break;
            default:
                return;
        }

        // restart playback of the same stream
        player.i0();
        player.e0(mediaSource);
        player.e(true);
    }

    @Override
    public void j(int reason) {
        Log.e(logTag, "onPositionDiscontinuity");
    }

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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_player);
        setRequestedOrientation(0);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            streamUrl = extras.getString("Streams", "");

        playWhenReady = true;
        bandwidthMeter = new l();
        dataSourceFactory = new n(this, b.a.a.a.s0.y.x(this, "livevideo"), (v) bandwidthMeter);

        progressBar = findViewById(R.id.simpleProgressBar);

        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(logTag, "onPause");
        if (b.a.a.a.s0.y.a <= 23 && !keepPlayerAlive) releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(logTag, "onResume");
        if ((b.a.a.a.s0.y.a <= 23 || (player == null))) initializePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (finishRequested) {
            finishRequested = false;
            finish();
        }

        Log.e(logTag, "onStart");
        if (b.a.a.a.s0.y.a > 23 && player == null) initializePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(logTag, "onStop");
        if (b.a.a.a.s0.y.a > 23 && !keepPlayerAlive) releasePlayer();
    }

}
