// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: TransferListener.
package b.a.a.a.r0;

public interface v {
}
