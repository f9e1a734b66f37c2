/* Stand-in for the Mobile Ads SDK's entry point: no ad service is reached. */
package com.google.android.gms.ads;

import android.content.Context;

import adsdk.RequestSettings;

/**
 * Initialising reaches no ad service and calls the listener at once.
 */
public class MobileAds {

    public static RequestSettings settings;

    public interface Listener {
        void onInitializationComplete();
    }

    /** Initialises, then tells the listener. */
    public static void a(Context context, Listener listener) {
        listener.onInitializationComplete();
    }

    /** Sets the request settings (test devices). */
    public static void b(RequestSettings requestSettings) {
        settings = requestSettings;
    }
}
