/*
 * Decides whether hardware bitmaps may be used, with separate checks for the main and worker
 * threads.
 */
package image.request;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import view.size.Size;

public interface HardwareBitmapPolicy {
    @MainThread
    boolean allowHardwareMainThread(Size size);

    @WorkerThread
    boolean allowHardwareWorkerThread();
}
