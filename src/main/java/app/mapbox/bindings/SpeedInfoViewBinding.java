/*
 * Binds a MapboxSpeedInfoView inside a layout. bind finds it by resource id under the given root
 * and wraps both views. inflate attaches the layout to a parent and binds on that parent, so root
 * then refers to that parent.
 */
package app.mapbox.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.speedlimit.view.MapboxSpeedInfoView;

public final class SpeedInfoViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final MapboxSpeedInfoView speedInfoView;

  public SpeedInfoViewBinding(@NonNull View root,
      @NonNull MapboxSpeedInfoView speedInfoView) {
    this.root = root;
    this.speedInfoView = speedInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SpeedInfoViewBinding bind(@NonNull View rootView) {
    // The cast assumes the view with this id is a MapboxSpeedInfoView; any other type throws
    // ClassCastException. A null result passes the cast and is caught by the check below.
    MapboxSpeedInfoView speedInfoView = (MapboxSpeedInfoView) ViewBindings.findChildViewById(rootView, R.id.speedInfoView);
    if (speedInfoView == null) {
      // The error names the missing id's resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.speedInfoView)));
    }
    return new SpeedInfoViewBinding(rootView, speedInfoView);
  }

  @NonNull
  public static SpeedInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the NonNull annotation alone does not stop a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why bind is then called with parent as the
    // root.
    inflater.inflate(R.layout.mapbox_speed_info_layout, parent);
    return bind(parent);
  }
}
