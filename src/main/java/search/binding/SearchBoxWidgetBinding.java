/*
 * Holds typed references to the six required child views of the search box layout: an address
 * EditText, two CardViews, an image, a text view and a plain View. inflate adds the layout
 * directly into the given parent and binds against that parent, so the parent is the root. bind
 * checks each id in turn and throws a NullPointerException that names the first one it cannot
 * find.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;

public final class SearchBoxWidgetBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    /**
     * Typed as AppCompatEditText, so the view with this id must be that class or a subclass, or
     * the lookup's cast fails.
     */
    @NonNull
    public final AppCompatEditText widgetSearchBoxAddressEditText;

    @NonNull
    public final CardView widgetSearchBoxCard;

    @NonNull
    public final AppCompatImageView widgetSearchBoxPrefixIcon;

    @NonNull
    public final AppCompatTextView widgetSearchBoxPrefixText;

    /**
     * Typed as a CardView, not an image view; the lookup casts to that class.
     */
    @NonNull
    public final CardView widgetSearchBoxVoiceIcon;

    /**
     * Typed only as View, so a view of any class with this id is accepted.
     */
    @NonNull
    public final View widgetSearchBoxWrapper;

    /**
     * Assigns the arguments without validating them; only bind guarantees they are non-null.
     */
    public SearchBoxWidgetBinding(@NonNull View rootView,
            @NonNull AppCompatEditText widgetSearchBoxAddressEditText, @NonNull CardView widgetSearchBoxCard,
            @NonNull AppCompatImageView widgetSearchBoxPrefixIcon,
            @NonNull AppCompatTextView widgetSearchBoxPrefixText, @NonNull CardView widgetSearchBoxVoiceIcon,
            @NonNull View widgetSearchBoxWrapper) {
        this.rootView = rootView;
        this.widgetSearchBoxAddressEditText = widgetSearchBoxAddressEditText;
        this.widgetSearchBoxCard = widgetSearchBoxCard;
        this.widgetSearchBoxPrefixIcon = widgetSearchBoxPrefixIcon;
        this.widgetSearchBoxPrefixText = widgetSearchBoxPrefixText;
        this.widgetSearchBoxVoiceIcon = widgetSearchBoxVoiceIcon;
        this.widgetSearchBoxWrapper = widgetSearchBoxWrapper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBoxWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so a null parent is turned into an explicit
        // exception here, before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated views to parent; the returned view is
        // ignored and parent is bound instead.
        inflater.inflate(R.layout.widget_search_box, parent);
        return bind(parent);
    }

    @NonNull
    public static SearchBoxWidgetBinding bind(@NonNull View rootView) {
        // Tracks the id being tried, so the error path reports the first missing view.
        int id;
        missingId: {
            // Lookups run in field order. For example, if the card is missing, id is
            // R.id.widgetSearchBoxCard when the block is left, and the prefix, voice and wrapper
            // views are never searched.
            id = R.id.widgetSearchBoxAddressEditText;
            AppCompatEditText widgetSearchBoxAddressEditText = ViewBindings.findChildViewById(rootView, id);
            if (widgetSearchBoxAddressEditText == null) {
                break missingId;
            }

            id = R.id.widgetSearchBoxCard;
            CardView widgetSearchBoxCard = ViewBindings.findChildViewById(rootView, id);
            if (widgetSearchBoxCard == null) {
                break missingId;
            }

            id = R.id.widgetSearchBoxPrefixIcon;
            AppCompatImageView widgetSearchBoxPrefixIcon = ViewBindings.findChildViewById(rootView, id);
            if (widgetSearchBoxPrefixIcon == null) {
                break missingId;
            }

            id = R.id.widgetSearchBoxPrefixText;
            AppCompatTextView widgetSearchBoxPrefixText = ViewBindings.findChildViewById(rootView, id);
            if (widgetSearchBoxPrefixText == null) {
                break missingId;
            }

            id = R.id.widgetSearchBoxVoiceIcon;
            CardView widgetSearchBoxVoiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (widgetSearchBoxVoiceIcon == null) {
                break missingId;
            }

            id = R.id.widgetSearchBoxWrapper;
            View widgetSearchBoxWrapper = ViewBindings.findChildViewById(rootView, id);
            if (widgetSearchBoxWrapper == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new SearchBoxWidgetBinding(rootView, widgetSearchBoxAddressEditText,
                    widgetSearchBoxCard, widgetSearchBoxPrefixIcon, widgetSearchBoxPrefixText,
                    widgetSearchBoxVoiceIcon, widgetSearchBoxWrapper);
        }
        // Resolves the failing id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
