/* Stand-in for the request queue's network worker: Volley's NetworkDispatcher. */
package dispatch;

import android.support.v4.media.session.q_2;

import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.google.android.gms.internal.ads.V3;

import java.util.concurrent.PriorityBlockingQueue;

import shared.DeliveryHandler;

public class NetworkWorker extends NetworkDispatcher {

    /** Set before interrupt() to stop the worker. */
    public boolean quitRequested;

    public NetworkWorker(PriorityBlockingQueue<Request<?>> queue, q_2 network, V3 cache, DeliveryHandler delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (quitRequested) {
            quitRequested = false;
            quit(); // marks the dispatcher as quitting, then interrupts again
        } else {
            super.interrupt();
        }
    }
}
