/*
 * Binds PaymentMethodsFragment's layout. bind stores the trip cost, credit amount and cash label
 * text views and the two check-mark image views on the target, and makes the cash and credit
 * containers call onPayWithCashClicked and onPayWithCreditClicked through debounced listeners.
 * unbind clears the five stored views.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class PaymentMethodsFragment$$ViewBinder<T extends PaymentMethodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with its description when the id is missing, and castView checks that
    // the view fits the field's type, so an id pointing at the wrong kind of widget fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.trip_cost_tv, "field 'mTripCostTV'");
    target.mTripCostTV = finder.castView(view, R.id.trip_cost_tv, "field 'mTripCostTV'");
    view = finder.findRequiredView(source, R.id.credit_amount_tv, "field 'mCreditAmountTV'");
    target.mCreditAmountTV = finder.castView(view, R.id.credit_amount_tv, "field 'mCreditAmountTV'");
    view = finder.findRequiredView(source, R.id.pay_with_cash_tv, "field 'mPayWithCashTV'");
    target.mPayWithCashTV = finder.castView(view, R.id.pay_with_cash_tv, "field 'mPayWithCashTV'");
    view = finder.findRequiredView(source, R.id.credit_checked_iv, "field 'mCreditIV'");
    target.mCreditIV = finder.castView(view, R.id.credit_checked_iv, "field 'mCreditIV'");
    view = finder.findRequiredView(source, R.id.cash_checked_iv, "field 'mCashIV'");
    target.mCashIV = finder.castView(view, R.id.cash_checked_iv, "field 'mCashIV'");
    // The two containers are only tap targets, so they are not stored on the target and unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.pay_with_cash_container, "method 'onPayWithCashClicked'");
    // Debouncing drops rapid repeat taps, which matters here because each handler may finish the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPayWithCashClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_with_credit_container, "method 'onPayWithCreditClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPayWithCreditClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTripCostTV = null;
    target.mCreditAmountTV = null;
    target.mPayWithCashTV = null;
    target.mCreditIV = null;
    target.mCashIV = null;
  }
}
