/*
 * An image destination that exposes its current drawable and view and receives start, success and
 * error callbacks, all declared for the main thread.
 */
package app.map.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;

import imagetarget.AcceptButtonState;

public interface TransitionTarget extends AcceptButtonState {
    Drawable getDrawable();

    View getView();

    @Override
    @MainThread
    void onError(Drawable drawable);

    @Override
    @MainThread
    void onStart(Drawable placeholder);

    @Override
    @MainThread
    void onSuccess(Drawable drawable);
}
