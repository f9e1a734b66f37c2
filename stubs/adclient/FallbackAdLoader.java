/* Stand-in for the Mobile Ads SDK's fallback loader over the empty one. */
package adclient;

import android.os.Bundle;
import android.os.RemoteException;

import adsdk.NativeAdLoader;

public class FallbackAdLoader implements NativeAdLoader.Delegate {

    private final EmptyAdLoaderStub stub;

    public FallbackAdLoader(EmptyAdLoaderStub stub) {
        this.stub = stub;
    }

    @Override
    public void loadAd(Bundle request) throws RemoteException {
        stub.loadAd(request);
    }
}
