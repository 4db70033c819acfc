/*
 * Callback receiving true when picture-in-picture starts, false when it ends.
 */
package app.container;

public interface PictureInPictureListener {
    void onPictureInPictureModeStateChange(boolean isInPictureInPictureMode);
}
