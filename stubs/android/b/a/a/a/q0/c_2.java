// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: DefaultTrackSelector.
package b.a.a.a.q0;

public class c_2 {

    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
