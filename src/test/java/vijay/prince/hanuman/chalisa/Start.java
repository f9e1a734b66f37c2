/*
 * A JUnit entry point rather than a check: it opens the app from its launch intent, lets the
 * splash run its 5 s and opens the main screen that the splash started. It then waits for the
 * track list and prints the text of each visible screen and any open dialog. online() sets the
 * device's network state and starts a local file host once per JVM, and other tests call it to go
 * offline. open() builds whatever activity an explicit intent names, and the print methods walk
 * view trees depth first.
 */
package vijay.prince.hanuman.chalisa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import filehost.FileHost;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start command (see README): opens the app as its launcher does, under Robolectric, with the
 * track list served by the file-host stand-in, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        online(true);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(intent);
        print(splash);
        // Five seconds of fake time let the splash start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
        // The list comes from a real local server on other threads, so each try sleeps 100 ms of
        // real time and then runs what was posted; after 100 tries, about 10 s, it prints anyway.
        for (int i = 0; i < 100 && main.loadingAnimation.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(main);
    }

    /** Host set-up: the device's Wi-Fi has internet or has none; the file host serves the list. */
    static void online(boolean internet) throws IOException {
        // The property both marks the host as started and keeps its base address, so later calls
        // reuse the running host.
        if (System.getProperty("filehost.base") == null) {
            System.setProperty("filehost.base", FileHost.start(new File("stubs/filehost")));
        }
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Starts with no capabilities, so going offline leaves the active network with neither
        // internet nor a transport.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an intent without one throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        // The latest dialog from any window, printed only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView());
        }
    }

    static void print(View view) {
        // A hidden view's children are skipped too; a TextView with text prints that text, and any
        // other view prints its content description in brackets.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
