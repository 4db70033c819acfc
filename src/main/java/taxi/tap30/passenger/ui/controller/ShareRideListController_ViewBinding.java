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

public final class ShareRideListController_ViewBinding implements Unbinder {
  public ShareRideListController target;

  /**
   * Held only so unbind() can remove the click listener set on it.
   */
  public View buttonView;

  public ShareRideListController_ViewBinding(final ShareRideListController target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_shareridelist, "field 'toolbar'", Toolbar.class);
    // The view is cast to SmartButton for the field, but the listener goes on the same uncast
    // instance.
    view = Utils.findRequiredView(source, R.id.button_shareridelist, "field 'button' and method 'onClicked'");
    target.button = Utils.castView(view, R.id.button_shareridelist, "field 'button'", SmartButton.class);
    buttonView = view;
    // Repeat taps arriving before the first is handled are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shareridelist, "field 'recyclerView'", RecyclerView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.textview_shareridelist_hint, "field 'hintTextView'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_shareridelist_root, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareRideListController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw instead of clearing twice.
    this.target = null;

    target.toolbar = null;
    target.button = null;
    target.recyclerView = null;
    target.hintTextView = null;
    target.rootLayout = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
