// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: Timeline.
package b.a.a.a;

public class g0 {
}
