/*
 * Binds the scalebar placeholder view inside a layout. bind looks up the child by its resource id
 * and wraps it together with the given root. inflate first adds the layout's views to the parent
 * and then binds on that parent, so root is the parent passed in and not a new view.
 */
package app.mapbox.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.dropin.R;

public final class ScalebarPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View scalebarPlaceholder;

  public ScalebarPlaceholderBinding(@NonNull View root, @NonNull View scalebarPlaceholder) {
    this.root = root;
    this.scalebarPlaceholder = scalebarPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ScalebarPlaceholderBinding bind(@NonNull View rootView) {
    View scalebarPlaceholder = ViewBindings.findChildViewById(rootView, R.id.scalebarPlaceholder);
    // findChildViewById gives null when no view with this id exists under rootView. The exception
    // message carries the id's resource name.
    if (scalebarPlaceholder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(R.id.scalebarPlaceholder)));
    }
    return new ScalebarPlaceholderBinding(rootView, scalebarPlaceholder);
  }

  @NonNull
  public static ScalebarPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the layout's views to parent, so the
    // next line searches parent for the id.
    inflater.inflate(R.layout.mapbox_scalebar_placeholder_layout, parent);
    return bind(parent);
  }
}
