/*
 * Hardware bitmap policy that answers both questions with the same fixed flag and ignores the size
 * passed for the main thread.
 */
package image.request;

import view.size.Size;

public final class FixedHardwarePolicy implements HardwareBitmapPolicy {
    public final boolean enabled;

    public FixedHardwarePolicy(boolean enabled2) {
        this.enabled = enabled2;
    }

    @Override
    public boolean allowHardwareWorkerThread() {
        return this.enabled;
    }

    @Override
    public boolean allowHardwareMainThread(Size size) {
        return this.enabled;
    }
}
