/*
 * Binds the loading-placeholder row layout: a ConstraintLayout root holding three
 * ShimmerFrameLayout views. inflate builds the row unattached and can add it to a parent. bind
 * finds the three shimmer views by id, then casts the root to ConstraintLayout, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import taxi.tap30.passenger.search.R;

public final class SearchItemLoadingBinding implements ViewBinding {

    /**
     * The bound root, cast from View in bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerSearchItemDescriptionTextView;

    @NonNull
    public final ShimmerFrameLayout shimmerSearchItemIconImageView;

    @NonNull
    public final ShimmerFrameLayout shimmerSearchItemShortAddressTextView;

    /**
     * Stores the arguments unchecked; bind is the path that guarantees they are non-null.
     */
    public SearchItemLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerFrameLayout shimmerSearchItemDescriptionTextView,
            @NonNull ShimmerFrameLayout shimmerSearchItemIconImageView,
            @NonNull ShimmerFrameLayout shimmerSearchItemShortAddressTextView) {
        this.rootView = rootView;
        this.shimmerSearchItemDescriptionTextView = shimmerSearchItemDescriptionTextView;
        this.shimmerSearchItemIconImageView = shimmerSearchItemIconImageView;
        this.shimmerSearchItemShortAddressTextView = shimmerSearchItemShortAddressTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Gives a detached row with no parent, so the root's layout params from the layout file are
     * not applied.
     */
    @NonNull
    public static SearchItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent contributes layout params only.
        View root = inflater.inflate(R.layout.item_search_loading, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemLoadingBinding bind(@NonNull View rootView) {
        // After a break, id holds the shimmer id that was not found.
        int id;
        missingId: {
            id = R.id.shimmerSearchItemDescriptionTextView;
            ShimmerFrameLayout shimmerSearchItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSearchItemDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.shimmerSearchItemIconImageView;
            ShimmerFrameLayout shimmerSearchItemIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSearchItemIconImageView == null) {
                break missingId;
            }

            id = R.id.shimmerSearchItemShortAddressTextView;
            ShimmerFrameLayout shimmerSearchItemShortAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSearchItemShortAddressTextView == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, so a missing id is reported
            // before a wrong root type could raise a ClassCastException.
            return new SearchItemLoadingBinding((ConstraintLayout) rootView,
                    shimmerSearchItemDescriptionTextView, shimmerSearchItemIconImageView,
                    shimmerSearchItemShortAddressTextView);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
