/* Stand-in for the Mobile Ads SDK's flag registry: a flag reads as its value. */
package adclient;

import com.google.android.gms.internal.ads.y7;

public class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final Reader flagReader = new Reader();

    public static class Reader {
        public Object a(y7 flag) {
            return flag.q();
        }
    }
}
