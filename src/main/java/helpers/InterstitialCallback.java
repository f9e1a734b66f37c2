/*
 * One callback object serves both screens: kind picks the cast of activity and what a load result
 * does, while the content callbacks assume the main screen.
 */
package helpers;

import interstitial.FullScreenAd;

import adsdk.AdRequestParams;

import shared.AdRequestBuilder;

import vijay.prince.hanuman.chalisa.MainActivity;
import vijay.prince.hanuman.chalisa.PlayerActivity;
import vijay.prince.hanuman.chalisa.R;

/**
 * Interstitial load and content callbacks. Kind 0, the main screen: a loaded ad is kept until the
 * next row tap; while it shows the playing track is paused, and once it closes playback resumes,
 * a new ad loads and the player opens. Kind 1, the player: a loaded ad shows at once; a failed
 * load retries.
 */
public class InterstitialCallback implements FullScreenAd.LoadCallback, FullScreenAd.ContentCallback {

    public final Object activity;
    public final int kind;

    public InterstitialCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(FullScreenAd ad) {
        switch (kind) {
            case 0:
                // Only here is this object made the ad's content callback, so onAdShowed and
                // onAdDismissed are reached only from a kind-0 ad and their MainActivity casts
                // hold.
                ad.setContentCallback(this);
                ((MainActivity) activity).interstitialAd = ad;
                break;
            case 1:
                PlayerActivity player = (PlayerActivity) activity;
                player.interstitialAd = ad;
                // Counts each ad that loads on the player screen before it is shown.
                player.loadCount++;
                ad.show(player);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(String error) {
        switch (kind) {
            case 0:
                ((MainActivity) activity).interstitialAd = null;
                break;
            case 1:
                PlayerActivity player = (PlayerActivity) activity;
                // Each failure bumps retryCount and calls loadAd again, so the next attempt
                // follows straight after the failure.
                player.retryCount++;
                player.loadAd();
                break;
        }
    }

    @Override
    public void onAdShowed() {
        MainActivity main = (MainActivity) activity;
        // Only a highlighted (playing) row has playback to pause.
        if (main.adapter.selectedIndex != -1) {
            main.sendServiceAction("ACTION_PAUSE");
            // Remembered so onAdDismissed resumes only what this ad paused, not a track the user
            // had already paused.
            main.isPaused = true;
        }
    }

    @Override
    public void onAdDismissed() {
        MainActivity main = (MainActivity) activity;
        if (main.isPaused) {
            main.sendServiceAction("ACTION_RESUME");
            main.isPaused = false;
        }
        // The shown ad is spent; clearing it first means a tap before the next load completes
        // opens the player directly in onTrackClick.
        main.interstitialAd = null;
        FullScreenAd.load(main, main.getString(R.string.interstitial_ad_id),
                new AdRequestParams(new AdRequestBuilder(18)), new InterstitialCallback(main, 0));
        // selectedPosition was set by onTrackClick before the ad showed, so the tapped row opens
        // once the ad is gone.
        main.openPlayer(main.selectedPosition);
    }
}
