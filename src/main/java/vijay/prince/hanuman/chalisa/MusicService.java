/*
 * Runs audio playback as a started and bound service, keeping a MediaPlayer, a media session and a
 * foreground notification in step. Tracks arrive as a playlist plus index in a start intent.
 * loadCurrentTrack checks the network, takes audio focus and prepares the player asynchronously.
 * Transport commands come as intent actions, from the notification's PendingIntents, or as direct
 * calls from a bound activity, and mostly route into pausePlayback, playNext, playPrevious and
 * loadCurrentTrack. State changes go through updatePlaybackState, which publishes the state to the
 * session and rebuilds the notification. onCreate must run before any of these, since it creates
 * the player, session and handler they use.
 */
package vijay.prince.hanuman.chalisa;

import D.j;
import D.o_2;

import J2.k_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.b_2;
import android.support.v4.media.session.m_2;
import android.support.v4.media.session.q_2;
import android.support.v4.media.session.r_2;
import android.support.v4.media.session.s_2;
import android.support.v4.media.session.t_2;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import helpers.AudioFocusListener;
import helpers.AudioTrack;
import helpers.DelayedTask;
import helpers.MusicBinder;
import helpers.PreparedListener;
import helpers.SessionCallback;

import receivers.BecomingNoisyReceiver;

public class MusicService extends Service {

    /**
     * Fallback trackIndex when a start intent has no index, so playback then starts at the first
     * track.
     */
    public static final int DEFAULT_VALUE = 0;


    /**
     * Created in onCreate, then released and set to null in onDestroy; isPlaying and
     * updatePlaybackState check for null before using it.
     */
    public MediaPlayer mediaPlayer;
    public q_2 mediaSession;
    /**
     * Shared state builder that updatePlaybackState overwrites on every call; its b field holds
     * the last state passed in, which the play/pause logic here and in PlayerActivity reads to
     * tell a paused track from one never started.
     */
    public t_2 playbackState;
    public AudioManager audioManager;
    public ArrayList<AudioTrack> playlist;
    /**
     * playNext and playPrevious keep this within 0..size-1 by wrapping; a start intent may set any
     * value, and loadCurrentTrack then loads nothing unless it is in range.
     */
    public int trackIndex;

