/* Stand-in for the support library's MediaSessionCompat over a framework MediaSession. */
package android.support.v4.media.session;

import android.content.Context;

import java.util.ArrayList;

public class q_2 {

    /** The implementation, and the active-state listeners (none here). */
    public m_2 g;
    public final ArrayList<Object> h = new ArrayList<>();

    /**
     * Takes no tag, unlike the support library's constructor.
     */
    public q_2(Context context) {
        g = new m_2(context);
    }
}
