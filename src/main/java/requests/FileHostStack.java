/*
 * Points requests at a configured base when one is set.
 */
package requests;

import com.android.volley.toolbox.HurlStack;

/**
 * Volley's HTTP stack for the track list. The system property filehost.base, when set, replaces
 * the file host's https://drive.google.com base in each URL.
 */
public class FileHostStack extends HurlStack {

    public FileHostStack() {
        super(url -> {
            // Read on every request, so changing the property takes effect at once, as the tests
            // rely on.
            String base = System.getProperty("filehost.base");
            return base == null ? url : url.replaceFirst("^https://drive\\.google\\.com", base);
        });
    }
}
