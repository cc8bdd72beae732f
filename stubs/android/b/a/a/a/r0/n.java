// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: DefaultDataSourceFactory.
package b.a.a.a.r0;

import android.content.Context;

public class n implements g.a_2 {

    public n(Context context, String userAgent, v listener) {
    }
}
