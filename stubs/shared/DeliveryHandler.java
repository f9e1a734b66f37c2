/* Stand-in for the request queue's delivery: Volley's ExecutorDelivery on the main thread. */
package shared;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;

public class DeliveryHandler extends ExecutorDelivery {

    public DeliveryHandler() {
        super(new Handler(Looper.getMainLooper()));
    }
}
