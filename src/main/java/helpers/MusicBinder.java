/*
 * Wraps the MusicService so onServiceConnected can cast the IBinder back and reach it directly.
 */
package helpers;

import android.os.Binder;

import vijay.prince.hanuman.chalisa.MusicService;

/** Hands the running service to a bound caller in the same process. */
public class MusicBinder extends Binder {

    public final MusicService service;

    public MusicBinder(MusicService service) {
        this.service = service;
    }
}
