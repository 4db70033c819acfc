package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

/**
 * Butter Knife binding for the share-ride list screen. It assigns the view fields and wires the
 * request button's click.
 */
public final class ShareRideListScreen_ViewBinding implements Unbinder {
  public ShareRideListScreen target;

  public View buttonView;

  public ShareRideListScreen_ViewBinding(final ShareRideListScreen target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancy_toolbar_share_ride_list, "field 'toolbar'", Toolbar.class);
    // The same view serves as a field and as a click source. castView throws if it is not a
    // SmartButton.
    view = Utils.findRequiredView(source, R.id.button_request_ride, "field 'button' and method 'onClicked'");
    target.button = Utils.castView(view, R.id.button_request_ride, "field 'button'", SmartButton.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_share_ride, "field 'recyclerView'", RecyclerView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.textview_hint, "field 'hintTextView'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareRideListScreen target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.button = null;
    target.recyclerView = null;
    target.hintTextView = null;
    target.rootLayout = null;

    // The listener is removed last, after the fields are cleared, so the button no longer reaches
    // the screen.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
