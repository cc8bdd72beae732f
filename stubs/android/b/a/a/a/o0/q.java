// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: TrackGroupArray.
package b.a.a.a.o0;

public class q {
}
