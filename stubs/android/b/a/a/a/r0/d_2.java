// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: BandwidthMeter.
package b.a.a.a.r0;

public interface d_2 {
}
