// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: DataSource, with a_2 its Factory.
package b.a.a.a.r0;

public interface g {

    interface a_2 {
    }
}
