/*
 * Binds a PageFragment to its page layout by looking up the required title and description text
 * views and storing them in its fields; unbind sets both back to null. PageFragment.onCreateView
 * calls bind before writing the page text into these views.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class SimpleIntroFragment$PageFragment$$ViewBinder<T extends ir.miriza.android.maptest.ui.fragments.SimpleIntroFragment.PageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view that is not a TextView, makes the finder throw with the quoted field
    // name.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.simple_intro_page__title, "field 'title'");
    target.title = finder.castView(view, taxi.tap30.passenger.R.id.simple_intro_page__title, "field 'title'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.simple_intro_page__desc, "field 'desc'");
    target.desc = finder.castView(view, taxi.tap30.passenger.R.id.simple_intro_page__desc, "field 'desc'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.desc = null;
  }
}
