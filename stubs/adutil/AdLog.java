/* Stand-in for the Mobile Ads SDK's log. */
package adutil;

import android.util.Log;

public class AdLog {

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
