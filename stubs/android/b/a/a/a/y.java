// ExoPlayer 2 stand-in, under the shrunk name VideoPlayer calls: Player, with b_2 its EventListener.
package b.a.a.a;

import b.a.a.a.o0.q;
import b.a.a.a.q0.g;

public interface y {

    interface b_2 {
        void v(g0 timeline, Object manifest, int reason);

        void q(q trackGroups, g trackSelections);

        void h(boolean isLoading);

        void d(int repeatMode);

        void t(boolean shuffleModeEnabled);

        void b(w playbackParameters);

        void z();

        // playbackState: 1 idle, 2 buffering, 3 ready, 4 ended
        void e(boolean playWhenReady, int playbackState);

        void x(h error);

        void j(int reason);
    }
}
