/* Stand-in for the Mobile Ads SDK's request parcel maker. */
package adclient;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class RequestParcels {

    public static Bundle create(Context context, RequestData data) {
        Bundle parcel = new Bundle();
        parcel.putStringArrayList("test_devices", new ArrayList<>(data.testDevices));
        return parcel;
    }
}
