// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: PlaybackParameters.
package b.a.a.a;

public class w {
}
