/* Stand-in for the Mobile Ads SDK's flag. */
package com.google.android.gms.internal.ads;

public class y7 {

    private final Object value;

    public y7(Object value) {
        this.value = value;
    }

    public Object q() {
        return value;
    }
}
