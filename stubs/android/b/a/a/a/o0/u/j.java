// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: HlsMediaSource.
package b.a.a.a.o0.u;

import android.net.Uri;
import android.os.Handler;

import b.a.a.a.o0.i;
import b.a.a.a.r0.g;

public class j extends i {

    public j(Uri uri, g.a_2 dataSourceFactory, int minLoadableRetryCount, Handler eventHandler, Object eventListener) {
        super(uri);
    }
}
