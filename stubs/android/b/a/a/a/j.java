// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: ExoPlayerFactory.
package b.a.a.a;

import android.content.Context;

import b.a.a.a.q0.c_2;

public class j {

    public static f0 a(Context context, c_2 trackSelector) {
        return new f0();
    }
}
