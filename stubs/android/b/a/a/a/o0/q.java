// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: TrackGroupArray.
package b.a.a.a.o0;

public class q {
}
