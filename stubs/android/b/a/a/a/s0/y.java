// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: Util.
package b.a.a.a.s0;

import android.content.Context;
import android.os.Build;

public class y {

    // SDK_INT
    public static final int a = Build.VERSION.SDK_INT;

    // getUserAgent
    public static String x(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
