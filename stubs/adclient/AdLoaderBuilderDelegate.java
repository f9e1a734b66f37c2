/* Stand-in for the Mobile Ads SDK's native loader builder: its loader hands a plain ad to the listener. */
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adsdk.NativeAdLoader;

import com.google.android.gms.internal.ads.m9;

public class AdLoaderBuilderDelegate {

    private final String adUnitId;
    private m9 listener;

    public AdLoaderBuilderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(m9 adListener) throws RemoteException {
        listener = adListener;
    }

    public NativeAdLoader.Delegate build() throws RemoteException {
        m9 adListener = listener;
        // Ignores the request and posts a fixed ad instead of fetching one.
        return request -> new Handler(Looper.getMainLooper()).post(() -> adListener.a("Test ad (" + adUnitId + ")"));
    }
}
