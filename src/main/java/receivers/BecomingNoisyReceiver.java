/*
 * Pauses the service on any broadcast it receives; the action isn't checked, so the receiver's
 * intent filter alone decides what triggers it.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vijay.prince.hanuman.chalisa.MusicService;

/** Kind 7: pauses playback when the audio is becoming noisy (headphones unplugged). */
public class BecomingNoisyReceiver extends BroadcastReceiver {

    public final MusicService service;
    public final int kind;

    public BecomingNoisyReceiver(MusicService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.pausePlayback();
    }
}
