/*
 * Routes media-session button presses into the MusicService methods the app's own controls use.
 */
package helpers;

import android.content.Intent;
import android.media.session.MediaSession;

import vijay.prince.hanuman.chalisa.MusicService;

/** Media-session controls (headset, lock screen): the actions of the service's 822 mask. */
public class SessionCallback extends MediaSession.Callback {

    public final MusicService service;

    public SessionCallback(MusicService service) {
        this.service = service;
    }

    @Override
    public void onPlay() {
        // Resume goes through onStartCommand with the same ACTION_RESUME action the main screen
        // sends, with flags and start id 0.
        service.onStartCommand(new Intent("ACTION_RESUME"), 0, 0);
    }

    @Override
    public void onPause() {
        service.pausePlayback();
    }

    @Override
    public void onSkipToNext() {
        service.playNext();
    }

    @Override
    public void onSkipToPrevious() {
        service.playPrevious();
    }

    @Override
    public void onSeekTo(long position) {
        service.mediaPlayer.seekTo((int) position);
        // The state is published again after the jump so session controllers see the new position.
        service.updatePlaybackState(service.playbackState.b);
    }
}
