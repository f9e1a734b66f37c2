/* Stand-in for the Mobile Ads SDK's background load of a native ad request. */
package corecompat;

import android.os.RemoteException;

import adclient.RequestData;
import adclient.RequestParcels;

import adsdk.NativeAdLoader;

import adutil.AdLog;

public class AdLoadTask implements Runnable {

    private final NativeAdLoader loader;
    private final RequestData request;

    public AdLoadTask(NativeAdLoader loader, int kind, RequestData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.delegate.loadAd(RequestParcels.create(loader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
