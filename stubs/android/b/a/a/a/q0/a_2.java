// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: AdaptiveTrackSelection, with a_3 its Factory.
package b.a.a.a.q0;

import b.a.a.a.r0.d_2;

public class a_2 {

    public static class a_3 {

        public a_3(d_2 bandwidthMeter) {
        }
    }
}
