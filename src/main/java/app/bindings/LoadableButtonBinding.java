/*
 * Holds typed references to an image button and a progress bar inside a FrameLayout root, so
 * callers skip repeated view lookups. Callers either inflate the layout resource, optionally
 * adding the result to a parent, or call bind on a view that is already inflated. bind throws a
 * NullPointerException naming the first required child it cannot find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class LoadableButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialProgressBar progressbarLoadableButton;

  public LoadableButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageButton imageButton,
      @NonNull MaterialProgressBar progressbarLoadableButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.progressbarLoadableButton = progressbarLoadableButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attaching, when asked,
    // is done by addView below, so bind always receives the bare root.
    View root = inflater.inflate(2131558873, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadableButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the absent view. For example, a found image button with a missing progress bar leaves
    // id equal to R.id.progressbar_loadableButton.
    missingId: {
      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.progressbar_loadableButton;
      MaterialProgressBar progressbarLoadableButton = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoadableButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after both
      // lookups succeed.
      return new LoadableButtonBinding((FrameLayout) rootView, imageButton,
          progressbarLoadableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
