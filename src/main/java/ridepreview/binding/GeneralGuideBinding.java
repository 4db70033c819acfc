/*
 * Binds the general guide screen layout to typed references for its accept button, description,
 * icon and title. An inflate overload produces the layout and passes it to bind. bind looks up the
 * four children by ID inside the root and constructs the binding, or throws naming the first ID
 * not found. The root must itself be a ConstraintLayout, since bind casts it before storing it as
 * rootLayout.
 */
package ridepreview.binding;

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

import com.google.android.material.button.MaterialButton;

import taxi.tap30.passenger.feature.ridepreview.R;

public final class GeneralGuideBinding implements ViewBinding {
    @NonNull
    public final MaterialButton guideAcceptButton;
    @NonNull
    public final TextView guideDescription;
    @NonNull
    public final ImageView guideIconImage;
    @NonNull
    public final TextView guideTitleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root comes first, then the children in the order bind finds them; keep the two in step
     * when adding a view.
     */
    public GeneralGuideBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialButton materialButton,
            @NonNull TextView textView,
            @NonNull ImageView imageView,
            @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.guideAcceptButton = materialButton;
        this.guideDescription = textView;
        this.guideIconImage = imageView;
        this.guideTitleText = textView2;
    }

    @NonNull
    public static GeneralGuideBinding bind(@NonNull View view) {
        // i tracks the ID being searched, so a missing guideIconImage, for example, leaves i at
        // R.id.guideIconImage for the exception message.
        int i = R.id.guideAcceptButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.guideDescription;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.guideIconImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.guideTitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new GeneralGuideBinding((ConstraintLayout) view, materialButton, textView,
                                imageView, textView2);
                    }
                }
            }
        }
        // Reached from any failed lookup, so a missing child fails at bind time instead of leaving
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GeneralGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GeneralGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates against the parent only to get its layout params; attachToParent decides below
        // whether the root is actually added, and true with a null parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.screen_general_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
