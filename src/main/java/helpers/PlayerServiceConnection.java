/*
 * Hands the bound MusicService to the player screen and starts its refresh tick.
 */
package helpers;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import vijay.prince.hanuman.chalisa.PlayerActivity;

/** Joins the player screen to MusicService once bound, and lets go of it when the link drops. */
public class PlayerServiceConnection implements ServiceConnection {

    public final PlayerActivity activity;

    public PlayerServiceConnection(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.musicService = ((MusicBinder) service).service;
        activity.serviceBound = true;
        // The service is stored before the UI refresh and tick start, since both read
        // musicService.
        activity.updatePlayerUi();
        activity.scheduleUiRefresh();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared so the tick and the seek bar listener, which check for null, stop touching the
        // player.
        activity.musicService = null;
        activity.serviceBound = false;
    }
}
