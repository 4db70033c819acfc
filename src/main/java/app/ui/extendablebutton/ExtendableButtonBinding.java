/*
 * Binds the extendable button layout's views: inflate adds extendable_button_layout into a parent
 * and then binds that parent, while bind finds the icon and text children by id and fails at once
 * if either is absent. The holder keeps the root plus both children so callers can set the image
 * and text directly.
 */
package app.ui.extendablebutton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.resources.R;

public final class ExtendableButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView buttonIcon;
    @NonNull
    public final AppCompatTextView buttonText;

    public ExtendableButtonBinding(@NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.buttonIcon = appCompatImageView;
        this.buttonText = appCompatTextView;
    }

    @NonNull
    public static ExtendableButtonBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception names whichever child was missing
        // first; the icon is checked before the text.
        int id = R.id.buttonIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.buttonText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                return new ExtendableButtonBinding(view, appCompatImageView, appCompatTextView);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ExtendableButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the layout is attached to it; a null parent throws
        // NullPointerException with the message parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.extendable_button_layout, viewGroup);
            // Binding runs against the parent itself, so rootView is the parent group rather than
            // a separately inflated root.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the view given to bind, which after inflate is the parent group.
        return this.rootView;
    }
}
