/*
 * Tests the privacy policy screen under Robolectric, whose WebView only records the URL it was
 * told to load and the client it was given, so the tests call the client's callbacks themselves.
 * They cover opening from the main screen's drawer, the loading view hidden on page finish, the ad
 * and Up. They also cover the error dialog's retry and the offline dialog that only offers exit.
 */
package vijay.prince.hanuman.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    /**
     * The address the screen must load, and the one passed to the client callbacks.
     */
    static final String URL = "https://example.com/privacy-policy";

    /** Opened from the main screen's drawer item. */
    static PrivacyPolicyActivity openFromDrawer() throws Exception {
        MainActivity main = MainActivityTest.openWithList();
        main.findViewById(R.id.privacy_policy).performClick();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return policy;
    }

    @Test
    public void loadsThePolicyAndUpCloses() throws Exception {
        PrivacyPolicyActivity policy = openFromDrawer();
        assertEquals(URL, shadowOf(policy.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.loadingView.getVisibility());
        shadowOf(policy.webView).getWebViewClient().onPageFinished(policy.webView, URL);
        assertEquals(View.GONE, policy.loadingView.getVisibility());
        assertEquals("Ad", ((TextView) policy.adView).getText().toString());
        // Simulates the action bar's Up button.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void loadErrorShowsTheDialogWhoseRetryLoadsAgain() throws Exception {
        PrivacyPolicyActivity policy = openFromDrawer();
        WebViewClient client = shadowOf(policy.webView).getWebViewClient();
        // A host lookup failure hides the loading view and shows the error dialog.
        client.onReceivedError(policy.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", URL);
        assertEquals(View.GONE, policy.loadingView.getVisibility());
        // Loading another page first proves the retry loads the policy again, rather than leaving
        // the earlier URL recorded.
        policy.webView.loadUrl("about:blank");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, policy.loadingView.getVisibility());
        assertEquals(URL, shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void withoutInternetOnlyExitIsOffered() throws Exception {
        // Offline before creation: the screen shows a No Internet dialog, creates no ad, and its
        // positive button finishes it.
        Start.online(false);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
        assertNull(policy.adView);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(policy.isFinishing());
    }
}
