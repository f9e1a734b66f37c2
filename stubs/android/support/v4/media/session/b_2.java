/* Stand-in for the support library's media controller callback interface. */
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    void G3(PlaybackStateCompat state) throws RemoteException;
}
