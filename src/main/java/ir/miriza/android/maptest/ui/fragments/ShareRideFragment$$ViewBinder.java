package ir.miriza.android.maptest.ui.fragments;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

/**
 * All four buttons share onSharesClicked, which branches on the clicked view's id.
 */
public class ShareRideFragment$$ViewBinder<T extends ShareRideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.telegram_btn, "method 'onSharesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSharesClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email_btn, "method 'onSharesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSharesClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_btn, "method 'onSharesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSharesClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onSharesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSharesClicked(p0);
      }
    });
    // The list keeps the telegram, email, chat, share order that onViewCreated indexes. Each
    // explicit cast throws ClassCastException at bind time if that view is not a
    // FloatingActionButton.
    target.mFloatingActionButtons = ButterKnife.Finder.listOf(
        (FloatingActionButton) finder.findRequiredView(source, R.id.telegram_btn, "field 'mFloatingActionButtons'"), 
        (FloatingActionButton) finder.findRequiredView(source, R.id.email_btn, "field 'mFloatingActionButtons'"), 
        (FloatingActionButton) finder.findRequiredView(source, R.id.chat_btn, "field 'mFloatingActionButtons'"), 
        (FloatingActionButton) finder.findRequiredView(source, R.id.share_btn, "field 'mFloatingActionButtons'"));
  }

  /**
   * Only the list is cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mFloatingActionButtons = null;
  }
}
