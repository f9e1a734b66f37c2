/* Stand-in for PlaybackStateCompat.Builder: the fields the state is built from. */
package android.support.v4.media.session;

import java.util.ArrayList;

public class t_2 {
    /** Custom actions, state, position, speed, actions, update time, active queue item. */
    public final ArrayList<PlaybackStateCompat.CustomAction> a = new ArrayList<>();
    public int b;
    public long c;
    public float d;
    public long e;
    public long f;
    public long g = -1;
}
