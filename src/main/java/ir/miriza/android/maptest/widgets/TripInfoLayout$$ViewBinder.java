/*
 * Binds each annotated field and click handler of a TripInfoLayout to the views in its inflated
 * hierarchy, and clears those fields again. bind looks up every id through the Finder with
 * findRequiredView, which fails when the id is absent. It casts the view where the field has a
 * narrower type than View, and installs debouncing click listeners that forward to the layout's
 * handler methods. unbind nulls the field references; the listeners stay on the views. bind needs
 * the view_trip_info layout to be inflated into the source first, which TripInfoLayout.initView
 * does before it calls ButterKnife.bind.
 */
package ir.miriza.android.maptest.widgets;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class TripInfoLayout$$ViewBinder<T extends TripInfoLayout> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in. Each description string names the field or
   * method being bound, so a missing id reports which binding needed it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type, such as ImageButton here.
    view = finder.findRequiredView(source, R.id.driver_info_arrow_ib, "field 'mArrowBtn'");
    target.mArrowBtn = finder.castView(view, R.id.driver_info_arrow_ib, "field 'mArrowBtn'");
    view = finder.findRequiredView(source, R.id.overlay_trip_cost_container, "field 'mTripInfoContainer'");
    target.mTripInfoContainer = finder.castView(view, R.id.overlay_trip_cost_container, "field 'mTripInfoContainer'");
    view = finder.findRequiredView(source, R.id.driver_info_container, "field 'mDriverInfoContainer'");
    target.mDriverInfoContainer = finder.castView(view, R.id.driver_info_container, "field 'mDriverInfoContainer'");
    view = finder.findRequiredView(source, R.id.request_driver_container, "field 'mRequestDriveContainer'");
    target.mRequestDriveContainer = finder.castView(view, R.id.request_driver_container, "field 'mRequestDriveContainer'");
    view = finder.findRequiredView(source, R.id.request_drive_btn, "field 'mRequestDriverBtn'");
    target.mRequestDriverBtn = finder.castView(view, R.id.request_drive_btn, "field 'mRequestDriverBtn'");
    view = finder.findRequiredView(source, R.id.dashboard_promo_code_btn, "field 'mRedeemBtn'");
    target.mRedeemBtn = finder.castView(view, R.id.dashboard_promo_code_btn, "field 'mRedeemBtn'");
    view = finder.findRequiredView(source, R.id.driver_avatar_iv, "field 'mDriverAvatarIV'");
    target.mDriverAvatarIV = finder.castView(view, R.id.driver_avatar_iv, "field 'mDriverAvatarIV'");
    view = finder.findRequiredView(source, R.id.price_arrow_iv, "field 'mPriceArrowIV'");
    target.mPriceArrowIV = finder.castView(view, R.id.price_arrow_iv, "field 'mPriceArrowIV'");
    view = finder.findRequiredView(source, R.id.trip_info_driver_name_tv, "field 'mDriverNameTV'");
    target.mDriverNameTV = finder.castView(view, R.id.trip_info_driver_name_tv, "field 'mDriverNameTV'");
    view = finder.findRequiredView(source, R.id.price_title_tv, "field 'mPriceTitleTV'");
    target.mPriceTitleTV = finder.castView(view, R.id.price_title_tv, "field 'mPriceTitleTV'");
    view = finder.findRequiredView(source, R.id.driver_overlay_car_platenumber_tv, "field 'mPlateNumberTV'");
    target.mPlateNumberTV = finder.castView(view, R.id.driver_overlay_car_platenumber_tv, "field 'mPlateNumberTV'");
    view = finder.findRequiredView(source, R.id.overlay_credit_amount_tv, "field 'mCreditAmountTV'");
    target.mCreditAmountTV = finder.castView(view, R.id.overlay_credit_amount_tv, "field 'mCreditAmountTV'");
    view = finder.findRequiredView(source, R.id.overlay_trip_cost_tv, "field 'mTripCostTV'");
    target.mTripCostTV = finder.castView(view, R.id.overlay_trip_cost_tv, "field 'mTripCostTV'");
    view = finder.findRequiredView(source, R.id.overlay_trip_subtitle_tv, "field 'mTripSubtitleTV'");
    target.mTripSubtitleTV = finder.castView(view, R.id.overlay_trip_subtitle_tv, "field 'mTripSubtitleTV'");
    view = finder.findRequiredView(source, R.id.view_trip_info__toggle, "field 'toggleButton'");
    target.toggleButton = finder.castView(view, R.id.view_trip_info__toggle, "field 'toggleButton'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.overlay_credit_amount_container, "field 'creditBtnContainer'");
    target.creditBtnContainer = view;
    view = finder.findRequiredView(source, R.id.driver_info_container__page1, "field 'driverCallPage1'");
    target.driverCallPage1 = view;
    view = finder.findRequiredView(source, R.id.driver_info_container__page2, "field 'driverCallPage2'");
    target.driverCallPage2 = view;
    // This id serves both a field and a click method, so the description names both and one lookup
    // feeds both bindings.
    view = finder.findRequiredView(source, R.id.call_driver_btn, "field 'mCallBtn' and method 'onCallDriverClicked'");
    target.mCallBtn = view;
    // The debouncing listener collapses rapid repeated taps, so onCallDriverClicked runs once per
    // burst and a double tap does not start switchCallOptions twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onCallDriverClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.call_driver_btn__container, "field 'mCallBtnContainer' and method 'onClickCallDriverContainer'");
    target.mCallBtnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickCallDriverContainer();
      }
    });
    view = finder.findRequiredView(source, R.id.call_driver_btn__slide_icon, "field 'mCallBtnSlideIcon' and method 'onClickDriverCallSlideIcon'");
    target.mCallBtnSlideIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickDriverCallSlideIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.driver_info_container__direct_call, "field 'mDirectCallBtn'");
    target.mDirectCallBtn = view;
    view = finder.findRequiredView(source, R.id.driver_info_container__anon_call, "field 'mAnonymousCallBtn'");
    target.mAnonymousCallBtn = view;
    // This container has no field; only its click is forwarded, to onArrowClicked, which toggles
    // between collapsed and expanded.
    view = finder.findRequiredView(source, R.id.driver_info_arrow_ib__container, "method 'onArrowClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onArrowClicked();
      }
    });
    // The content view gets a listener only so that taps on it are consumed; the target method has
    // an empty body.
    view = finder.findRequiredView(source, R.id.view_trip_info__content, "method 'disallowParentTouch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.disallowParentTouch();
      }
    });
    // The list keeps this order, so index 0 is free_ride_btn; TripInfoLayout.initView relies on
    // get(0) when it sets the share icon.
    target.mDriverActionsList = finder.listOf(
        finder.<Button>findRequiredView(source, R.id.free_ride_btn, "field 'mDriverActionsList'"), 
        finder.<Button>findRequiredView(source, R.id.share_drive_btn, "field 'mDriverActionsList'")
    );
  }

  /**
   * Every field assigned in bind is nulled here, including the list; the two listener-only
   * bindings have no field to clear.
   */
  @Override public void unbind(T target) {
    target.mArrowBtn = null;
    target.mTripInfoContainer = null;
    target.mDriverInfoContainer = null;
    target.mRequestDriveContainer = null;
    target.mRequestDriverBtn = null;
    target.mRedeemBtn = null;
    target.mDriverAvatarIV = null;
    target.mPriceArrowIV = null;
    target.mDriverNameTV = null;
    target.mPriceTitleTV = null;
    target.mPlateNumberTV = null;
    target.mCreditAmountTV = null;
    target.mTripCostTV = null;
    target.mTripSubtitleTV = null;
    target.toggleButton = null;
    target.creditBtnContainer = null;
    target.driverCallPage1 = null;
    target.driverCallPage2 = null;
    target.mCallBtn = null;
    target.mCallBtnContainer = null;
    target.mCallBtnSlideIcon = null;
    target.mDirectCallBtn = null;
    target.mAnonymousCallBtn = null;
    target.mDriverActionsList = null;
  }
}
