// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: DefaultTrackSelector.
package b.a.a.a.q0;

public class c_2 {

    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
