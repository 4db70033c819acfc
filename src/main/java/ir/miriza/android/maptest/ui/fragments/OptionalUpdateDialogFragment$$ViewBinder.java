/*
 * Connects OptionalUpdateDialogFragment's layout to its fields and buttons. bind finds each
 * required view by id in the source, stores the skip, title and message views on the target, and
 * gives the skip, upgrade and cancel views debounced listeners that call onSkip, onUpgrade and
 * onCancel. unbind clears the three stored fields.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class OptionalUpdateDialogFragment$$ViewBinder<T extends OptionalUpdateDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_optional_update__skip, "field 'mSkipButton' and method 'onSkip'");
    // The skip view is kept as a plain View, so no cast is needed, and the same instance then
    // receives the onSkip listener.
    target.mSkipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSkip();
      }
    });
    // The title is looked up under a read-agreement id, so the inflated layout must contain that
    // id or binding fails here.
    view = finder.findRequiredView(source, R.id.fragment_read_agreement__title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.fragment_read_agreement__title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.fragment_optional_update__text, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.fragment_optional_update__text, "field 'mMessageTextView'");
    // Upgrade and cancel are only click targets and are not stored, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.fragment_optional_update__upgrade, "method 'onUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUpgrade();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_optional_update__cancel, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSkipButton = null;
    target.mTitleTextView = null;
    target.mMessageTextView = null;
  }
}