    public int count = DEFAULT_VALUE;
    public final MusicBinder binder = new MusicBinder(this);
    public final AudioFocusListener focusListener = new AudioFocusListener(this);
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
     * unregistering a receiver that is not registered throws.
     */
    public final BecomingNoisyReceiver becomingNoisyReceiver = new BecomingNoisyReceiver(this, 7);
    public Handler handler;
    public DelayedTask progressUpdater;
    public k_2 callback;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Notification channels exist only from API 26; the MusicChannel id must exist before
        // showNotification posts to it, and low importance keeps updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("MusicChannel", "Music playback", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Playback controls");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        mediaPlayer = new MediaPlayer();
        // Attributes are applied while the player is still idle, before loadCurrentTrack gives it
        // a source.
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());

        mediaSession = new q_2(this);
        ((m_2) mediaSession.g).a.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);

        t_2 stateBuilder = new t_2();
        // pause, play, previous, next, seek and play/pause
        stateBuilder.e = 822L;
        playbackState = stateBuilder;

        // The Handler is bound to the thread running onCreate, which for a service is the main
        // thread, so session callbacks arrive there; the session is then marked active so it can
        // receive controls.
        SessionCallback sessionCallback = new SessionCallback(this);
        ((m_2) mediaSession.g).e(sessionCallback, new Handler());
        ((m_2) mediaSession.g).a.setActive(true);
        Iterator iterator = ((ArrayList) mediaSession.h).iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The platform sends this broadcast when audio output is about to move to the device
        // speaker, for example when headphones are unplugged.
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(becomingNoisyReceiver, filter);

        // progressUpdater is posted on this main-thread handler whenever playback resumes.
        handler = new Handler(Looper.getMainLooper());
        progressUpdater = new DelayedTask(this, 14);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, so the null check
        // is required.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    // A paused track resumes at its position; otherwise the current track
                    // reloads from the start.
                    case "ACTION_PLAY_PAUSE":
                        if (isPlaying()) pausePlayback();
                        else if (playbackState.b == PlaybackStateCompat.STATE_PAUSED) onStartCommand(new Intent("ACTION_RESUME"), 0, 0);
                        else loadCurrentTrack();
                        break;
                    case "ACTION_NEXT":
                        playNext();
                        break;
                    case "ACTION_PREVIOUS":
                        playPrevious();
                        break;
                    case "ACTION_PAUSE":
                        pausePlayback();
                        break;
                    // Resumes only a player that is not already playing, then republishes the
                    // state and restarts progress updates on the handler.
                    case "ACTION_RESUME":
                        if (!isPlaying()) {
                            mediaPlayer.start();
                            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                            handler.post(progressUpdater);
                        }
                        break;
                }
            }

            // Checked after the switch and independent of it. Action intents from
            // createActionIntent carry no extras, so only a start intent with a playlist replaces
            // the list and reloads.
            if (intent.hasExtra("arrayListAudioTrack")) {
                trackIndex = intent.getIntExtra("trackIndex", DEFAULT_VALUE);
                playlist = intent.getParcelableArrayListExtra("arrayListAudioTrack");
                loadCurrentTrack();
            }
        }
        return START_STICKY;
    }

    /**
     * Posts the notification for the current track with startForeground id 1, the same id that
     * onDestroy cancels. Nothing is shown while the playlist is null or empty. It is called from
     * updatePlaybackState, so every state change rebuilds it.
     */
    public final void showNotification() {
        if (playlist == null || playlist.isEmpty()) return;
        // A tap reopens PlayerActivity with the playlist and index. CLEAR_TOP with SINGLE_TOP
        // reuses an instance already on top, whose onNewIntent then sees the FROM_NOTIFICATION
        // action.
        Intent notificationIntent = new Intent(this, PlayerActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.setAction("FROM_NOTIFICATION");
        notificationIntent.putExtra("trackIndex", trackIndex);
        notificationIntent.putParcelableArrayListExtra("arrayListAudioTrack", playlist);

        // API 31 and later require a mutability flag; FLAG_UPDATE_CURRENT replaces the extras of
        // an earlier matching PendingIntent with request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Falls back to a second drawable when the first decodes to null.
        Bitmap artwork = BitmapFactory.decodeResource(getResources(), R.drawable.shree_ram);
        if (artwork == null) {
            artwork = BitmapFactory.decodeResource(getResources(), R.drawable.sacred_text);
        }

        o_2 builder = new o_2(this, "MusicChannel");
        builder.e = o_2.b(getTrackTitle());
        builder.f = o_2.b(getString(R.string.about_text));
        builder.q.icon = R.drawable.audio_track;
        builder.d(artwork);
        builder.g = contentIntent;
        builder.b.add(new j(R.drawable.baseline_skip_previous_24, "Previous", createActionIntent("ACTION_PREVIOUS")));
        // The middle entry's icon is chosen from isPlaying at build time, so a pause or resume
        // must rebuild the notification to flip it.
        builder.b.add(new j(isPlaying() ? R.drawable.baseline_pause_24 : R.drawable.baseline_play_arrow_24, "Play/Pause", createActionIntent("ACTION_PLAY_PAUSE")));
        builder.b.add(new j(R.drawable.baseline_skip_next_24, "Next", createActionIntent("ACTION_NEXT")));
        l0.c_2 mediaStyle = new l0.c_2(0);
        mediaStyle.h = null;
        mediaStyle.i = ((m_2) mediaSession.g).c;
        mediaStyle.h = new int[]{0, 1, 2};
        builder.e(mediaStyle);
        builder.c(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.i = Notification.PRIORITY_LOW;
        builder.n = Notification.VISIBILITY_PUBLIC;
        builder.c(Notification.FLAG_ONGOING_EVENT, isPlaying());

        startForeground(1, builder.a());
    }

    /**
     * All actions share request code 0, but PendingIntents are matched by their Intent, including
     * the action string, so the three stay distinct; each delivers its action to onStartCommand.
     */
    public final PendingIntent createActionIntent(String action) {
        Intent intent = new Intent(this, MusicService.class);
        intent.setAction(action);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * With a non-empty playlist, trackIndex must lie within it.
     */
    public final String getTrackTitle() {
        return (playlist != null && !playlist.isEmpty()) ? playlist.get(trackIndex).title : "Unknown";
    }

    public final boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Order matters: updatePlaybackState rebuilds the notification through startForeground, so
     * stopForeground(false) has to come after it to leave the foreground state while keeping the
     * notification visible. Does nothing when not playing.
     */
    public final void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
            stopForeground(false);
        }
    }

    public final void playNext() {
        if (playlist != null && !playlist.isEmpty()) {
            // Wraps forward: with 3 tracks, index 2 becomes (2 + 1) % 3 = 0.
            trackIndex = (trackIndex + 1) % playlist.size();
            loadCurrentTrack();
            broadcastTrackChanged();
        }
    }

    public final void playPrevious() {
        if (playlist != null && !playlist.isEmpty()) {
            // Adding size before the modulo keeps the result non-negative: with 3 tracks, index 0
            // becomes (0 - 1 + 3) % 3 = 2.
            trackIndex = (trackIndex - 1 + playlist.size()) % playlist.size();
            loadCurrentTrack();
            broadcastTrackChanged();
        }
    }

    /**
     * Starts loading playlist[trackIndex] only when there is an active Wi-Fi, cellular or Ethernet
     * network, an in-range index and granted audio focus. Otherwise it returns, showing at most a
     * toast. prepareAsync returns at once, so the player is not yet playing when this method
     * returns.
     */
    public final void loadCurrentTrack() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm != null ? cm.getNetworkCapabilities(cm.getActiveNetwork()) : null;
        // A null caps means no active network; a network with none of the three transports is also
        // treated as offline.
        if (caps == null || (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                !caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
            Toast.makeText(this, "No internet connection.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (playlist != null && trackIndex >= 0 && trackIndex < playlist.size()) {
            // If focus is denied, nothing is loaded and no message is shown.
            if (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                try {
                    // reset returns the player to the idle state that setDataSource requires,
                    // whether it was playing, paused or freshly created.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(playlist.get(trackIndex).url);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new PreparedListener(this));
                } catch (IOException | IllegalArgumentException e) {
                    Toast.makeText(getApplicationContext(), "Audio load failed.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Sends only the new index, under trackIndex, with the TRACK_CHANGED action.
     */
    public final void broadcastTrackChanged() {
        Intent intent = new Intent("TRACK_CHANGED");
        intent.putExtra("trackIndex", trackIndex);
        sendBroadcast(intent);
    }

    /**
     * Records state, current position, an elapsedRealtime timestamp and speed 1.0 on the shared
     * builder. It then builds a PlaybackStateCompat, pushes it to each registered controller
     * callback, converts it to a framework PlaybackState for the platform MediaSession, and
     * rebuilds the notification. The timestamp lets controllers extrapolate position: 4 s after a
     * PLAYING update at position 10000 ms, they can show 14000 ms at speed 1.0.
     */
    public final void updatePlaybackState(int state) {
        t_2 stateBuilder = playbackState;
        MediaPlayer player = mediaPlayer;
        // With no player, the position is 0.
        long position = player != null ? player.getCurrentPosition() : 0;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        stateBuilder.b = state;
        stateBuilder.c = position;
        stateBuilder.f = elapsedRealtime;
        stateBuilder.d = 1.0F;
        q_2 session = mediaSession;
        t_2 builder = playbackState;
        PlaybackStateCompat compat = new PlaybackStateCompat(builder.b, builder.c, 0L, builder.d, builder.e, 0, null,
                builder.f, builder.a, builder.g, null);
        m_2 sessionImpl = (m_2) session.g;
        sessionImpl.f = compat;
        // beginBroadcast returns the number of callbacks and must be paired with finishBroadcast
        // before another broadcast can begin.
        synchronized (sessionImpl.d) {
            for (int i = sessionImpl.e.beginBroadcast() - 1; i >= 0; i--) {
                b_2 controllerCallback = (b_2) sessionImpl.e.getBroadcastItem(i);
                try {
                    // A RemoteException from a controller whose process died is ignored, so the
                    // remaining callbacks still get the state.
                    controllerCallback.G3(compat);
                } catch (RemoteException e) {}
            }
            sessionImpl.e.finishBroadcast();
        }
        MediaSession frameworkSession = sessionImpl.a;
        // The framework state is built only when compat.q is unset, stored there, and then passed
        // to setPlaybackState.
        if (compat.q == null) {
            PlaybackState.Builder stateBuilderFwk = r_2.d();
            float speed = compat.i;
            long updateTime = compat.m;
            r_2.x(stateBuilderFwk, compat.f, compat.g, speed, updateTime);
            r_2.u(stateBuilderFwk, compat.h);
            r_2.s(stateBuilderFwk, compat.j);
            r_2.v(stateBuilderFwk, compat.l);
            for (PlaybackStateCompat.CustomAction action : (ArrayList<PlaybackStateCompat.CustomAction>) compat.n) {
                CharSequence name = action.g;
                int icon = action.h;
                PlaybackState.CustomAction.Builder actionBuilder = r_2.e(action.f, name, icon);
                r_2.w(actionBuilder, action.i);
                r_2.a(stateBuilderFwk, r_2.b(actionBuilder));
            }
            r_2.t(stateBuilderFwk, compat.o);
            s_2.b(stateBuilderFwk, compat.p);
            compat.q = r_2.c(stateBuilderFwk);
        }
        frameworkSession.setPlaybackState(compat.q);
        // Rebuilding the notification here keeps its play/pause icon in step with the new state.
        showNotification();
    }

    @Override
    public final void onDestroy() {
        // Tears down roughly in reverse of onCreate: receiver, audio focus, player, then session
        // and notification.
        unregisterReceiver(becomingNoisyReceiver);
        audioManager.abandonAudioFocus(focusListener);
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException from invalid player states; the exception is
                // logged so release still runs.
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.e("MusicService", "Error during mediaPlayer stop", e);
            }
            mediaPlayer.release();
            // Nulling the field makes isPlaying return false for anything still holding this
            // service, such as PlayerActivity in its onDestroy.
            mediaPlayer = null;
        }
        
        q_2 session = mediaSession;
        m_2 sessionImpl = (m_2) session.g;
        // kill unregisters every controller callback and blocks further broadcasts.
        sessionImpl.e.kill();
        
        MediaSession frameworkSession = sessionImpl.a;
        // On API 27 only, messages already queued on the session's internal callback handler are
        // removed through reflection before the callback is detached. Any failure to reach the
        // field is logged, and teardown continues.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                Field mCallbackField = frameworkSession.getClass().getDeclaredField("mCallback");
                mCallbackField.setAccessible(true);
                Handler mCallbackHandler = (Handler) mCallbackField.get(frameworkSession);
                if (mCallbackHandler != null) {
                    mCallbackHandler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                Log.w("MediaSessionCompat", "Exception happened while accessing MediaSession.mCallback.", e);
            }
        }
        frameworkSession.setCallback(null);
        sessionImpl.b.f.set(null);
        frameworkSession.release();
        
        // stopForeground(true) removes the notification; cancel(1) also clears it when the service
        // had already left the foreground while keeping it, as pausePlayback does.
        stopForeground(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
        super.onDestroy();
    }
}
