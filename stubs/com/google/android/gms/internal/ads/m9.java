/* Stand-in for the Mobile Ads SDK's native-ad listener: hands a loaded ad's headline on. */
package com.google.android.gms.internal.ads;

import java.util.function.Consumer;

public class m9 {

    private final Consumer<String> onLoaded;

    public m9(Consumer<String> onLoaded, int kind) {
        this.onLoaded = onLoaded;
    }

    public void a(String headline) {
        onLoaded.accept(headline);
    }
}
