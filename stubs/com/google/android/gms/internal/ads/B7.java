/* Stand-in for the Mobile Ads SDK's flag set: the background-load flag, off. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class B7 {

    public static final y7 ia = new y7(false);

    /** Readies the flags for the context; these have fixed values. */
    public static void a(Context context) {
    }
}
