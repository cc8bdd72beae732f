// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: DataSource, with a_2 its Factory.
package b.a.a.a.r0;

public interface g {

    interface a_2 {
    }
}
