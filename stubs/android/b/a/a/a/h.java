// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: ExoPlaybackException (b_4 its type: 0 source, 1 renderer, 2 unexpected).
package b.a.a.a;

public class h extends Exception {

    public final int b_4;

    public h(int type, Exception cause) {
        super(cause);
        b_4 = type;
    }

    public Exception d() {
        return (Exception) getCause();
    }

    public Exception e() {
        return (Exception) getCause();
    }

    public Exception f() {
        return (Exception) getCause();
    }
}
