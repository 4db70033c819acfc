/*
 * Binds a MapboxTripProgressView held in the field priviLioView. bind finds the view under the
 * given root by R.id.priviLioView and wraps both views. inflate attaches the layout to the given
 * parent and binds on that parent, so root is the caller's parent.
 */
package app.mapbox.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;
import com.mapbox.navigation.ui.tripprogress.view.MapboxTripProgressView;

public final class TripProgressViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final MapboxTripProgressView priviLioView;

  public TripProgressViewBinding(@NonNull View root,
      @NonNull MapboxTripProgressView priviLioView) {
    this.root = root;
    this.priviLioView = priviLioView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TripProgressViewBinding bind(@NonNull View rootView) {
    // The cast expects a MapboxTripProgressView at this id and throws ClassCastException for any
    // other type. When nothing is found, null passes the cast and the check below reports it.
    MapboxTripProgressView priviLioView = (MapboxTripProgressView) ViewBindings.findChildViewById(rootView, R.id.priviLioView);
    if (priviLioView == null) {
      // The message uses the resource name of R.id.priviLioView for the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.priviLioView)));
    }
    return new TripProgressViewBinding(rootView, priviLioView);
  }

  @NonNull
  public static TripProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, which the NonNull annotation alone does not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there, so the search in bind starts from parent.
    inflater.inflate(R.layout.mapbox_trip_progress_view_layout, parent);
    return bind(parent);
  }
}
