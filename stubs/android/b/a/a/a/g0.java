// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: Timeline.
package b.a.a.a;

public class g0 {
}
