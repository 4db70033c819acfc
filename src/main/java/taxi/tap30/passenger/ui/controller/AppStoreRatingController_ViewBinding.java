/*
 * Copies three Button references from a source view into an AppStoreRatingController and nulls
 * them again on unbind. No click listeners are attached, so unbind only clears fields.
 */
package taxi.tap30.passenger.ui.controller;

import binder.ViewFinder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class AppStoreRatingController_ViewBinding implements Unbinder {
  public AppStoreRatingController target;

  /**
   * Each lookup is a required-view call whose label names the controller field it fills.
   */
  public AppStoreRatingController_ViewBinding(AppStoreRatingController target, View source) {
    this.target = target;

    target.ratingBtn = ViewFinder.findRequiredViewAsType(source, R.id.btn_rating_ok, "field 'ratingBtn'", Button.class);
    target.cancelBtn = ViewFinder.findRequiredViewAsType(source, R.id.btn_rating_never_show, "field 'cancelBtn'", Button.class);
    target.remindMeLaterBtn = ViewFinder.findRequiredViewAsType(source, R.id.btn_rating_remind_me_later, "field 'remindMeLaterBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AppStoreRatingController target = this.target;
    // unbind works once: it clears this.target before touching any field, so every later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBtn = null;
    target.cancelBtn = null;
    target.remindMeLaterBtn = null;
  }
}
