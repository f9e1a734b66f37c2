/*
 * Runs one of two posted jobs chosen by kind, with owner cast to the class that kind expects.
 */
package helpers;

import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;

import vijay.prince.hanuman.chalisa.MainActivity;
import vijay.prince.hanuman.chalisa.MusicService;
import vijay.prince.hanuman.chalisa.SplashActivity;

/**
 * Delayed tasks, one per kind: 16 leaves the splash for the main screen; 14 is the service's
 * progress tick, which republishes the playing state with its position once a second.
 */
public class DelayedTask implements Runnable {

    /**
     * Must be a SplashActivity for kind 16 and a MusicService for kind 14, or run throws
     * ClassCastException; any other kind does nothing.
     */
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                SplashActivity splash = (SplashActivity) owner;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
            case 14:
                MusicService service = (MusicService) owner;
                // The tick repeats only while playing: once paused or stopped it is not reposted,
                // so whatever restarts playback must post it again, as PreparedListener does.
                if (service.isPlaying()) {
                    service.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    service.handler.postDelayed(this, 1000);
                }
                break;
        }
    }
}
