// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: TransferListener.
package b.a.a.a.r0;

public interface v {
}
