/* Stand-in for NotificationCompat.Action: a notification button's icon, title and intent. */
package D;

import android.app.PendingIntent;

public class j {

    public final int a;
    public final CharSequence b;
    public final PendingIntent c;

    public j(int icon, CharSequence title, PendingIntent intent) {
        a = icon;
        b = title;
        c = intent;
    }
}
