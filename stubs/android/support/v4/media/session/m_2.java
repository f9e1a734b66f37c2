/* Stand-in for MediaSessionCompat's implementation over the framework MediaSession. */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;

import java.util.concurrent.atomic.AtomicReference;

public class m_2 {

    public final MediaSession a;
    public final Extra b = new Extra();
    public final MediaSession.Token c;
    public final Object d = new Object();
    /** Controller callbacks, told of each new state. */
    public final RemoteCallbackList<b_2> e = new RemoteCallbackList<>();
    public PlaybackStateCompat f;

    public m_2(Context context) {
        // The tag is fixed here, while the support library takes it from the caller.
        a = new MediaSession(context, "MusicService");
        c = a.getSessionToken();
        b.f.set(this);
    }

    public void e(MediaSession.Callback callback, Handler handler) {
        a.setCallback(callback, handler);
    }

    /** The binder side's reference to the session, cleared when the session is released. */
    public static final class Extra {
        public final AtomicReference<m_2> f = new AtomicReference<>();
    }
}
