/*
 * Shows the player screen for a playlist handed over by the launching intent. onCreate forwards
 * the playlist and index to MusicService with startService, which triggers loading, and also binds
 * to it so the buttons can call the service directly. The current index goes back to the caller as
 * a playingPosition result on back, next or previous. Title and progress refreshes run on
 * uiHandler; they are removed in onPause and onDestroy and posted again in onResume. Banner and
 * full-screen ads are requested alongside.
 */
package vijay.prince.hanuman.chalisa;

import adsdk.AdRequestParams;
import adsdk.RequestSettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import interstitial.FullScreenAd;

import shared.AdRequestBuilder;

import helpers.AudioTrack;
import helpers.InitializationListener;
import helpers.InterstitialCallback;
import helpers.PlayerProgressUpdater;
import helpers.PlayerServiceConnection;
import helpers.SeekBarListener;

public class PlayerActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;


    /**
     * Every control and refresh method checks this for null and does nothing without it.
     */
    public MusicService musicService;
    public boolean serviceBound = false;
    public ArrayList<AudioTrack> trackList;
    public int trackIndex;
    public FullScreenAd interstitialAd;

    public AdView adView;
    public ImageButton playPauseButton, previousButton, nextButton, extraButton;
    public TextView titleView, currentTimeView, totalTimeView;
    public SeekBar seekBar;
    public LottieAnimationView loadingView;

    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean isActive = true;
    public int loadCount = DEFAULT_VALUE;
    public int retryCount = DEFAULT_VALUE;
    public boolean resultSet = false;
    public final PlayerServiceConnection serviceConnection = new PlayerServiceConnection(this);
    public final PlayerProgressUpdater progressUpdater = new PlayerProgressUpdater(this, 19);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        MobileAds.a(this, new InitializationListener(1));
        // Test device ids come from a string array resource and are copied into a new list for
        // RequestSettings.
        List<String> testDeviceIds = Arrays.asList(getResources().getStringArray(R.array.test_devices));
        ArrayList<String> testDeviceIdList = new ArrayList<>();
        testDeviceIdList.clear();
        if (testDeviceIds != null) {
            testDeviceIdList.addAll(testDeviceIds);
        }
        MobileAds.b(new RequestSettings(testDeviceIdList));

        loadAd();

        playPauseButton = findViewById(R.id.play_pause_button);
        previousButton = findViewById(R.id.previous_button);
        nextButton = findViewById(R.id.next_button);
        extraButton = findViewById(R.id.extra_button);
        titleView = findViewById(R.id.current_title_view);
        currentTimeView = findViewById(R.id.current_time_view);
        totalTimeView = findViewById(R.id.total_time_view);
        seekBar = findViewById(R.id.seek_bar);
        loadingView = findViewById(R.id.loading_view);
        adView = findViewById(R.id.adView);

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(18);
        adView.b(new AdRequestParams(adRequestBuilder));

        Intent intent = getIntent();
        // Both extras must be present. Otherwise trackList stays null and trackIndex stays 0.
        if (intent != null && intent.hasExtra("trackIndex") && intent.hasExtra("arrayListAudioTrack")) {
            trackIndex = intent.getIntExtra("trackIndex", DEFAULT_VALUE);
            trackList = intent.getParcelableArrayListExtra("arrayListAudioTrack");
        }

        // The service is both started and bound. A started service outlives the unbind in
        // onDestroy, so audio can continue after this screen closes. Without the extras,
        // onStartCommand loads nothing and the service keeps its current playlist.
        Intent serviceIntent = new Intent(this, MusicService.class);
        if (trackList != null && trackIndex >= DEFAULT_VALUE) {
            serviceIntent.putExtra("trackIndex", trackIndex);
            serviceIntent.putParcelableArrayListExtra("arrayListAudioTrack", trackList);
        }
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);

        // Only show loading indicator if starting from a fresh activity (not from notification)
        if (!"FROM_NOTIFICATION".equals(getIntent().getAction())) {
            loadingView.setVisibility(View.VISIBLE);
        }

        // Repeats the service's ACTION_PLAY_PAUSE branching through direct calls. After
        // loadCurrentTrack the player is still preparing, so updatePlayerUi shows the play icon at
        // this point.
        playPauseButton.setOnClickListener(v -> {
            if (musicService != null) {
                if (musicService.isPlaying()) musicService.pausePlayback();
                // A paused track resumes at its position.
                else if (musicService.playbackState.b == PlaybackStateCompat.STATE_PAUSED) musicService.onStartCommand(new Intent("ACTION_RESUME"), 0, 0);
                else {
                    musicService.loadCurrentTrack();
                }
                updatePlayerUi();
            }
        });

        previousButton.setOnClickListener(v -> playPrevious());
        nextButton.setOnClickListener(v -> playNext());
        // Closes with RESULT_OK but no playingPosition extra, unlike back, next and previous.
        extraButton.setOnClickListener(v -> {
            Intent closeIntent = new Intent();
            setResult(RESULT_OK, closeIntent);
            finish();
        });

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that created
        // the activity.
        setIntent(intent);
        // If we are coming from notification, just refresh the UI
        if ("FROM_NOTIFICATION".equals(intent.getAction())) {
            if (serviceBound && musicService != null) {
                updatePlayerUi();
                scheduleUiRefresh();
            }
        }
    }

    /**
     * Whole minutes and leftover seconds, each padded to two digits: 125000 ms is 125 s, shown as
     * 02:05. Minutes are not capped, so 3725000 ms gives 62:05.
     */
    public static String formatTime(int milliseconds) {
        return String.format("%02d:%02d", milliseconds / 1000 / 60, milliseconds / 1000 % 60);
    }

    public final void loadAd() {
        // No further request is made once retryCount reaches 5.
        if (retryCount >= 5) return;
        AdRequestParams adRequest = new AdRequestParams(new AdRequestBuilder(18));
        FullScreenAd.load(this, getString(R.string.consent_form_url), adRequest, new InterstitialCallback(this, 1));
    }

    /**
     * Reads the index back after the service wraps it, so the result carries the real track: with
     * 3 tracks, next from index 2 returns 0.
     */
    public final void playNext() {
        if (musicService != null) {
            musicService.playNext();
            trackIndex = musicService.trackIndex;
            Intent closeIntent = new Intent();
            closeIntent.putExtra("playingPosition", trackIndex);
            setResult(RESULT_OK, closeIntent);
            resultSet = false;
        }
    }

    public final void playPrevious() {
        if (musicService != null) {
            musicService.playPrevious();
            trackIndex = musicService.trackIndex;
            Intent closeIntent = new Intent();
            closeIntent.putExtra("playingPosition", trackIndex);
            setResult(RESULT_OK, closeIntent);
            resultSet = false;
        }
    }

    public final void hideLoadingView() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public final void updatePlayerUi() {
        if (musicService != null) {
            playPauseButton.setImageResource(musicService.isPlaying() ? R.drawable.baseline_pause_24 : R.drawable.baseline_play_arrow_24);
            titleView.setText(musicService.getTrackTitle() != null ? musicService.getTrackTitle() : "Unknown Track");
        }
    }

    /**
     * Refreshes icon and title again after 300 ms, and runs the progress updater at once.
     */
    public final void scheduleUiRefresh() {
        if (musicService != null) {
            uiHandler.postDelayed(() -> updatePlayerUi(), 300);
            // Quick immediate progress update
            uiHandler.post(progressUpdater);
        }
    }

    @Override
    public final void onPause() {
        // Progress updates stop while the screen is not in the foreground; onResume posts them
        // again.
        isActive = false;
        uiHandler.removeCallbacks(progressUpdater);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isActive = true;
        if (uiHandler != null) uiHandler.post(progressUpdater);
        updatePlayerUi();
    }

    @Override
    public final void onStop() {
        hideLoadingView(); // Ensure loading is hidden when leaving activity
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        isActive = false;
        // Passing null removes every pending runnable, including the delayed refresh from
        // scheduleUiRefresh.
        uiHandler.removeCallbacksAndMessages(null);
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        // The service is stopped only when idle; while audio plays it keeps running as a started
        // service.
        if (musicService != null && !musicService.isPlaying()) {
            stopService(new Intent(this, MusicService.class));
        }
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Returns the current index as playingPosition before closing.
        Intent closeIntent = new Intent();
        closeIntent.putExtra("playingPosition", trackIndex);
        setResult(RESULT_OK, closeIntent);
        finish();
    }
}
