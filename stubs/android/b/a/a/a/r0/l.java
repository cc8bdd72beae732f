// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: DefaultBandwidthMeter.
package b.a.a.a.r0;

public class l implements d_2, v {
}
