/*
 * Binds the no-result layout: a ConstraintLayout root, exposed both as rootView and as
 * linearLayout, together with an ImageView and two TextViews. It is used on its own through
 * inflate, or from SearchFullscreenBinding through bind on a subtree that is already inflated.
 * bind throws a NullPointerException naming the first missing id.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;

public final class SearchNoResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * The same object as rootView; both come from one cast in bind.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final TextView searchNoResultDescription;

    @NonNull
    public final TextView title;

    /**
     * rootView and linearLayout are separate parameters, but bind passes the same view for both.
     */
    public SearchNoResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout linearLayout,
            @NonNull TextView searchNoResultDescription, @NonNull TextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.searchNoResultDescription = searchNoResultDescription;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params, and adding to it happens
        // below when requested.
        View root = inflater.inflate(R.layout.view_noresult_search, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchNoResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is checked before the root cast, so a missing image is reported by name
            // even when the root's type is wrong.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root layout itself is exposed as linearLayout.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.searchNoResultDescription;
            TextView searchNoResultDescription = ViewBindings.findChildViewById(rootView, id);
            if (searchNoResultDescription == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // linearLayout fills both the rootView and linearLayout fields.
            return new SearchNoResultBinding(linearLayout, imageView, linearLayout,
                    searchNoResultDescription, title);
        }
        // Turns the id held at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
