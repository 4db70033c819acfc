/*
 * Connects MapPinView's pinImage field to the ImageView with the matching id inside a source view,
 * and clears it again on unbind.
 */
package taxi.tap30.passenger.ui.widget;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public class MapPinView_ViewBinding implements Unbinder {
  public MapPinView target;

  public MapPinView_ViewBinding(MapPinView target) {
    this(target, target);
  }

  public MapPinView_ViewBinding(MapPinView target, View source) {
    this.target = target;

    // Throws if the source holds no view with that id, or if that view is not an ImageView.
    target.pinImage = Utils.findRequiredViewAsType(source, R.id.imageview_mappinview_pingimage, "field 'pinImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapPinView target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinImage = null;
  }
}
