/* Stand-in for the request queue's disk cache: Volley's DiskBasedCache over the supplied folder. */
package com.google.android.gms.internal.ads;

import android.support.v4.media.session.q_2;

import com.android.volley.toolbox.DiskBasedCache;

public class V3 extends DiskBasedCache {

    public V3(q_2 folder) {
        super(folder);
    }
}
