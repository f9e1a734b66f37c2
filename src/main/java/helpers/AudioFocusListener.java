/*
 * Pauses the given service when audio focus is lost.
 */
package helpers;

import android.media.AudioManager;

import vijay.prince.hanuman.chalisa.MusicService;

/** Pauses playback when another app takes the audio focus. */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final MusicService service;

    public AudioFocusListener(MusicService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only permanent and transient losses pause; a may-duck loss or a regained focus does
        // nothing, so playback never resumes from here.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            service.pausePlayback();
        }
    }
}
