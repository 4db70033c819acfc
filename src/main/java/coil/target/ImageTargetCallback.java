/*
 * Callbacks through which a target receives a placeholder, a success image or an error image.
 */
package coil.target;

import image.Image;

public interface ImageTargetCallback {
    void onError(Image result);

    void onStart(Image placeholder);

    void onSuccess(Image result);
}
