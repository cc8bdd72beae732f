// Stand-in for ExoPlayer 2's MediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public abstract class MediaSource {

    public final Uri uri;

    protected MediaSource(Uri uri) {
        this.uri = uri;
    }
}
