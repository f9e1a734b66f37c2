/* Stand-in for the Mobile Ads SDK's empty loader, used when a loader can't be built: loads nothing. */
package adclient;

import android.os.Bundle;

import adsdk.NativeAdLoader;

public class EmptyAdLoaderStub implements NativeAdLoader.Delegate {

    @Override
    public void loadAd(Bundle request) {
    }
}
