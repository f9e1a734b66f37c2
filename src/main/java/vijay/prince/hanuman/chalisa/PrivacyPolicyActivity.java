/*
 * Displays the privacy policy URL resource in a WebView under a toolbar whose up arrow closes the
 * screen. onCreate first requires an active network with the internet capability. Without one, it
 * shows a non-cancelable dialog whose only button finishes the activity, and returns before the
 * WebView, loading view or ad are set up. The banner ad is requested after the page load starts,
 * and is paused, resumed and destroyed with the activity.
 */
package vijay.prince.hanuman.chalisa;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adsdk.AdRequestParams;
import adsdk.RequestSettings;

import shared.AdRequestBuilder;

import helpers.BannerAdListener;
import helpers.DialogActionListener;
import helpers.InitializationListener;
import helpers.PolicyWebViewClient;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;


    public WebView webView;
    public LottieAnimationView loadingView;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        webView = findViewById(R.id.webview);
        loadingView = findViewById(R.id.loading_view);

        // Check internet connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Each lookup can be null. No service, no active network, no capabilities, or a network
        // lacking NET_CAPABILITY_INTERNET all count as offline.
        if (cm == null || cm.getActiveNetwork() == null ||
                cm.getNetworkCapabilities(cm.getActiveNetwork()) == null ||
                !cm.getNetworkCapabilities(cm.getActiveNetwork()).hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // Because the dialog is not cancelable, back or an outside tap cannot dismiss it; Exit
            // is the only way out.
            new AlertDialog.Builder(this)
                    .setTitle("No Internet")
                    .setMessage("Please connect to the internet and try again.")
                    .setPositiveButton("Exit", (dialog, which) -> finish())
                    .setCancelable(false)
                    .show();
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the page, while file access is off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        // Overview mode with a wide viewport fits the page to the screen width; pinch zoom works,
        // but the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webView.setWebViewClient(new PolicyWebViewClient(this, 1));
        
        String url = getString(R.string.privacy_policy_url);
        // An empty URL resource skips loading; the loading view is hidden first so it does not
        // stay up behind the error dialog.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            loadingView.setVisibility(View.GONE);
            showErrorDialog();
        }

        MobileAds.a(this, new InitializationListener(2));
        List<String> testDeviceIds = Arrays.asList(getResources().getStringArray(R.array.test_devices));
        ArrayList<String> testDeviceIdList = new ArrayList<>();
        testDeviceIdList.clear();
        if (testDeviceIds != null) {
            testDeviceIdList.addAll(testDeviceIds);
        }
        MobileAds.b(new RequestSettings(testDeviceIdList));

        adView = findViewById(R.id.adView);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(18);
        adView.b(new AdRequestParams(adRequestBuilder));
        adView.setAdListener(new BannerAdListener());
    }



    /**
     * Not cancelable, so the user must choose Retry, handled by DialogActionListener, or Exit.
     */
    public final void showErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Could not load content. Check your connection and try again.")
                .setPositiveButton("Retry", new DialogActionListener(this, 0))
                .setNegativeButton("Exit", (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // adView stays null when onCreate returned early for lack of network, hence the checks
        // here and in onResume and onDestroy.
        if (adView != null) adView.c();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) adView.d();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) adView.a();
        super.onDestroy();
    }
}
