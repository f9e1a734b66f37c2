/*
 * Stand-in for the Mobile Ads SDK's interstitial: a load succeeds with a plain ad, unless a test
 * sets failLoads; show() tells the content callback that the ad showed, then that it was dismissed.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdRequestParams;

/**
 * Showing displays nothing and reports showed, then dismissed, at once, whereas a real
 * interstitial stays up until the user closes it.
 */
public class FullScreenAd {

    public static boolean failLoads;

    public interface LoadCallback {
        void onAdLoaded(FullScreenAd ad);

        void onAdFailedToLoad(String error);
    }

    public interface ContentCallback {
        void onAdShowed();

        void onAdDismissed();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private ContentCallback contentCallback;

    public static void load(Context context, String unitId, AdRequestParams request, LoadCallback callback) {
        MAIN.post(() -> {
            if (failLoads) callback.onAdFailedToLoad("No fill");
            else callback.onAdLoaded(new FullScreenAd());
        });
    }

    public void setContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        MAIN.post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdShowed();
                contentCallback.onAdDismissed();
            }
        });
    }
}
