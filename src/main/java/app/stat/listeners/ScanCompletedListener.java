/*
 * Media scanner callback that ignores the scan result; the save task passed to the constructor is
 * not stored.
 */
package app.stat.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dorravel.whatsone.Stat.Activity.ShowItem;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public ScanCompletedListener(ShowItem.SaveTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan finishes
    }
}
