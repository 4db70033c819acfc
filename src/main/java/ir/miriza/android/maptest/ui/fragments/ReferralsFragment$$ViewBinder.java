/*
 * Connects a referral screen's fields and click handlers to the views of an inflated layout. bind
 * looks up each view by resource id in source and assigns six single-view fields. It then attaches
 * a debounced click listener to each of the four share buttons that calls the matching method on
 * target, and finally gathers those four buttons into one list. unbind clears every field that
 * bind set and leaves the views themselves untouched.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class ReferralsFragment$$ViewBinder<T extends ReferralsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids breaks binding at once instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.referral_code_tv, "field 'mReferralTV'");
    target.mReferralTV = finder.castView(view, R.id.referral_code_tv, "field 'mReferralTV'");
    view = finder.findRequiredView(source, R.id.referral_code_container, "field 'referralContainer'");
    target.referralContainer = view;
    view = finder.findRequiredView(source, R.id.referral_title_tv, "field 'mRefTitleTV'");
    target.mRefTitleTV = finder.castView(view, R.id.referral_title_tv, "field 'mRefTitleTV'");
    view = finder.findRequiredView(source, R.id.referral_message_tv, "field 'mRefMsgTV'");
    target.mRefMsgTV = finder.castView(view, R.id.referral_message_tv, "field 'mRefMsgTV'");
    view = finder.findRequiredView(source, R.id.referral_submessage_tv, "field 'mRefSubMsgTV'");
    target.mRefSubMsgTV = finder.castView(view, R.id.referral_submessage_tv, "field 'mRefSubMsgTV'");
    view = finder.findRequiredView(source, R.id.referral_share_container, "field 'mShareMethodsContainer'");
    target.mShareMethodsContainer = view;
    view = finder.findRequiredView(source, R.id.telegram_btn, "method 'onTelegramClicked'");
    // The debouncing listener drops clicks that arrive before the pending one has been released,
    // so a quick double tap produces one call to the target method, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onTelegramClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.email_btn, "method 'onEmailClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onEmailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onShareClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onShareClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_btn, "method 'onWhatsAppClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onWhatsAppClicked();
      }
    });
    // The fragment indexes this list by position, so its order matters: 0 is telegram_btn, 1
    // email_btn, 2 chat_btn and 3 share_btn. These are the same views that received click
    // listeners above.
    target.mFloatingActionButtons = ButterKnife.Finder.listOf(
        finder.<FloatingActionButton>findRequiredView(source, R.id.telegram_btn, "field 'mFloatingActionButtons'"), 
        finder.<FloatingActionButton>findRequiredView(source, R.id.email_btn, "field 'mFloatingActionButtons'"), 
        finder.<FloatingActionButton>findRequiredView(source, R.id.chat_btn, "field 'mFloatingActionButtons'"), 
        finder.<FloatingActionButton>findRequiredView(source, R.id.share_btn, "field 'mFloatingActionButtons'")
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and keep a reference to
   * target until those views are discarded.
   */
  @Override public void unbind(T target) {
    target.mReferralTV = null;
    target.referralContainer = null;
    target.mRefTitleTV = null;
    target.mRefMsgTV = null;
    target.mRefSubMsgTV = null;
    target.mShareMethodsContainer = null;
    target.mFloatingActionButtons = null;
  }
}
