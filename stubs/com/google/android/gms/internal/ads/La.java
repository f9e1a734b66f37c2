/* Stand-in for the Mobile Ads SDK's mediation adapter handed to the native loader. */
package com.google.android.gms.internal.ads;

public class La {
}
