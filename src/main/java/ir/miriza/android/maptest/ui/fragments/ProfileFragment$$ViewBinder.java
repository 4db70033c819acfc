/*
 * Connects ProfileFragment's annotated fields and click handlers to the views of an inflated
 * layout. bind looks up each view by resource id in source, casts it to the field's type and
 * stores it on target. It then attaches debounced click listeners that forward to the fragment's
 * handler methods. unbind clears only the eight view fields and leaves the listeners on their
 * views.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is absent from source, so every
   * listed id must exist in the layout. The quoted text only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.profile_root, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.profile_name_tv, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.profile_name_tv, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.profile_userid_tv, "field 'mUserIdTV'");
    target.mUserIdTV = finder.castView(view, R.id.profile_userid_tv, "field 'mUserIdTV'");
    view = finder.findRequiredView(source, R.id.profile_number_tv, "field 'mNumberTV'");
    target.mNumberTV = finder.castView(view, R.id.profile_number_tv, "field 'mNumberTV'");
    view = finder.findRequiredView(source, R.id.profile_email_tv, "field 'mEmailTV'");
    target.mEmailTV = finder.castView(view, R.id.profile_email_tv, "field 'mEmailTV'");
    view = finder.findRequiredView(source, R.id.profile_credit_tv, "field 'mCreditTV'");
    target.mCreditTV = finder.castView(view, R.id.profile_credit_tv, "field 'mCreditTV'");
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIV'");
    target.mAvatarIV = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIV'");
    // verify_tv is both a field and a click target, so one lookup serves both and the description
    // names both.
    view = finder.findRequiredView(source, R.id.verify_tv, "field 'mVerifyTV' and method 'onVerifyClicked'");
    target.mVerifyTV = finder.castView(view, R.id.verify_tv, "field 'mVerifyTV'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onVerifyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onVerifyClicked();
      }
    });
    // The remaining four containers have click handlers but no fields, so nothing is stored on
    // target for them and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.credit_history_container, "method 'onCreditHistoryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCreditHistoryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_credit_container, "method 'onCreditClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCreditClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.call_centre_container, "method 'callCentreClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.callCentreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_profile__reset_tutorial, "method 'onResetTutorialClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onResetTutorialClicked();
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to the views once the layout is gone. The
   * click listeners set in bind are left in place.
   */
  @Override public void unbind(T target) {
    target.mRootLayout = null;
    target.mNameTV = null;
    target.mUserIdTV = null;
    target.mNumberTV = null;
    target.mEmailTV = null;
    target.mCreditTV = null;
    target.mAvatarIV = null;
    target.mVerifyTV = null;
  }
}
