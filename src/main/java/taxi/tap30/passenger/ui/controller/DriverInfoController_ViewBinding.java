/*
 * Wires a DriverInfoController to the driver-info layout. The constructor pulls fourteen views
 * into the controller's fields, from the garleRen view and name labels to the cancel-ride progress
 * bar. It also attaches click forwarding for anonymous calling, direct calling and taps on the
 * container row. Those three clicked views are kept on this binding because unbind must detach
 * their listeners after clearing the controller's fields. unbind may run once; the nulled target
 * turns any repeat call into an exception.
 */
package taxi.tap30.passenger.ui.controller;

import binder.OnClickAction;
import binder.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.GarleRenView;

public final class DriverInfoController_ViewBinding implements Unbinder {
  public DriverInfoController target;

  /**
   * Same view as target.testCallContainer; held here so its listener can still be removed after
   * that field is nulled.
   */
  public View anonymousCallView;

  /**
   * The call-driver row has no field on the controller, so this binding holds the only reference
   * unbind can use.
   */
  public View callDriverView;

  /**
   * The container row, whose taps go to the controller's openBottomSheet handler.
   */
  public View containerView;

  public DriverInfoController_ViewBinding(DriverInfoController target, View source) {
    this.target = target;

    View view;
    target.garleRen = ViewFinder.findRequiredViewAsType(source, R.id.driver_plate, "field 'garleRen'", GarleRenView.class);
    target.callDriverTextview = ViewFinder.findRequiredViewAsType(source, R.id.textview_driver_info_calldriver, "field 'callDriverTextview'", TextView.class);
    target.driverName = ViewFinder.findRequiredViewAsType(source, R.id.textview_driver_info_driver_name, "field 'driverName'", TextView.class);
    target.driverCarName = ViewFinder.findRequiredViewAsType(source, R.id.textview_driver_info_driver_car, "field 'driverCarName'", TextView.class);
    target.driverAvatar = ViewFinder.findRequiredViewAsType(source, R.id.imageview_driver_avatar, "field 'driverAvatar'", ImageView.class);
    target.callActionImage = ViewFinder.findRequiredViewAsType(source, R.id.imageview_driverinfo_actionimage, "field 'callActionImage'", ImageView.class);
    // divider is kept as a plain View, so no cast target is given for it.
    target.divider = ViewFinder.findRequiredView(source, R.id.view_driverinfo_divider, "field 'divider'");
    target.cancelRideContainer = ViewFinder.findRequiredViewAsType(source, R.id.viewgroup_cancel_ride, "field 'cancelRideContainer'", ViewGroup.class);
    // This view both fills a field and takes a click handler, so it is found once, cast to
    // ViewGroup for testCallContainer and reused for the listener.
    view = ViewFinder.findRequiredView(source, R.id.viewgroup_call_driver_anonymous, "field 'testCallContainer' and method 'anonymousCallDriver$tap30_passenger_2_16_0_productionDefaultRelease'");
    target.testCallContainer = ViewFinder.castView(view, R.id.viewgroup_call_driver_anonymous, "field 'testCallContainer'", ViewGroup.class);
    anonymousCallView = view;
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.anonymousCallDriver$tap30_passenger_2_16_0_productionDefaultRelease();
      }
    });
    target.testCallContainerDivider = ViewFinder.findRequiredView(source, R.id.view_driverinfo_divider_test, "field 'testCallContainerDivider'");
    target.anonymousImageView = ViewFinder.findRequiredViewAsType(source, R.id.imageview_driverinfo_anonymous, "field 'anonymousImageView'", ImageView.class);
    target.anonymousTextView = ViewFinder.findRequiredViewAsType(source, R.id.textview_driverinfo_anonymous, "field 'anonymousTextView'", TextView.class);
    target.cancelRideLoadingProgressbar = ViewFinder.findRequiredViewAsType(source, R.id.cancelRideLoadingProgressbar, "field 'cancelRideLoadingProgressbar'", MaterialProgressBar.class);
    target.cancelRideImageView = ViewFinder.findRequiredViewAsType(source, R.id.cancelRideImageView, "field 'cancelRideImageView'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.viewgroup_call_driver, "method 'callDriver$tap30_passenger_2_16_0_productionDefaultRelease'");
    callDriverView = view;
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.callDriver$tap30_passenger_2_16_0_productionDefaultRelease();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.linearlayout_driverinfo_container, "method 'openBottomSheet$tap30_passenger_2_16_0_productionDefaultRelease'");
    containerView = view;
    // Like the other two listeners, this callback captures the constructor's target parameter, so
    // only setOnClickListener(null) in unbind stops it reaching the controller.
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.openBottomSheet$tap30_passenger_2_16_0_productionDefaultRelease();
      }
    });
  }

  @Override
  public void unbind() {
    DriverInfoController target = this.target;
    // this.target is cleared just below, so a second unbind throws here instead of dereferencing
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garleRen = null;
    target.callDriverTextview = null;
    target.driverName = null;
    target.driverCarName = null;
    target.driverAvatar = null;
    target.callActionImage = null;
    target.divider = null;
    target.cancelRideContainer = null;
    target.testCallContainer = null;
    target.testCallContainerDivider = null;
    target.anonymousImageView = null;
    target.anonymousTextView = null;
    target.cancelRideLoadingProgressbar = null;
    target.cancelRideImageView = null;

    // Listeners come off after the controller's fields are cleared, and each stored view reference
    // is then dropped so the binding keeps no views.
    anonymousCallView.setOnClickListener(null);
    anonymousCallView = null;
    callDriverView.setOnClickListener(null);
    callDriverView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
