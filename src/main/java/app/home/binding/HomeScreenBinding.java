/*
 * Binds the home screen layout: a ConstraintLayout root holding a fragment container and a map
 * container, both looked up once in bind and kept as final fields. The inflate overloads create
 * the tree and defer to bind, which throws if either child is missing.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.home.R;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeNavHostFragment;

  @NonNull
  public final FrameLayout mapContainerView;

  public HomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeNavHostFragment, @NonNull FrameLayout mapContainerView) {
    this.rootView = rootView;
    this.homeNavHostFragment = homeNavHostFragment;
    this.mapContainerView = mapContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays the layout root; addView then attaches it,
    // and the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing child view can be reported by its resource name.
    int id;
    missingId: {
      // This lookup runs first: if both children are absent, the message names
      // home_nav_host_fragment and mapContainerView is never looked up.
      id = R.id.home_nav_host_fragment;
      FragmentContainerView homeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeNavHostFragment == null) {
        break missingId;
      }

      id = R.id.mapContainerView;
      FrameLayout mapContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new HomeScreenBinding((ConstraintLayout) rootView, homeNavHostFragment,
          mapContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
