/* Stand-in for NotificationCompat.Builder: the fields and calls MusicService uses, over Notification.Builder. */
package D;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.ArrayList;

public class o_2 {

    public final ArrayList<j> b = new ArrayList<>();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int i;
    public int n;
    /** Holds the small icon and the flags until a() builds. */
    public final Notification q = new Notification();
    private final Notification.Builder builder;
    private Bitmap largeIcon;
    private l0.c_2 style;

    public o_2(Context context, String channelId) {
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
    }

    /** Cuts very long texts, as the support library does. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void c(int flag, boolean on) {
        q.flags = on ? q.flags | flag : q.flags & ~flag;
    }

    public void d(Bitmap icon) {
        largeIcon = icon;
    }

    public void e(l0.c_2 mediaStyle) {
        style = mediaStyle;
    }

    /**
     * Only title, text, icons, content intent, priority, visibility, actions, media style and
     * flags reach the notification, while the support library's build also copies the other fields
     * it holds.
     */
    public Notification a() {
        builder.setContentTitle(e).setContentText(f).setSmallIcon(q.icon).setLargeIcon(largeIcon)
                .setContentIntent(g).setPriority(i).setVisibility(n);
        for (j action : b) {
            builder.addAction(new Notification.Action(action.a, action.b, action.c));
        }
        if (style != null) {
            builder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(style.h).setMediaSession(style.i));
        }
        Notification notification = builder.build();
        notification.flags |= q.flags;
        return notification;
    }
}
