/*
 * Stand-in for the request queue (Volley's RequestQueue) whose start MainActivity.fetchRemoteTracks
 * does itself: the fields it reads, over Volley's own dispatchers.
 */
package com.google.android.gms.internal.ads;

import android.support.v4.media.session.q_2;

import com.android.volley.Request;

import dispatch.CacheWorker;
import dispatch.NetworkWorker;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import shared.DeliveryHandler;

public class L3 {

    /** Sequence numbers, requests in flight, the cache and network queues. */
    public final AtomicInteger a = new AtomicInteger();
    public final HashSet<Request<?>> b = new HashSet<>();
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final V3 g;
    public final q_2 h;
    public final DeliveryHandler i = new DeliveryHandler();
    public final NetworkWorker[] j = new NetworkWorker[4];
    /** The cache worker, a CacheWorker once started. */
    public Thread k;

    public L3(V3 cache, q_2 network) {
        g = cache;
        h = network;
    }

    /** Tells the queue's event listeners that a request was queued; the app registers none. */
    public void a() {
    }
}
