/* Stand-in for the media notification style: compact-view action indices and the session token. */
package l0;

import android.media.session.MediaSession;

public class c_2 {

    public int[] h;
    public MediaSession.Token i;

    public c_2(int kind) {
    }
}
