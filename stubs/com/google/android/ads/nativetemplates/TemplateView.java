/* Stand-in for the native-ad template view: shows the ad's headline. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows only a headline string, unlike the real template, which takes a native ad.
 */
public class TemplateView extends TextView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(String headline) {
        setText(headline);
    }
}
