/*
 * Connects MobileCodeFragment's layout to its fields and click handlers. bind looks up each
 * required view by id in the source, casts three of them into the target's fields, and gives the
 * resend, submit and change-number views debounced listeners that call resendCode, onSubmitClicked
 * and changeNumber. unbind clears the three fields again.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class MobileCodeFragment$$ViewBinder<T extends MobileCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so a
    // layout missing any of these five ids cannot be bound.
    view = finder.findRequiredView(source, R.id.verify_code, "field 'mNumberET'");
    target.mNumberET = finder.castView(view, R.id.verify_code, "field 'mNumberET'");
    view = finder.findRequiredView(source, R.id.verification_message_tv, "field 'mNumberHintTV'");
    target.mNumberHintTV = finder.castView(view, R.id.verification_message_tv, "field 'mNumberHintTV'");
    // The resend view is both a field and a click target, so the same looked-up view is cast into
    // mResendCodeTV and then given the listener.
    view = finder.findRequiredView(source, R.id.resend_code_tv, "field 'mResendCodeTV' and method 'resendCode'");
    target.mResendCodeTV = finder.castView(view, R.id.resend_code_tv, "field 'mResendCodeTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.resendCode();
      }
    });
    // Submit and change-number views are only click targets and are never stored on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fragment_mobile_auth_submit_btn, "method 'onSubmitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.change_number_tv, "method 'changeNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeNumber();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNumberET = null;
    target.mNumberHintTV = null;
    target.mResendCodeTV = null;
  }
}
