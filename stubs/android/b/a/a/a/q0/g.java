// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: TrackSelectionArray.
package b.a.a.a.q0;

public class g {
}
