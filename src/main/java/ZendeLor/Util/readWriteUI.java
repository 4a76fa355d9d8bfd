/*
 * Sets text on a view of the held Activity found by id, which must be a TextView in its layout.
 */
package ZendeLor.Util;

import android.app.Activity;
import android.widget.TextView;

public class readWriteUI {
    Activity activity;

    public readWriteUI(Activity A) {
        activity = A;
    }

    public void SetTextUI(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
