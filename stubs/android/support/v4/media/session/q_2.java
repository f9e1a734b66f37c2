/*
 * Stand-in, three roles under one obfuscated name, one constructor each: the support library's
 * MediaSessionCompat (over a framework MediaSession), and, in the request queue, Volley's
 * BasicNetwork over an HTTP stack and the supplier of the disk cache's folder.
 */
package android.support.v4.media.session;

import android.content.Context;

import cachestore.CacheConfig;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.util.ArrayList;

public class q_2 implements Network, DiskBasedCache.FileSupplier {

    /** Session role: the implementation, and the active-state listeners (none here). */
    public m_2 g;
    public final ArrayList<Object> h = new ArrayList<>();
    private BasicNetwork network;
    private Context context;

    public q_2(Context context) {
        g = new m_2(context);
    }

    public q_2(CacheConfig stack) {
        network = new BasicNetwork(stack);
    }

    public q_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        return network.performRequest(request);
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
