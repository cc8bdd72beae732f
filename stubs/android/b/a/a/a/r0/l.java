// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: DefaultBandwidthMeter.
package b.a.a.a.r0;

public class l implements d_2, v {
}
