/*
 * Gives typed access to the favorite list layout, whose root is a single ComposeView. The inflate
 * overloads build the view from the layout resource and pass it to bind, which casts the root and
 * wraps it, so rootView and composeView end up as the same object.
 */
package favoritelist2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import taxi.tap30.passenger.feature.favorite.R;

public final class FavoriteListBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public FavoriteListBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached explicitly below. Passing attachToParent
    // as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new FavoriteListBinding((ComposeView) rootView, composeView);
  }
}
