/*
 * Finds the type, date and amount text views of a payment history row by id, casts each to its
 * field's type and stores it on the holder; unbind nulls the same three fields.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import taxi.tap30.passenger.R;

public class PaymentHistoryAdapter$PaymentHistoryViewHolder$$ViewBinder<T extends PaymentHistoryAdapter.PaymentHistoryViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails, naming the quoted field, when the id is missing from the inflated
    // row.
    view = finder.findRequiredView(source, R.id.transaction_type, "field 'mTypeTV'");
    target.mTypeTV = finder.castView(view, R.id.transaction_type, "field 'mTypeTV'");
    view = finder.findRequiredView(source, R.id.transaction_date, "field 'mDateTV'");
    target.mDateTV = finder.castView(view, R.id.transaction_date, "field 'mDateTV'");
    view = finder.findRequiredView(source, R.id.transaction_amount_tv, "field 'mAmountTV'");
    target.mAmountTV = finder.castView(view, R.id.transaction_amount_tv, "field 'mAmountTV'");
  }

  @Override public void unbind(T target) {
    target.mTypeTV = null;
    target.mDateTV = null;
    target.mAmountTV = null;
  }
}
