/*
 * Keeps the player screen in step with MusicService by reposting itself on uiHandler every second.
 */
package helpers;

import android.media.MediaPlayer;

import vijay.prince.hanuman.chalisa.PlayerActivity;

/**
 * The player screen's tick (kind 19): while the screen is active, once a second, the seek bar,
 * the times, the play/pause icon and the title follow the service.
 */
public class PlayerProgressUpdater implements Runnable {

    public final PlayerActivity activity;
    public final int kind;

    public PlayerProgressUpdater(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Returning before the repost ends the loop, so an inactive screen stops ticking until
        // something schedules it again.
        if (!activity.isActive) return;
        MediaPlayer player = activity.musicService != null ? activity.musicService.mediaPlayer : null;
        if (player != null) {
            // Paused playback leaves the seek bar and times at their last values; only the icon
            // and title refresh below.
            if (activity.musicService.isPlaying()) {
                int duration = player.getDuration();
                int position = player.getCurrentPosition();
                activity.seekBar.setMax(duration);
                activity.seekBar.setProgress(position);
                activity.currentTimeView.setText(PlayerActivity.formatTime(position));
                activity.totalTimeView.setText(PlayerActivity.formatTime(duration));
                activity.hideLoadingView();
            }
            activity.updatePlayerUi();
        }
        // Dropping any pending copy first keeps a single chain, even if this runnable is also
        // posted from elsewhere while one is queued.
        activity.uiHandler.removeCallbacks(this);
        activity.uiHandler.postDelayed(this, 1000);
    }
}
