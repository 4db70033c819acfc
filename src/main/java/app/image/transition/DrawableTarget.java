/*
 * A ge.d_2 target that also exposes its current drawable and view, with its three callbacks marked
 * for main-thread calls.
 */
package app.image.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;

public interface DrawableTarget extends ge.d_2 {
    Drawable getDrawable();

    View getView();

    @Override
    @MainThread
    void onError(Drawable drawable);

    @Override
    @MainThread
    void onStart(Drawable drawable);

    @Override
    @MainThread
    void onSuccess(Drawable drawable);
}
