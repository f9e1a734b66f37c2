/*
 * Forwards track changes from the service to the main screen's highlight.
 */
package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vijay.prince.hanuman.chalisa.MainActivity;

/** Kind 6: a TRACK_CHANGED broadcast moves the main screen's highlight, as the player's result does. */
public class TrackReceiver extends BroadcastReceiver {

    public final MainActivity activity;
    public final int kind;

    public TrackReceiver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // trackIndex is renamed to the player result's playingPosition; a missing extra becomes
        // -1.
        Intent result = new Intent().putExtra("playingPosition", intent.getIntExtra("trackIndex", -1));
        // Reusing onActivityResult with request code 101 and RESULT_OK keeps one highlight path
        // for both sources.
        activity.onActivityResult(101, Activity.RESULT_OK, result);
    }
}
