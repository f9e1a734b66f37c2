/* Stand-in for the Mobile Ads SDK's flags of the ad loader: off. */
package com.google.android.gms.internal.ads;

public class a8 {

    public static final y7 c = new y7(false);
}
