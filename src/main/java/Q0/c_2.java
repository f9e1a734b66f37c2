package Q0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vijay.prince.hanuman.chalisa.MusicService;

/** Kind 7: pauses playback when the audio is becoming noisy (headphones unplugged). */
public class c_2 extends BroadcastReceiver {

    public final MusicService service;
    public final int kind;

    public c_2(MusicService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.pausePlayback();
    }
}
