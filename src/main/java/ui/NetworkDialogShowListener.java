/*
 * Overrides the connect dialog's positive button so it checks the network before closing.
 */
package ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import vijay.prince.hanuman.chalisa.MainActivity;

/**
 * Gives the connect dialog's Yes its click once shown: with the network back it closes the dialog
 * and fetches; without it the dialog stays open.
 */
public class NetworkDialogShowListener implements DialogInterface.OnShowListener {

    public final MainActivity activity;
    public final AlertDialog dialog;

    public NetworkDialogShowListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        // Set after showing because getButton returns null earlier; replacing the button's own
        // listener also stops AlertDialog from dismissing on every press.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (activity.isNetworkAvailable()) {
                dialog.dismiss();
                activity.fetchRemoteTracks();
            } else {
                // Only a toast; pressing again rechecks isNetworkAvailable.
                Toast.makeText(activity, "Still offline.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
