package I0;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The "MusicChannel" notification channel of the playback notification. */
public class d_2 {

    public static NotificationChannel c() {
        return new NotificationChannel("MusicChannel", "Music playback", NotificationManager.IMPORTANCE_LOW);
    }

    public static void p(NotificationChannel channel) {
        channel.setDescription("Playback controls");
    }
}
