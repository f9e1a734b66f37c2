/*
 * Lets the user scrub the current track from the player screen.
 */
package helpers;

import android.widget.SeekBar;

import vijay.prince.hanuman.chalisa.PlayerActivity;

/** Seeks the player to where the user drags the seek bar. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayerActivity activity;

    public SeekBarListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out the tick's own setProgress calls, which would otherwise seek the
        // player to where it already is; a null service or player makes a drag do nothing.
        if (fromUser && activity.musicService != null && activity.musicService.mediaPlayer != null) {
            activity.musicService.mediaPlayer.seekTo(progress);
            activity.currentTimeView.setText(PlayerActivity.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
