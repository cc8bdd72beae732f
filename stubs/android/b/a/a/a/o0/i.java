// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: MediaSource.
package b.a.a.a.o0;

import android.net.Uri;

public abstract class i {

    public final Uri uri;

    protected i(Uri uri) {
        this.uri = uri;
    }
}
