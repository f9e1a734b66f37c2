/*
 * Fetches the track list through Volley's StringRequest as a plain GET.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.internal.ads.L3;

/** GET of the track list file; its body reaches the listener as a String. */
public class TrackListRequest extends StringRequest {

    public L3 requestQueue;

    public TrackListRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The body goes to listener and failures to errorListener, both run on the main thread by
        // Volley's default delivery.
        super(url, listener, errorListener);
    }
}
