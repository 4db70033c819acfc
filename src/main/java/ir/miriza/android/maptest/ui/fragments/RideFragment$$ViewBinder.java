/*
 * Connects a RideFragment's layout to its fields and click handlers. bind finds each required view
 * by resource id in the given source, casts it to the field's type where needed, stores it on the
 * fragment, adds debounced click listeners that call the fragment's handler methods, and reads the
 * ETA format string from resources. unbind later clears the stored view references, so bind must
 * run before any of these fields are read, and unbind only once the views are no longer needed.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

/**
 * Bounding T by RideFragment lets the binder write the fragment's fields and call its handlers
 * directly, which requires those members to be visible within this package rather than private.
 */
public class RideFragment$$ViewBinder<T extends RideFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * When an id is missing from source, findRequiredView fails with that view's description string,
   * which names the field and any method. A layout that lacks one of these ids therefore stops
   * binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_fragment_mv, "field 'mMapView'");
    // castView converts the found view to the field's declared type and reports the same
    // description if the view has another type. Fields assigned without castView, such as
    // mETAContainer, take the view as a plain View.
    target.mMapView = finder.castView(view, R.id.map_fragment_mv, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.taxis_tv, "field 'mTaxisTV'");
    target.mTaxisTV = finder.castView(view, R.id.taxis_tv, "field 'mTaxisTV'");
    view = finder.findRequiredView(source, R.id.drivers_count_tv, "field 'mDriversCountTV'");
    target.mDriversCountTV = finder.castView(view, R.id.drivers_count_tv, "field 'mDriversCountTV'");
    view = finder.findRequiredView(source, R.id.eta_container, "field 'mETAContainer'");
    target.mETAContainer = view;
    view = finder.findRequiredView(source, R.id.eta_tv, "field 'mEtaTV'");
    target.mEtaTV = finder.castView(view, R.id.eta_tv, "field 'mEtaTV'");
    view = finder.findRequiredView(source, R.id.address_container, "field 'mAddressContainer'");
    target.mAddressContainer = view;
    view = finder.findRequiredView(source, R.id.dashboard_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.dashboard_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.pin_progressbar, "field 'mPinProgressBar'");
    target.mPinProgressBar = finder.castView(view, R.id.pin_progressbar, "field 'mPinProgressBar'");
    view = finder.findRequiredView(source, R.id.pin_container, "field 'mPinContainer'");
    target.mPinContainer = finder.castView(view, R.id.pin_container, "field 'mPinContainer'");
    view = finder.findRequiredView(source, R.id.dest_pin_indicator, "field 'mDestPinIndicatorView'");
    target.mDestPinIndicatorView = view;
    view = finder.findRequiredView(source, R.id.trip_info, "field 'mTripInfoWidget'");
    target.mTripInfoWidget = finder.castView(view, R.id.trip_info, "field 'mTripInfoWidget'");
    view = finder.findRequiredView(source, R.id.fragment_ride__touch_wrapper, "field 'mMapTouchWrapper'");
    target.mMapTouchWrapper = finder.castView(view, R.id.fragment_ride__touch_wrapper, "field 'mMapTouchWrapper'");
    view = finder.findRequiredView(source, R.id.origin_taxi_info_container, "field 'mTaxisInfoContainer'");
    target.mTaxisInfoContainer = finder.castView(view, R.id.origin_taxi_info_container, "field 'mTaxisInfoContainer'");
    // The promo code button is both stored in a field and given a click handler, so its
    // description names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.dashboard_promo_code_btn, "field 'mPromoCodeBtn' and method 'onPromoCodeClicked'");
    target.mPromoCodeBtn = finder.castView(view, R.id.dashboard_promo_code_btn, "field 'mPromoCodeBtn'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap does not run onPromoCodeClicked twice. Every handler
    // below uses the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPromoCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_trip_info__toggle__label, "field 'toggleBtnLabel'");
    target.toggleBtnLabel = view;
    view = finder.findRequiredView(source, R.id.view_trip_info__toggle__loading, "field 'toggleBtnLoading'");
    target.toggleBtnLoading = view;
    view = finder.findRequiredView(source, R.id.view_addressbar_layout__fab, "field 'mAddDestinationBtn'");
    target.mAddDestinationBtn = finder.castView(view, R.id.view_addressbar_layout__fab, "field 'mAddDestinationBtn'");
    view = finder.findRequiredView(source, R.id.view_addressbar_layout_edit_fab, "field 'mEditDestinationBtn'");
    target.mEditDestinationBtn = finder.castView(view, R.id.view_addressbar_layout_edit_fab, "field 'mEditDestinationBtn'");
    view = finder.findRequiredView(source, R.id.fragment_ride__addressbar, "field 'mAddressBarLayout'");
    target.mAddressBarLayout = finder.castView(view, R.id.fragment_ride__addressbar, "field 'mAddressBarLayout'");
    view = finder.findRequiredView(source, R.id.fragment_ride__blur_view, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.fragment_ride__blur_view, "field 'blurView'");
    view = finder.findRequiredView(source, R.id.fragment_ride__touch_interceptor, "field 'mTouchInterceptor'");
    target.mTouchInterceptor = view;
    view = finder.findRequiredView(source, R.id.overlay_credit_amount_container, "field 'mCreditContainer' and method 'onCreditClicked'");
    target.mCreditContainer = view;
    // Unlike the other handlers, onCreditClicked receives the clicked view itself, here the credit
    // amount container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCreditClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_trip_info__toggle, "field 'mCreditToggle'");
    target.mCreditToggle = view;
    view = finder.findRequiredView(source, R.id.set_origin_btn, "field 'setOriginBtn' and method 'onOriginConfirmClicked'");
    target.setOriginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOriginConfirmClicked();
      }
    });
    // There are two location buttons: my_location_btn_1 is stored in myLocationBtn and calls
    // onMyLocationClicked1, while my_location_btn further down calls onMyLocationClicked and is
    // never stored.
    view = finder.findRequiredView(source, R.id.my_location_btn_1, "field 'myLocationBtn' and method 'onMyLocationClicked1'");
    target.myLocationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyLocationClicked1();
      }
    });
    // The request_drive_btn view is stored under the name setDestinationBtn and submits the trip
    // through onSubmitTripClicked.
    view = finder.findRequiredView(source, R.id.request_drive_btn, "field 'setDestinationBtn' and method 'onSubmitTripClicked'");
    target.setDestinationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitTripClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_ride__fh, "field 'fragmentHolder'");
    target.fragmentHolder = view;
    view = finder.findRequiredView(source, R.id.trip_info_widget__loc_load, "field 'locLoadingView'");
    target.locLoadingView = view;
    // From here on, four views are bound only for clicks and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.my_location_btn, "method 'onMyLocationClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyLocationClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.free_ride_btn, "method 'onTipInfoFreeRideClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTipInfoFreeRideClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.share_drive_btn, "method 'onShareDriverClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareDriverClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.trip_info_widget__sos_btn, "method 'onSosClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSosClicked();
      }
    });
    // The ETA format string comes from the source's resources rather than from a view, so unbind
    // leaves it set.
    target.etaFormatString = finder.getContext(source).getResources().getString(R.string.eta_minutes);
  }

  /**
   * Sets every view field assigned in bind back to null so the fragment no longer refers to those
   * views. The click listeners stay attached to the views themselves, and etaFormatString is kept.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mTaxisTV = null;
    target.mDriversCountTV = null;
    target.mETAContainer = null;
    target.mEtaTV = null;
    target.mAddressContainer = null;
    target.mRootLayout = null;
    target.mPinProgressBar = null;
    target.mPinContainer = null;
    target.mDestPinIndicatorView = null;
    target.mTripInfoWidget = null;
    target.mMapTouchWrapper = null;
    target.mTaxisInfoContainer = null;
    target.mPromoCodeBtn = null;
    target.toggleBtnLabel = null;
    target.toggleBtnLoading = null;
    target.mAddDestinationBtn = null;
    target.mEditDestinationBtn = null;
    target.mAddressBarLayout = null;
    target.blurView = null;
    target.mTouchInterceptor = null;
    target.mCreditContainer = null;
    target.mCreditToggle = null;
    target.setOriginBtn = null;
    target.myLocationBtn = null;
    target.setDestinationBtn = null;
    target.fragmentHolder = null;
    target.locLoadingView = null;
  }
}
