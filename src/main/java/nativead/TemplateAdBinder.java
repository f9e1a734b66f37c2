/*
 * Used as a callback: each headline it is given is set straight on the held TemplateView,
 * replacing what it showed.
 */
package nativead;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.function.Consumer;

/** Puts a loaded native ad into the quit dialog's template view. */
public class TemplateAdBinder implements Consumer<String> {

    public final TemplateView templateView;

    public TemplateAdBinder(TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public void accept(String headline) {
        templateView.setNativeAd(headline);
    }
}
