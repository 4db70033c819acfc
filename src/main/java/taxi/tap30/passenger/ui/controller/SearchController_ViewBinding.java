/*
 * Binds five views of an inflated search layout into a SearchController's fields, and later clears
 * them. The constructor looks up each view by id in the source view and stores it on the target,
 * cast to the field's type. unbind nulls the same five fields and drops the target reference. The
 * constructor must run first, and unbind works only once.
 */
package taxi.tap30.passenger.ui.controller;

import viewbinding.ViewBindingUtils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.EditTextSearch;
import taxi.tap30.passenger.ui.widget.TutorialView;

public final class SearchController_ViewBinding implements Unbinder {
    public SearchController target;

    public SearchController_ViewBinding(SearchController target, View source) {
        this.target = target;

        target.searchEditText = ViewBindingUtils.findRequiredViewAsType(source, R.id.editext_search, "field 'searchEditText'", EditTextSearch.class);
        target.searchRecyclerView = ViewBindingUtils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'searchRecyclerView'", RecyclerView.class);
        target.errorTextView = ViewBindingUtils.findRequiredViewAsType(source, R.id.textview_error, "field 'errorTextView'", TextView.class);
        // Unlike the other lookups, this one does no cast, so the voice button is stored as a
        // plain View.
        target.searchByVoiceButton = ViewBindingUtils.findRequiredView(source, R.id.search_by_voice_button, "field 'searchByVoiceButton'");
        target.searchTutorialView = ViewBindingUtils.findRequiredViewAsType(source, R.id.tutorialview_search, "field 'searchTutorialView'", TutorialView.class);
    }

    @Override
    public void unbind() {
        SearchController target = this.target;
        // After a first unbind the target is null, so a second call fails here instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditText = null;
        target.searchRecyclerView = null;
        target.errorTextView = null;
        target.searchByVoiceButton = null;
        target.searchTutorialView = null;
    }
}
