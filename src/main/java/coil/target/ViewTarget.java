/*
 * Image callback target bound to a view of type T. It restates the three callbacks unchanged and
 * adds getView, which returns that view typed as T.
 */
package coil.target;

import android.view.View;

import image.Image;

public interface ViewTarget<T extends View> extends ImageTargetCallback {
    @Override // coil.target.ImageTargetCallback
    void onError(Image result);

    @Override // coil.target.ImageTargetCallback
    void onStart(Image placeholder);

    @Override // coil.target.ImageTargetCallback
    void onSuccess(Image result);

    T getView();
}
