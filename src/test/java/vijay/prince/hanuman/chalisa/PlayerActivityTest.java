/*
 * Robolectric tests drive the player screen and MusicService through buttons, the foreground
 * notification, the media session and audio events. Setup opens the main screen and registers a
 * 125000 ms fake media for every track URL. It then builds one service by hand, makes binding
 * return it, taps row 1 and launches the player from the intent that tap started. Robolectric only
 * records started-service intents, so idle() hands them to the service, and tests call it after
 * any step that sends one.
 */
package vijay.prince.hanuman.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.support.v4.media.session.m_2;
import android.view.View;

import helpers.AudioTrack;

import interstitial.FullScreenAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    Application app;
    MainActivity main;
    MusicService service;
    ActivityController<PlayerActivity> player;

    /** Row 1 of the main screen is tapped; the host runs the service that the player starts and binds. */
    @Before
    public void openFromRow() throws Exception {
        app = RuntimeEnvironment.getApplication();
        main = MainActivityTest.openWithList();
        for (Object track : main.audioTracks) {
            // Robolectric's fake player rejects a data source with no registered MediaInfo, so
            // each URL gets one here, with a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((AudioTrack) track).url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        }
        // Built by hand, not via startService, so the test holds the very instance; create() runs
        // its onCreate.
        service = Robolectric.buildService(MusicService.class).create().get();
        // From here any bindService for MusicService connects to this binder, so the player and
        // the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(null));
        // Position 1 is the track titled Hanuman Aarti; the moves tested below, 1 to 2 and then
        // wrapping to 0, show that the list has three tracks.
        main.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Delivers the bind and whatever the player sent while starting, so each test begins with
        // a bound player.
        idle();
    }

    @After
    public void reset() {
        // The flag is static and outlives a test, so it goes back to false before the next test
        // builds a player.
        FullScreenAd.failLoads = false;
    }

    /** Idles the main thread, handing the service every intent started meanwhile, as the system does. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Handling an intent may post work or start further intents, so each is followed by
        // another idle until none is left; every call passes flags 0 and startId 1.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            service.onStartCommand(started, 0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    Notification.Action[] notificationActions() {
        // The tests use index 0 as previous, 1 as play/pause and 2 as next.
        return shadowOf(service).getLastForegroundNotification().actions;
    }

    @Test
    public void playsTheTappedTrackAndShowsItsProgress() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PlayerActivity activity = player.get();
        assertTrue(activity.serviceBound);
        assertTrue(service.isPlaying());
        assertEquals("Hanuman Aarti", activity.titleView.getText().toString());
        assertEquals(125000, activity.seekBar.getMax());
        // Only checked as at least 2000 ms after 3 s of play, leaving a margin for when the last
        // progress update ran.
        assertTrue(activity.seekBar.getProgress() >= 2000);
        // The 125000 ms registered in setup is 125 s, that is 2 min 5 s.
        assertEquals("02:05", activity.totalTimeView.getText().toString());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(R.drawable.baseline_pause_24, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        assertEquals(1, activity.loadCount);
    }

    @Test
    public void buttonsMoveWrapAndReturnThePosition() {
        PlayerActivity activity = player.get();
        // Next from track 1 goes to 2; the result intent and a TRACK_CHANGED broadcast both carry
        // the new index.
        activity.nextButton.performClick();
        idle();
        assertEquals(2, service.trackIndex);
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("playingPosition", -1));
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("TRACK_CHANGED", broadcast.getAction());
        assertEquals(2, broadcast.getIntExtra("trackIndex", -1));
        activity.nextButton.performClick();
        // From 2, the last of three tracks, next wraps to 0, and this happens without an idle, so
        // the button reaches the service directly.
        assertEquals(0, service.trackIndex);
        activity.previousButton.performClick();
        // Previous wraps 0 back to 2 and the second press gives 1; without the backward wrap both
        // presses would leave 0.
        activity.previousButton.performClick();
        idle();
        assertEquals(1, service.trackIndex);
        assertTrue(service.isPlaying());
        activity.playPauseButton.performClick();
        assertFalse(service.isPlaying());
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("playingPosition", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playAfterPauseResumesWhereItStopped() throws Exception {
        PlayerActivity activity = player.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.playPauseButton.performClick();
        // idle() runs due work without moving the fake clock, so a resume must report this same
        // position rather than restart at 0.
        int paused = service.mediaPlayer.getCurrentPosition();
        assertTrue(paused >= 2000);
        activity.playPauseButton.performClick();
        idle();
        assertTrue(service.isPlaying());
        assertEquals(paused, service.mediaPlayer.getCurrentPosition());
        // Notification button 1 toggles: the first send pauses, the second plays again from the
        // same position.
        notificationActions()[1].actionIntent.send();
        idle();
        notificationActions()[1].actionIntent.send();
        idle();
        assertTrue(service.isPlaying());
        assertEquals(paused, service.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void seekBarDragSeeksThePlayer() {
        PlayerActivity activity = player.get();
        // Calls the listener as a user drag would, with fromUser true, at 60000 ms, which is 1 min
        // 0 s and shows as 01:00.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 60000, true);
        idle();
        assertEquals(60000, service.mediaPlayer.getCurrentPosition());
        assertEquals("01:00", activity.currentTimeView.getText().toString());
    }

    @Test
    public void notificationControlsPlaybackAndReopensThePlayer() throws Exception {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Hanuman Aarti", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Next (2) moves 1 to 2, play/pause (1) pauses, previous (0) returns to 1 and plays; each
        // step rereads the latest foreground notification.
        notificationActions()[2].actionIntent.send();
        idle();
        assertEquals(2, service.trackIndex);
        notificationActions()[1].actionIntent.send();
        idle();
        assertFalse(service.isPlaying());
        notificationActions()[0].actionIntent.send();
        idle();
        assertEquals(1, service.trackIndex);
        assertTrue(service.isPlaying());
        // The content intent starts an activity with action FROM_NOTIFICATION, which newIntent
        // hands to the already open player.
        notification.contentIntent.send();
        Intent reopen = shadowOf(app).getNextStartedActivity();
        assertEquals("FROM_NOTIFICATION", reopen.getAction());
        player.newIntent(reopen);
        assertEquals("Hanuman Aarti", player.get().titleView.getText().toString());
    }

    @Test
    public void mediaSessionPublishesStateAndTakesControls() {
        // m_2 keeps the framework session in a and the last published PlaybackStateCompat in f,
        // whose q is the framework state checked here.
        m_2 session = (m_2) service.mediaSession.g;
        assertEquals(PlaybackState.STATE_PLAYING, session.f.q.getState());
        assertEquals(822L, session.f.q.getActions());
        // The callback that the framework session calls for headset and lock-screen controls.
        MediaSession.Callback callback = ReflectionHelpers.getField(ReflectionHelpers.getField(session.a, "mCallback"), "mCallback");
        // onPause acts without an idle and republishes the state as paused.
        callback.onPause();
        assertFalse(service.isPlaying());
        assertEquals(PlaybackState.STATE_PAUSED, session.f.q.getState());
        callback.onSkipToNext();
        idle();
        assertEquals(2, service.trackIndex);
        assertTrue(service.isPlaying());
    }

    @Test
    public void focusLossAndNoisyAudioPause() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.isPlaying());
        service.onStartCommand(new Intent("ACTION_RESUME"), 0, 1);
        assertTrue(service.isPlaying());
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void offlineNextKeepsThePlayer() throws Exception {
        Start.online(false);
        player.get().nextButton.performClick();
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(service.isPlaying());
    }

    @Test
    public void closingWhilePausedStopsTheServiceWhichReleasesAll() {
        PlayerActivity activity = player.get();
        activity.playPauseButton.performClick();
        activity.extraButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        player.pause().stop().destroy();
        // Robolectric only records the stop, so the hand-built service's onDestroy is called
        // directly.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.onDestroy();
        assertNull(service.mediaPlayer);
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1));
    }

    @Test
    public void failedInterstitialLoadsRetryFiveTimes() {
        FullScreenAd.failLoads = true;
        // Built without an intent; with every load failing, the screen stops after 5 retries and
        // keeps no ad.
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        idle();
        assertEquals(5, activity.retryCount);
        assertNull(activity.interstitialAd);
    }
}
