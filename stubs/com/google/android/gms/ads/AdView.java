/* Stand-in for the Mobile Ads SDK's banner: once a request loads it shows a plain labelled bar. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import adsdk.AdRequestParams;

/**
 * Loading sends no request and always shows a fixed bar labelled Ad, unlike the real banner, which
 * fetches an ad.
 */
public class AdView extends TextView {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads: the bar shows, then the listener hears of it. */
    public void b(AdRequestParams request) {
        post(() -> {
            setText("Ad");
            setGravity(Gravity.CENTER);
            setBackgroundColor(0xFFFFF59D);
            setTextColor(0xFF000000);
            setVisibility(VISIBLE);
            if (listener != null) listener.onAdLoaded();
        });
    }

    /** Destroys the banner. */
    public void a() {
        setVisibility(GONE);
    }

    /** Pauses; a plain bar has nothing to pause. */
    public void c() {
    }

    /** Resumes. */
    public void d() {
    }
}
