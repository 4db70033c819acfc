/*
 * Connects Tap30AnonymousCallModule's view fields and click handlers to a view hierarchy. bind
 * looks up each required id in the source, casts it when the field is narrower than View, assigns
 * it to the target, and attaches debounced click listeners that call onAnonCallClicked and
 * onDirectCallClicked. unbind clears the same six fields and leaves the click listeners on the
 * views.
 */
package ir.miriza.android.maptest.infra.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.miriza.android.maptest.widgets.TripInfoLayout;

import taxi.tap30.passenger.R;

// Generated code from Butter Knife. Do not modify!
public class Tap30AnonymousCallModule$$ViewBinder<T extends ir.miriza.android.maptest.infra.ui.Tap30AnonymousCallModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given description, when the id is absent from source,
    // so every id below must exist in the layout.
    view = finder.findRequiredView(source, R.id.dashboard_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.dashboard_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.view_trip_info__calling_driver, "field 'callingDriverView'");
    target.callingDriverView = view;
    view = finder.findRequiredView(source, R.id.call_driver_btn, "field 'callDriverBtn'");
    target.callDriverBtn = view;
    // This one view serves as both the mAnonymousCallDriver field and the trigger for
    // onAnonCallClicked.
    view = finder.findRequiredView(source, R.id.driver_info_container__anon_call, "field 'mAnonymousCallDriver' and method 'onAnonCallClicked'");
    target.mAnonymousCallDriver = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAnonCallClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.view_trip_info__calling_stat, "field 'mAnonCallStateTv'");
    target.mAnonCallStateTv = finder.castView(view, R.id.view_trip_info__calling_stat, "field 'mAnonCallStateTv'");
    view = finder.findRequiredView(source, R.id.trip_info_layout, "field 'mTripInfoLayout'");
    target.mTripInfoLayout = finder.castView(view, R.id.trip_info_layout, "field 'mTripInfoLayout'");
    // The direct-call container gets only a listener and no field, so unbind has nothing to null
    // for it.
    view = finder.findRequiredView(source, R.id.driver_info_container__direct_call, "method 'onDirectCallClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDirectCallClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mRootLayout = null;
    target.callingDriverView = null;
    target.callDriverBtn = null;
    target.mAnonymousCallDriver = null;
    target.mAnonCallStateTv = null;
    target.mTripInfoLayout = null;
  }
}
