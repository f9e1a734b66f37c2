/* Stand-in for the request queue's cache worker: Volley's CacheDispatcher. */
package dispatch;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.google.android.gms.internal.ads.V3;

import java.util.concurrent.PriorityBlockingQueue;

import shared.DeliveryHandler;

public class CacheWorker extends CacheDispatcher {

    public CacheWorker(PriorityBlockingQueue<Request<?>> cacheQueue, PriorityBlockingQueue<Request<?>> networkQueue,
            V3 cache, DeliveryHandler delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }
}
