// Stand-in for ExoPlayer 2's SimpleExoPlayerView (not served by any reachable registry): a blank view; nothing is rendered.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the player, whereas ExoPlayer's view attaches it to its surface and controls.
     */
    public void setPlayer(SimpleExoPlayer player) {
    }
}
