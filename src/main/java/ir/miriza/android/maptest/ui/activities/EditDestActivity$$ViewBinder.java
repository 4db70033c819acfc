/*
 * Binds three views of the edit-destination layout onto the fields of an EditDestActivity when
 * ButterKnife.bind is called, and clears them on unbind. Each lookup is required, and the quoted
 * field name is the text used in the error when the view is missing.
 */
package ir.miriza.android.maptest.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class EditDestActivity$$ViewBinder<T extends EditDestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The toolbar and title lookups also pass through castView with the same id and name, so a
        // view of the wrong type is reported against that field.
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView
                (source, R.id.activity_edit_dest__toolbar, "field 'mToolbar'"), R.id.activity_edit_dest__toolbar,
                "field 'mToolbar'");
        target.mBackBtn = (View) finder.findRequiredView(source, R.id.activity_edit_dest__back, "field 'mBackBtn'");
        target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.activity_edit_dest__title, "field 'mToolbarTitle'"), R.id.activity_edit_dest__title,
                "field 'mToolbarTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released after unbind.
        target.mToolbar = null;
        target.mBackBtn = null;
        target.mToolbarTitle = null;
    }
}
