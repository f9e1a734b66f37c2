/*
 * Called by MediaPlayer once a source is prepared; playback can begin only after this point.
 */
package helpers;

import android.media.MediaPlayer;
import android.support.v4.media.session.PlaybackStateCompat;

import vijay.prince.hanuman.chalisa.MusicService;

/** Starts a prepared track, publishes that it plays and starts the service's progress ticks. */
public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicService service;

    public PreparedListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        service.updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
        // Removing before posting keeps a single chain of progress ticks if one is still queued
        // from the previous track.
        service.handler.removeCallbacks(service.progressUpdater);
        service.handler.post(service.progressUpdater);
    }
}
