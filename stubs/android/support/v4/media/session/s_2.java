/* Stand-in for the support library's API 22 call into the framework PlaybackState builder. */
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

public class s_2 {

    public static void b(PlaybackState.Builder b, Bundle extras) {
        b.setExtras(extras);
    }
}
