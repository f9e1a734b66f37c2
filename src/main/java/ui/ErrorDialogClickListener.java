/*
 * Restarts the track list fetch when the error dialog's button is pressed, whatever the button
 * index or kind.
 */
package ui;

import android.content.DialogInterface;

import vijay.prince.hanuman.chalisa.MainActivity;

/** Kind 3: the fetch error dialog's Yes, which fetches the track list again. */
public class ErrorDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public ErrorDialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes by itself through AlertDialog's default button handling, so only the
        // fetch is started here.
        activity.fetchRemoteTracks();
    }
}
