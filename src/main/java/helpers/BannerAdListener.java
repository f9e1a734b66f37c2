/*
 * Only logs a banner load failure under the Ads tag, with the error text appended.
 */
package helpers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** The privacy screen's banner listener. */
public class BannerAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(String error) {
        Log.w("Ads", "Banner failed to load: " + error);
    }
}
