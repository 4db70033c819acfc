/*
 * Inflates or binds the full-screen search layout and exposes its views, including a RecyclerView,
 * an EditText and a nested SearchNoResultBinding for the embedded no-result section. inflate
 * creates the layout unattached and adds it to a parent only when asked. bind requires the root to
 * be a ConstraintLayout. bind resolves ids in order, hands the no-result subtree to
 * SearchNoResultBinding.bind, and throws a NullPointerException that names the first missing id.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;

public final class SearchFullscreenBinding implements ViewBinding {

    /**
     * This is the same object as searchBarContainer, since bind fills both fields from one cast of
     * the root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dummyView;

    @NonNull
    public final View searchBackgroundView;

    @NonNull
    public final ConstraintLayout searchBarContainer;

    @NonNull
    public final ImageView searchBarVoiceIcon;

    /**
     * Holds a binding object rather than a view; its getRoot gives the root view of the included
     * section.
     */
    @NonNull
    public final SearchNoResultBinding searchNoResultLayout;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final ImageView searchScreenBackButton;

    @NonNull
    public final CardView searchScreenBoxBackground;

    @NonNull
    public final EditText searchScreenInput;

    /**
     * rootView and searchBarContainer are separate parameters, but bind passes the same
     * ConstraintLayout for both.
     */
    public SearchFullscreenBinding(@NonNull ConstraintLayout rootView, @NonNull View dummyView,
            @NonNull View searchBackgroundView, @NonNull ConstraintLayout searchBarContainer,
            @NonNull ImageView searchBarVoiceIcon,
            @NonNull SearchNoResultBinding searchNoResultLayout,
            @NonNull RecyclerView searchRecyclerView, @NonNull ImageView searchScreenBackButton,
            @NonNull CardView searchScreenBoxBackground, @NonNull EditText searchScreenInput) {
        this.rootView = rootView;
        this.dummyView = dummyView;
        this.searchBackgroundView = searchBackgroundView;
        this.searchBarContainer = searchBarContainer;
        this.searchBarVoiceIcon = searchBarVoiceIcon;
        this.searchNoResultLayout = searchNoResultLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.searchScreenBackButton = searchScreenBackButton;
        this.searchScreenBoxBackground = searchScreenBoxBackground;
        this.searchScreenInput = searchScreenInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params from the layout file are not applied and the view
     * is not attached.
     */
    @NonNull
    public static SearchFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies the root's layout params; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.screen_search_fullscreen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated root, not the parent, so getRoot returns the new layout's root.
        return bind(root);
    }

    @NonNull
    public static SearchFullscreenBinding bind(@NonNull View rootView) {
        // Holds the id under lookup so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.dummyView;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.searchBackgroundView;
            View searchBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (searchBackgroundView == null) {
                break missingId;
            }

            // The root layout itself serves as the search bar container.
            ConstraintLayout searchBarContainer = (ConstraintLayout) rootView;

            // The cast above has no id check, so a root that is not a ConstraintLayout fails with
            // a ClassCastException instead of the missing-view message.
            id = R.id.searchBarVoiceIcon;
            ImageView searchBarVoiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchBarVoiceIcon == null) {
                break missingId;
            }

            // Only the included section's root is found here; its own children are checked by
            // SearchNoResultBinding.bind.
            id = R.id.searchNoResultLayout;
            View searchNoResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchNoResultLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so a broken no-result subtree
            // throws its own missing-view exception even if later views here are also missing.
            SearchNoResultBinding binding_searchNoResultLayout =
                    SearchNoResultBinding.bind(searchNoResultLayout);

            id = R.id.searchRecyclerView;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchScreenBackButton;
            ImageView searchScreenBackButton = ViewBindings.findChildViewById(rootView, id);
            if (searchScreenBackButton == null) {
                break missingId;
            }

            id = R.id.searchScreenBoxBackground;
            CardView searchScreenBoxBackground = ViewBindings.findChildViewById(rootView, id);
            if (searchScreenBoxBackground == null) {
                break missingId;
            }

            id = R.id.searchScreenInput;
            EditText searchScreenInput = ViewBindings.findChildViewById(rootView, id);
            if (searchScreenInput == null) {
                break missingId;
            }

            // searchBarContainer appears twice, filling both rootView and searchBarContainer.
            return new SearchFullscreenBinding(searchBarContainer, dummyView,
                    searchBackgroundView, searchBarContainer, searchBarVoiceIcon,
                    binding_searchNoResultLayout, searchRecyclerView, searchScreenBackButton,
                    searchScreenBoxBackground, searchScreenInput);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
