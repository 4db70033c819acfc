/*
 * Binds a TripDetailsFragment's text fields, root layout, driver avatar and map image from its
 * layout, and attaches the report and resend click handlers. Every view is fetched with
 * findRequiredView and cast to its field's type, so a missing id or a wrong type fails at bind
 * time with the quoted field or method name. unbind clears the ten view fields again.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.miriza.android.maptest.widgets.DriverImage;

import taxi.tap30.passenger.R;

public class TripDetailsFragment$$ViewBinder<T extends TripDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The seven TextView fields are bound one pair per id: a lookup, then a cast to the field
    // type.
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_origin_tv, "field 'mOriginTV'");
    target.mOriginTV = finder.castView(view, R.id.fragment_trip_detail_origin_tv, "field 'mOriginTV'");
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_destination_tv, "field 'mDestinationTV'");
    target.mDestinationTV = finder.castView(view, R.id.fragment_trip_detail_destination_tv, "field 'mDestinationTV'");
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_time_tv, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.fragment_trip_detail_time_tv, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_tripid_tv, "field 'mIdTV'");
    target.mIdTV = finder.castView(view, R.id.fragment_trip_detail_tripid_tv, "field 'mIdTV'");
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_rate_tv, "field 'mRateTV'");
    target.mRateTV = finder.castView(view, R.id.fragment_trip_detail_rate_tv, "field 'mRateTV'");
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_paymentmethod_tv, "field 'mPaymentMethodTV'");
    target.mPaymentMethodTV = finder.castView(view, R.id.fragment_trip_detail_paymentmethod_tv, "field 'mPaymentMethodTV'");
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_price_tv, "field 'mPriceTV'");
    target.mPriceTV = finder.castView(view, R.id.fragment_trip_detail_price_tv, "field 'mPriceTV'");
    // The root is cast to CoordinatorLayout, and the fragment anchors its snackbars on it.
    view = finder.findRequiredView(source, R.id.trip_details_root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.trip_details_root, "field 'mRootLayout'");
    // The avatar view must be a DriverImage in the layout, or castView fails.
    view = finder.findRequiredView(source, R.id.driver_avatar_iv, "field 'mDriverAvatarIV'");
    target.mDriverAvatarIV = finder.castView(view, R.id.driver_avatar_iv, "field 'mDriverAvatarIV'");
    view = finder.findRequiredView(source, R.id.fragment_trip_detail_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.fragment_trip_detail_map, "field 'mMapView'");
    // The report button opens help topics; the handler takes no view argument.
    view = finder.findRequiredView(source, R.id.report_ticket_btn, "method 'onReportClicked'");
    // Debouncing drops fast repeat clicks, so one tap opens one help screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onReportClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.resend_trip_btn, "method 'onResendTripClicked'");
    // Debouncing here keeps a double tap from calling presenter.resendTrip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onResendTripClicked();
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mOriginTV = null;
    target.mDestinationTV = null;
    target.mTimeTV = null;
    target.mIdTV = null;
    target.mRateTV = null;
    target.mPaymentMethodTV = null;
    target.mPriceTV = null;
    target.mRootLayout = null;
    target.mDriverAvatarIV = null;
    target.mMapView = null;
  }
}
