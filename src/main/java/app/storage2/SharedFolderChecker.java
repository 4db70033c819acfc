/*
 * Reports whether windows/BstSharedFolder exists under the external storage root, checking the
 * filesystem again on every call.
 */
package app.storage2;

import android.os.Environment;

import java.io.File;

public final class SharedFolderChecker {
    public static final boolean isSharedFolderPresent() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "windows"
                + File.separator + "BstSharedFolder"
        ).exists();
    }
}
