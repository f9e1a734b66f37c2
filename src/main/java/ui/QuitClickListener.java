/*
 * Closes the quit dialog and finishes the main screen on Exit.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import vijay.prince.hanuman.chalisa.MainActivity;

/** Kind 0: the quit dialog's Exit, which closes it and the main screen. */
public class QuitClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;
    public final int kind;

    public QuitClickListener(MainActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog's window is not left attached to the finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
