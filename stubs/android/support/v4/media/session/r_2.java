/* Stand-in for the support library's calls into the framework PlaybackState builders. */
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

public class r_2 {

    public static PlaybackState.Builder d() {
        return new PlaybackState.Builder();
    }

    public static void x(PlaybackState.Builder b, int state, long position, float speed, long updateTime) {
        b.setState(state, position, speed, updateTime);
    }

    public static void u(PlaybackState.Builder b, long bufferedPosition) {
        b.setBufferedPosition(bufferedPosition);
    }

    public static void s(PlaybackState.Builder b, long actions) {
        b.setActions(actions);
    }

    public static void v(PlaybackState.Builder b, CharSequence errorMessage) {
        b.setErrorMessage(errorMessage);
    }

    public static PlaybackState.CustomAction.Builder e(String action, CharSequence name, int icon) {
        return new PlaybackState.CustomAction.Builder(action, name, icon);
    }

    public static void w(PlaybackState.CustomAction.Builder b, Bundle extras) {
        b.setExtras(extras);
    }

    public static void a(PlaybackState.Builder b, PlaybackState.CustomAction action) {
        b.addCustomAction(action);
    }

    public static PlaybackState.CustomAction b(PlaybackState.CustomAction.Builder b) {
        return b.build();
    }

    public static void t(PlaybackState.Builder b, long activeItemId) {
        b.setActiveQueueItemId(activeItemId);
    }

    public static PlaybackState c(PlaybackState.Builder b) {
        return b.build();
    }
}
