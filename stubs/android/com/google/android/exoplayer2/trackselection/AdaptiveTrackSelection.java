// Stand-in for ExoPlayer 2's AdaptiveTrackSelection, with its Factory.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {

    public static class Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
