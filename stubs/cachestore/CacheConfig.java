/*
 * Stand-in for the request queue's HTTP stack: Volley's HurlStack. The system property
 * filehost.base, when set, replaces the file host's https://drive.google.com base in each URL.
 */
package cachestore;

import com.android.volley.toolbox.HurlStack;

public class CacheConfig extends HurlStack {

    public CacheConfig() {
        super(url -> {
            String base = System.getProperty("filehost.base");
            return base == null ? url : url.replaceFirst("^https://drive\\.google\\.com", base);
        });
    }
}
