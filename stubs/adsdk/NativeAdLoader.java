/* Stand-in for the Mobile Ads SDK's native AdLoader: its context and the delegate that loads. */
package adsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public class NativeAdLoader {

    public interface Delegate {
        void loadAd(Bundle request) throws RemoteException;
    }

    public final Context context;
    public final Delegate delegate;

    public NativeAdLoader(Context context, Delegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
