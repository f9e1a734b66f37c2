/* Stand-in for the Mobile Ads SDK's task that makes a native ad loader's builder. */
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.La;

public class AdLoaderTask {

    private final String adUnitId;

    public AdLoaderTask(ClientFactory factory, Context context, String adUnitId, La adapter) {
        this.adUnitId = adUnitId;
    }

    public Object run(Context context, boolean remote) {
        return new AdLoaderBuilderDelegate(adUnitId);
    }
}
