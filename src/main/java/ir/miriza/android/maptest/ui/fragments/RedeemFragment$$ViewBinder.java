/*
 * Binds RedeemFragment's voucher input, root layout, list, progress view and submit button to
 * their views by id. A debounced click on the submit button is wired to submitRedeem, and unbind
 * clears the same five fields.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class RedeemFragment$$ViewBinder<T extends RedeemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voucher_code_et, "field 'mVoucherET'");
    target.mVoucherET = finder.castView(view, R.id.voucher_code_et, "field 'mVoucherET'");
    view = finder.findRequiredView(source, R.id.redeem_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.redeem_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.fragment_redeem__rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_redeem__rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_redeem__updateProgressBar, "field 'mUpdateProgressBar'");
    // The progress bar and submit button fields are typed as plain View, so the found view is
    // stored directly without castView.
    target.mUpdateProgressBar = view;
    view = finder.findRequiredView(source, R.id.submit_code_btn, "field 'mSubmitBtn' and method 'submitRedeem'");
    target.mSubmitBtn = view;
    // Debouncing keeps a fast double tap from submitting the same code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.submitRedeem();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVoucherET = null;
    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mUpdateProgressBar = null;
    target.mSubmitBtn = null;
  }
}
