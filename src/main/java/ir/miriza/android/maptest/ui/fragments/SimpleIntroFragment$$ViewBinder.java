/*
 * Binds a SimpleIntroFragment to its layout. bind finds the pager, page indicator and the two
 * buttons by id, stores them in the fragment's fields, and attaches debounced click listeners that
 * call onLogInClicked and onSignUpClicked. unbind nulls all four fields.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class SimpleIntroFragment$$ViewBinder<T extends ir.miriza.android.maptest.ui.fragments.SimpleIntroFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, naming the quoted field, when the layout lacks the id; castView
    // also throws if the view is not of the field's type.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.fragment_simple_intro__pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, taxi.tap30.passenger.R.id.fragment_simple_intro__pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.fragment_simple_intro__indicator, "field 'indicator'");
    target.indicator = finder.castView(view, taxi.tap30.passenger.R.id.fragment_simple_intro__indicator, "field 'indicator'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.login_btn, "field 'signInBtn' and method 'onLogInClicked'");
    target.signInBtn = view;
    // The debouncing listener ignores a repeat tap that lands before the first is handled, so a
    // quick double tap does not run the permission check twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLogInClicked();
      }
    });
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.signup_btn, "field 'signUpBtn' and method 'onSignUpClicked'");
    target.signUpBtn = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped; the listeners set in bind stay on the button views.
    target.mViewPager = null;
    target.indicator = null;
    target.signInBtn = null;
    target.signUpBtn = null;
  }
}
