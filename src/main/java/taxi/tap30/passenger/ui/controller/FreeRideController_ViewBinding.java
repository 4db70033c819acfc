/*
 * Binds the free ride button to its controller: the constructor stores the view in the
 * controller's field and routes its clicks to onFreeRideRequested. unbind clears that field,
 * detaches the listener and forgets the view.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class FreeRideController_ViewBinding implements Unbinder {
  public FreeRideController target;

  /**
   * Held separately from the controller's field so unbind can still reach the view to remove its
   * listener.
   */
  public View freeRideButtonView;

  public FreeRideController_ViewBinding(final FreeRideController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gallaRoFreeRideButton, "field 'freeRideButton' and method 'onFreeRideRequested'");
    target.freeRideButton = Utils.castView(view, R.id.gallaRoFreeRideButton, "field 'freeRideButton'", TextView.class);
    freeRideButtonView = view;
    // Debounced, so a repeated tap before the first one is handled requests only one free ride.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeRideRequested();
      }
    });
  }

  @Override
  public void unbind() {
    FreeRideController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeRideButton = null;

    freeRideButtonView.setOnClickListener(null);
    freeRideButtonView = null;
  }
}
