/*
 * Retries the privacy page: brings back the loading view and reloads the policy URL, whatever
 * button or kind was clicked.
 */
package helpers;

import android.content.DialogInterface;
import android.view.View;

import vijay.prince.hanuman.chalisa.PrivacyPolicyActivity;
import vijay.prince.hanuman.chalisa.R;

/** Kind 0: the privacy screen's Retry, which loads the policy page again. */
public class DialogActionListener implements DialogInterface.OnClickListener {

    public final PrivacyPolicyActivity activity;
    public final int kind;

    public DialogActionListener(PrivacyPolicyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shown before the load so PolicyWebViewClient has something to hide when the page
        // finishes or fails again.
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.webView.loadUrl(activity.getString(R.string.privacy_policy_url));
    }
}
