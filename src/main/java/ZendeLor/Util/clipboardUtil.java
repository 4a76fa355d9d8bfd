package ZendeLor.Util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class clipboardUtil {
    Activity activity;

    public clipboardUtil(Activity A){
        activity = A;
    }

    /**
     * Replaces the current primary clip with msg as plain text labelled "Navigation".
     */
    public void copy2Clipboard(String msg) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("Navigation",msg);
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
    }

}
