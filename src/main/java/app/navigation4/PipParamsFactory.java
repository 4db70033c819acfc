/*
 * Returns a fresh, unconfigured PictureInPictureParams.Builder on every call.
 */
package app.navigation4;

import android.app.PictureInPictureParams;

public final class PipParamsFactory {
    public static PictureInPictureParams.Builder newPipBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
