/*
 * Binds a MapboxSpeedLimitView from a layout. bind searches the given root for the view's id, then
 * stores the root and the view. inflate attaches the layout to a supplied parent and binds on it,
 * leaving root pointing at that parent.
 */
package app.mapbox.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.speedlimit.view.MapboxSpeedLimitView;

public final class SpeedLimitViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final MapboxSpeedLimitView speedLimitView;

  public SpeedLimitViewBinding(@NonNull View root,
      @NonNull MapboxSpeedLimitView speedLimitView) {
    this.root = root;
    this.speedLimitView = speedLimitView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SpeedLimitViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so a missing view reaches the null check below. A view of another
    // type under this id fails here with ClassCastException.
    MapboxSpeedLimitView speedLimitView = (MapboxSpeedLimitView) ViewBindings.findChildViewById(rootView, R.id.speedLimitView);
    if (speedLimitView == null) {
      // Builds the message from the id's resource name, so the failure shows which view was
      // absent.
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.speedLimitView)));
    }
    return new SpeedLimitViewBinding(rootView, speedLimitView);
  }

  @NonNull
  public static SpeedLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked here because the NonNull annotation does not guard against null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, inflate attaches the layout's views to it, so binding on parent finds
    // them.
    inflater.inflate(R.layout.mapbox_speed_limit_layout, parent);
    return bind(parent);
  }
}
