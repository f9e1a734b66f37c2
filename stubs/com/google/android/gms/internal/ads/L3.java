/*
 * Stand-in for the request queue (Volley's RequestQueue) whose start MainActivity.fetchRemoteTracks
 * does itself: the fields it reads, over Volley's own cache, network, dispatchers and delivery.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class L3 {

    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final HashSet<Request<?>> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final Cache cache;
    public final Network network;
    /** Hands responses to the main thread. */
    public final ResponseDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final NetworkDispatcher[] dispatchers = new NetworkDispatcher[4];
    public CacheDispatcher cacheDispatcher;

    public L3(Cache cache, Network network) {
        this.cache = cache;
        this.network = network;
    }

    /** Tells the queue's event listeners that a request was queued; the app registers none. */
    public void sendRequestQueuedEvent() {
    }
}
