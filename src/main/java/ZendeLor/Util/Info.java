/*
 * Shows a titled message in an AlertDialog; its OK button has a null listener, so pressing it only
 * dismisses the dialog.
 */
package ZendeLor.Util;

import android.app.AlertDialog;
import android.content.Context;

public class Info {

    public void MessageWindow(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
