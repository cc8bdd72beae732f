// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: TrackSelectionArray.
package b.a.a.a.q0;

public class g {
}
