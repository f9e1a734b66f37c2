/* Stand-in for the support library's PlaybackStateCompat; q caches the framework PlaybackState. */
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class PlaybackStateCompat {

    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    public final int f;
    public final long g;
    public final long h;
    public final float i;
    public final long j;
    public final int k;
    public final CharSequence l;
    public final long m;
    public final List<CustomAction> n;
    public final long o;
    public final Bundle p;
    /**
     * Nothing here fills q; the support library's class builds and caches it when asked, while
     * here it stays null until set.
     */
    public PlaybackState q;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions,
            int errorCode, CharSequence errorMessage, long updateTime, List<CustomAction> customActions,
            long activeItemId, Bundle extras) {
        f = state;
        g = position;
        h = bufferedPosition;
        i = speed;
        j = actions;
        k = errorCode;
        l = errorMessage;
        m = updateTime;
        n = customActions;
        o = activeItemId;
        p = extras;
    }

    /** Action id, name, icon and extras. */
    public static class CustomAction {
        public String f;
        public CharSequence g;
        public int h;
        public Bundle i;
    }
}
