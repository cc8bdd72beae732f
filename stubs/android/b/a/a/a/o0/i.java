// Stand-in for ExoPlayer 2 (not served by any reachable registry), under the shrunk name VideoPlayer calls: MediaSource.
package b.a.a.a.o0;

import android.net.Uri;

public abstract class i {

    public final Uri uri;

    protected i(Uri uri) {
        this.uri = uri;
    }
}
