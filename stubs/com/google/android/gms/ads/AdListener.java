/* Stand-in for the Mobile Ads SDK's banner listener. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(String error) {
    }
}
