/*
 * Connects RateTripActivity's view fields to an inflated layout. bind looks up each view by id,
 * casts it into the matching field and wires the submit button to onDriverRateSubmitClicked.
 * unbind clears the same ten fields. The description string passed with each lookup names the
 * field or method it serves, for the finder's messages when a view is absent or of the wrong type.
 */
package ir.miriza.android.maptest.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class RateTripActivity$$ViewBinder<T extends RateTripActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not found, so every id listed here must exist in
        // the layout held by source.
        view = finder.findRequiredView(source, R.id.rate_circle_container, "field 'mRateCircleLayout'");
        target.mRateCircleLayout = finder.castView(view, R.id.rate_circle_container, "field 'mRateCircleLayout'");
        view = finder.findRequiredView(source, R.id.trip_cost_tv, "field 'mTripCostTV'");
        target.mTripCostTV = finder.castView(view, R.id.trip_cost_tv, "field 'mTripCostTV'");
        view = finder.findRequiredView(source, R.id.trip_paymentmethod_tv, "field 'mPaymentMethodTv'");
        target.mPaymentMethodTv = finder.castView(view, R.id.trip_paymentmethod_tv, "field 'mPaymentMethodTv'");
        view = finder.findRequiredView(source, R.id.trip_discount_tv, "field 'mDiscountAmountTV'");
        target.mDiscountAmountTV = finder.castView(view, R.id.trip_discount_tv, "field 'mDiscountAmountTV'");
        view = finder.findRequiredView(source, R.id.rate_driver_name_tv, "field 'mDriverNameTV'");
        target.mDriverNameTV = finder.castView(view, R.id.rate_driver_name_tv, "field 'mDriverNameTV'");
        view = finder.findRequiredView(source, R.id.rate_driver_triptime_tv, "field 'mTripTimeTV'");
        target.mTripTimeTV = finder.castView(view, R.id.rate_driver_triptime_tv, "field 'mTripTimeTV'");
        view = finder.findRequiredView(source, R.id.rate_root_view, "field 'mRootLayout'");
        target.mRootLayout = finder.castView(view, R.id.rate_root_view, "field 'mRootLayout'");
        view = finder.findRequiredView(source, R.id.driver_photo_iv, "field 'mDriverAvatarIV'");
        target.mDriverAvatarIV = finder.castView(view, R.id.driver_photo_iv, "field 'mDriverAvatarIV'");
        view = finder.findRequiredView(source, R.id.price_title_tv, "field 'mPriceTitleTV'");
        target.mPriceTitleTV = finder.castView(view, R.id.price_title_tv, "field 'mPriceTitleTV'");
        view = finder.findRequiredView(source, R.id.price_amount_tv, "field 'mPriceAmountTV'");
        target.mPriceAmountTV = finder.castView(view, R.id.price_amount_tv, "field 'mPriceAmountTV'");
        view = finder.findRequiredView(source, R.id.submit_driver_rate_btn, "method 'onDriverRateSubmitClicked'");
        // A DebouncingOnClickListener ignores further clicks until it re-enables itself, so a
        // burst of taps calls onDriverRateSubmitClicked once instead of submitting the rating
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onDriverRateSubmitClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the ten view fields set in bind are nulled; presenter comes from injection and is
        // left alone, and the button listener is not touched.
        target.mRateCircleLayout = null;
        target.mTripCostTV = null;
        target.mPaymentMethodTv = null;
        target.mDiscountAmountTV = null;
        target.mDriverNameTV = null;
        target.mTripTimeTV = null;
        target.mRootLayout = null;
        target.mDriverAvatarIV = null;
        target.mPriceTitleTV = null;
        target.mPriceAmountTV = null;
    }
}
