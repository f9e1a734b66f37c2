/*
 * Dismisses whichever dialog it is attached to, for any button.
 */
package ui;

import android.content.DialogInterface;

/** The connect dialog's No: closes it. */
public class NegativeClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
