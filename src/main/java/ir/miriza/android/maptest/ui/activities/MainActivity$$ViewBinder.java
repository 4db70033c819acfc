/*
 * Connects MainActivity's fields to the views in its inflated layout and routes clicks on the
 * fragment holder to onClickMe. bind runs when the activity calls ButterKnife.bind, and unbind
 * clears the same five fields.
 */
package ir.miriza.android.maptest.ui.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each lookup is required, so an id missing from the layout fails here, reporting the
		// quoted field name, instead of leaving the field null.
		target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
		target.mRootLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'mRootLayout'"), R.id.root, "field 'mRootLayout'");
		target.mainFrame = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_frame, "field 'mainFrame'"), R.id.main_frame, "field 'mainFrame'");
		target.interceptorView = (View) finder.findRequiredView(source, R.id.activity_main__interceptor, "field 'interceptorView'");
		// One lookup serves both the field and the click binding, which is why the description
		// names both.
		View view = (View) finder.findRequiredView(source, R.id.activity_main__fh, "field 'fragmentHolder' and method 'onClickMe'");
		target.fragmentHolder = view;
		// The debouncing listener drops a click that arrives right after another, so a burst of
		// quick taps runs onClickMe once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickMe();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared here; the click listener stays attached to the view.
		target.mToolbar = null;
		target.mRootLayout = null;
		target.mainFrame = null;
		target.interceptorView = null;
		target.fragmentHolder = null;
	}
}
