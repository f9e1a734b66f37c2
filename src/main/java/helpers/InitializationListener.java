/*
 * Only logs, at debug level, that ad initialization finished for the given screen number; it
 * starts no load itself.
 */
package helpers;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/** Hears that the ad service is ready; the number names the screen (0 main, 1 player, 2 privacy). */
public class InitializationListener implements MobileAds.Listener {

    public final int kind;

    public InitializationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete() {
        Log.d("Ads", "Initialized for screen " + kind);
    }
}
