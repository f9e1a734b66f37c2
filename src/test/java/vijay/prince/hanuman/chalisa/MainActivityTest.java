/*
 * Robolectric tests drive MainActivity from a fresh launch: each builds the activity, lets the
 * track list arrive from the file host, then taps rows, dialog buttons, menu items and back, and
 * checks what started, what shows and which row is highlighted. Network state is set through
 * Start.online before each build, and filehost.base is changed around a build to force a failed
 * fetch. Work posted to the main looper runs only when a test idles it, so helpers idle, poll and
 * settle the drawer between steps.
 */
package vijay.prince.hanuman.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ads.nativetemplates.TemplateView;

import helpers.AudioTrack;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Queued main-thread work runs only when a test idles the looper, which is why nearly every step
 * below idles.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The main screen as the app opens it, online, once its list has come from the file host. */
    static MainActivity openWithList() throws Exception {
        // Online before building, so onCreate fetches the list instead of showing the connect
        // dialog.
        Start.online(true);
        // setup runs create, start and resume, which starts the fetch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForList(main);
        return main;
    }

    static void waitForList(MainActivity main) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 100 times, 50 ms apart, about 5 seconds in all, because the response comes
        // back through the main looper and only lands when it is idled; the hidden loading view
        // marks arrival.
        for (int i = 0; i < 100 && main.loadingAnimation.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String row(MainActivity main, int position) {
        // Null if the row isn't laid out, so callers use positions on screen.
        return ((TextView) main.recyclerView.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void showsTheServedListAndATapOpensThePlayer() throws Exception {
        MainActivity main = openWithList();
        // Three rows come from the served list.
        assertEquals(3, main.recyclerView.getChildCount());
        assertEquals("Bajrang Baan", row(main, 2));
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
        // With no kept interstitial the tap goes straight to openPlayer.
        main.interstitialAd = null; // no interstitial kept
        main.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The player is started for a result, which is how its playingPosition comes back.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("trackIndex", -1));
        // The whole list travels as parcels and is rebuilt through AudioTrack.CREATOR.
        ArrayList<AudioTrack> tracks = open.getParcelableArrayListExtra("arrayListAudioTrack");
        assertEquals("Bajrang Baan", tracks.get(2).title);
    }

    @Test
    public void fetchErrorShowsTheDialogWhoseYesFetchesAgain() throws Exception {
        Start.online(true);
        String base = System.getProperty("filehost.base");
        // A bad base makes the first fetch fail and brings up the error dialog.
        System.setProperty("filehost.base", base + "/missing");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForList(main);
        // Restored before Yes, so the retry reaches the real list; FileHostStack reads the
        // property per request.
        System.setProperty("filehost.base", base);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.error), shadowOf(dialog).getTitle().toString());
        // Yes starts a second fetch.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForList(main);
        assertEquals(3, main.adapter.getItemCount());
    }

    @Test
    public void offlineDialogWaitsForTheNetworkThenFetches() throws Exception {
        Start.online(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Still offline: the button's listener keeps the dialog open and toasts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Still offline.", ShadowToast.getTextOfLatestToast());
        Start.online(true);
        // Online now, the same button dismisses and fetches.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        waitForList(main);
        assertEquals(3, main.adapter.getItemCount());
    }

    @Test
    public void offlineDialogNoCloses() throws Exception {
        Start.online(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's dismissal completes once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void playerResultAndTrackChangedMoveTheHighlight() throws Exception {
        MainActivity main = openWithList();
        // Request code 101 with playingPosition 1 highlights row 1.
        main.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("playingPosition", 1));
        assertEquals(1, main.adapter.selectedIndex);
        // The broadcast reaches TrackReceiver after the idle and moves the highlight to 2.
        main.sendBroadcast(new Intent("TRACK_CHANGED").putExtra("trackIndex", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.adapter.selectedIndex);
        // Row 2 now carries the adapter's highlight colour.
        assertEquals(0xFFFFE0B2, ((android.graphics.drawable.ColorDrawable)
                main.recyclerView.findViewHolderForAdapterPosition(2).itemView.getBackground()).getColor());
    }

    @Test
    public void drawerOpensFromHomeClosesOnBackAndOpensThePolicy() throws Exception {
        MainActivity main = openWithList();
        // The home item opens the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open closes it and shows no quit dialog.
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(main);
        main.findViewById(R.id.privacy_policy).performClick();
        settle(main);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Robolectric never draws: the drawer's slide settles through computeScroll. */
    static void settle(MainActivity main) {
        // Advancing the clock one second lets the slide animation reach its end; computeScroll
        // then applies the final position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backShowsTheQuitDialogWithItsNativeAdAndExitFinishes() throws Exception {
        MainActivity main = openWithList();
        // Back with the drawer closed shows the quit dialog holding a native ad.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TemplateView) dialog.findViewById(R.id.nativeAdView)).getText().toString().startsWith("Test ad"));
        // Cancel only closes the dialog; a second back builds a fresh one.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        main.onBackPressed();
        androidx.appcompat.app.AlertDialog quit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.btn_exit).performClick();
        assertFalse(quit.isShowing());
        // Exit dismisses and finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void contentIsPaddedBelowTheStatusBar() throws Exception {
        MainActivity main = openWithList();
        View content = main.findViewById(R.id.main);
        // Insets of 24 top and 48 bottom become the content's padding.
        ViewCompat.dispatchApplyWindowInsets(content, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, content.getPaddingTop());
        assertEquals(48, content.getPaddingBottom());
    }

    @Test
    public void notificationPermissionGrantedStartsTheServiceDeniedToasts() throws Exception {
        MainActivity main = openWithList();
        // The notification permission is requested at start with code 101.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        // Denial only toasts; grant starts MusicService.
        main.onRequestPermissionsResult(101, permission, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.notification_permission_denied), ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(101, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MusicService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void keptInterstitialPausesAndResumesPlaybackThenOpensThePlayer() throws Exception {
        MainActivity main = openWithList();
        // A highlighted row makes the showing ad pause playback.
        main.adapter.selectedIndex = 0; // a track plays
        // Row 1 is tapped with an interstitial kept from start-up: the ad shows and closes during
        // the idle, so pause, resume and the player follow in that order.
        main.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ACTION_PAUSE", shadowOf(main).getNextStartedService().getAction());
        assertEquals("ACTION_RESUME", shadowOf(main).getNextStartedService().getAction());
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("trackIndex", -1));
        // onAdDismissed loaded a replacement.
        assertTrue(main.interstitialAd != null); // a new one was loaded
    }
}
