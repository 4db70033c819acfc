/*
 * Base for view-backed image targets. Placeholder, success and error images all go through
 * updateImage, which converts the image to a drawable, stops the old drawable's animation, stores
 * the new one and then lets updateAnimation start or stop it. isStarted follows the owner
 * lifecycle: it is set on onStart and cleared on onStop, so animated images play only between
 * those events. Subclasses supply the view and how the drawable is read and stored.
 */
package coil.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import drawabletarget.DrawableTarget;

import image.Image;
import image.ImageDrawables;

public abstract class AbstractViewTarget<T extends View> implements ViewTarget<T>, DrawableTarget, DefaultLifecycleObserver {
  /**
   * False until the first lifecycle onStart, so an image set before then does not animate.
   */
  public boolean isStarted;

  @Override
  public void onCreate(LifecycleOwner owner) {
    // Create, destroy, pause and resume keep default behaviour and do not change isStarted.
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }

  @Override
  public void onError(Image result) {
    updateImage(result);
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  @Override
  public void onStart(Image result) {
    updateImage(result);
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    this.isStarted = true;
    updateAnimation();
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    this.isStarted = false;
    updateAnimation();
  }

  @Override
  public void onSuccess(Image result) {
    updateImage(result);
  }

  // Runs the current drawable's animation only while the lifecycle is started.
  public final void updateAnimation() {
    Drawable drawable = this.getDrawable();
    Animatable animatable;
    if (drawable instanceof Animatable) {
      animatable = (Animatable)drawable;
    } else {
      animatable = null;
    }

    if (animatable != null) {
      if (this.isStarted) {
        animatable.start();
      } else {
        animatable.stop();
      }

    }
  }

  public final void updateImage(Image result) {
    Animatable previousAnimatable = null;
    // A null image clears the drawable. Resources come from getView, so the view must already be
    // available.
    Drawable drawable = result != null ? ImageDrawables.asDrawable(result, this.getView().getResources()) : null;

    // The old drawable is read before setDrawable replaces it, so its animation can be stopped and
    // does not keep running once it is no longer shown.
    Drawable previous = this.getDrawable();
    if (previous instanceof Animatable) {
      previousAnimatable = (Animatable)previous;
    }

    if (previousAnimatable != null) {
      previousAnimatable.stop();
    }

    this.setDrawable(drawable);
    // Runs after setDrawable so the new drawable, not the old one, is started or stopped.
    this.updateAnimation();
  }

  @Override
  public abstract Drawable getDrawable();

  @Override
  public abstract View getView();

  public abstract void setDrawable(Drawable drawable);
}
