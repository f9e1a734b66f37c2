/*
 * Ends the privacy screen's loading state for each page load, offering the error dialog when the
 * load fails.
 */
package helpers;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vijay.prince.hanuman.chalisa.PrivacyPolicyActivity;

/** Kind 1: the privacy screen's WebViewClient; the loading view goes when the page ends or fails. */
public class PolicyWebViewClient extends WebViewClient {

    public final PrivacyPolicyActivity activity;
    public final int kind;

    public PolicyWebViewClient(PrivacyPolicyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingView.setVisibility(View.GONE);
    }

    /** Called for the page itself, not for its parts. */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The loading view is hidden before the dialog, and its Retry, DialogActionListener, shows
        // it again when it reloads.
        activity.loadingView.setVisibility(View.GONE);
        activity.showErrorDialog();
    }
}
