/*
 * Binds a FavoriteController to its layout. The constructor fills the recycler view, add button
 * and two frame-layout fields from the source view and makes the back frame call the controller's
 * close handler. unbind reverses both steps: it clears the fields, then detaches and drops the
 * back frame.
 */
package taxi.tap30.passenger.ui.controller;

import binder.OnClickAction;
import binder.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class FavoriteController_ViewBinding implements Unbinder {
  public FavoriteController target;

  /**
   * The back frame has no controller field; this reference exists only so unbind can remove its
   * listener.
   */
  public View closeView;

  public FavoriteController_ViewBinding(FavoriteController target, View source) {
    this.target = target;

    View view;
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview_favorite, "field 'recyclerView'", RecyclerView.class);
    target.addFavButton = ViewFinder.findRequiredViewAsType(source, R.id.button_favorite_add, "field 'addFavButton'", Button.class);
    target.rootLayout = ViewFinder.findRequiredViewAsType(source, R.id.framelayout_favorite_root, "field 'rootLayout'", FrameLayout.class);
    target.progressLayout = ViewFinder.findRequiredViewAsType(source, R.id.framelayout_favorite_progress, "field 'progressLayout'", FrameLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.framelayout_favorite_back, "method 'close$tap30_passenger_2_16_0_productionDefaultRelease'");
    closeView = view;
    // Taps reach the controller through the captured constructor parameter, independent of
    // this.target.
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.close$tap30_passenger_2_16_0_productionDefaultRelease();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addFavButton = null;
    target.rootLayout = null;
    target.progressLayout = null;

    // Reached only on the first unbind; the guard above throws on any later call before closeView
    // is used.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
