/*
 * Holds typed references to the text, container and icon views of the extendable button layout,
 * each found by ID under one root view. inflate attaches the layout to a parent and then calls
 * bind on that same parent, so the parent becomes the binding's root. bind looks the children up
 * in a fixed order and stops at the first one that is missing.
 */
package button;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.base.R;

public final class ExtendableButtonBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View rootView;

    public ExtendableButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView buttonText, @NonNull ConstraintLayout container, @NonNull AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.container = container;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ExtendableButtonBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the ID of the
        // missing view, which the exception below reports.
        int id = R.id.buttonText;
        AppCompatTextView buttonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonText != null) {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.iconImage;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    return new ExtendableButtonBinding(rootView, buttonText, container, iconImage);
                }
            }
        }
        // Reached only after a lookup returned null; for example, if buttonText is found but
        // container is not, id is R.id.container and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ExtendableButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the inflated views are attached directly to it and then
        // searched for under it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why bind is given
        // parent rather than a separately inflated root.
        inflater.inflate(R.layout.mapbox_extendable_button_layout, parent);
        return bind(parent);
    }
}
