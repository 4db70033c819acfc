/*
 * Holds typed references to the views of the change-price screen layout, so callers reach each
 * child without repeated lookups. Either inflate overload produces the layout and passes it to
 * bind. bind finds all thirteen child views by ID inside the root and hands them, with the root,
 * to the constructor. Binding throws an exception naming the first ID that cannot be found, so a
 * layout edit that drops or renames a child fails at runtime.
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

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.feature.ridepreview.R;

public final class ChangePriceBinding implements ViewBinding {
    @NonNull
    public final PrimaryButton changePriceAcceptButton;
    @NonNull
    public final ImageView changePriceArrowIcon;
    @NonNull
    public final TextView changePriceDescriptionText;
    @NonNull
    public final View changePriceDivider;
    @NonNull
    public final ImageView changePriceImage;
    /**
     * A nested ConstraintLayout found by ID, distinct from rootLayout, which is the view bind was
     * given.
     */
    @NonNull
    public final ConstraintLayout changePriceLayout;
    @NonNull
    public final TextView changePriceNewPriceCurrencyText;
    @NonNull
    public final TextView changePriceNewPriceText;
    @NonNull
    public final TextView changePriceOldPriceCurrencyText;
    @NonNull
    public final TextView changePriceOldPriceText;
    @NonNull
    public final TextView changePricePriceTitleText;
    @NonNull
    public final SecondaryButton changePriceRejectButton;
    @NonNull
    public final TextView changePriceTitleText;
    /**
     * The view passed to bind and returned by getRoot; the whole bound tree hangs from it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root comes first and the other views follow the order in which bind looks them up, not
     * the field order, so a new view must go at the same place in both bind and this list.
     */
    public ChangePriceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull PrimaryButton primaryButton,
            @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view, @NonNull ImageView imageView2,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull SecondaryButton secondaryButton, @NonNull TextView textView7) {
        this.rootLayout = constraintLayout;
        this.changePriceAcceptButton = primaryButton;
        this.changePriceArrowIcon = imageView;
        this.changePriceDescriptionText = textView;
        this.changePriceDivider = view;
        this.changePriceImage = imageView2;
        this.changePriceLayout = constraintLayout2;
        this.changePriceNewPriceCurrencyText = textView2;
        this.changePriceNewPriceText = textView3;
        this.changePriceOldPriceCurrencyText = textView4;
        this.changePriceOldPriceText = textView5;
        this.changePricePriceTitleText = textView6;
        this.changePriceRejectButton = secondaryButton;
        this.changePriceTitleText = textView7;
    }

    @NonNull
    public static ChangePriceBinding bind(@NonNull View view) {
        // i holds the ID being looked up, so a failed lookup leaves that exact ID for the
        // exception below; if the divider is missing, for example, i is still
        // R.id.changePriceDivider when control reaches the throw.
        int i = R.id.changePriceAcceptButton;
        // Each lookup searches inside the given view; a view with this ID but of another class
        // fails here with ClassCastException, not with the missing-view exception.
        PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, i);
        if (primaryButton != null) {
            i = R.id.changePriceArrowIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.changePriceDescriptionText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.changePriceDivider;
                    // The divider is kept as a plain View, so any widget class with this ID binds
                    // without a cast.
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = R.id.changePriceImage;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.changePriceLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = R.id.changePriceNewPriceCurrencyText;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.changePriceNewPriceText;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.changePriceOldPriceCurrencyText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = R.id.changePriceOldPriceText;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView5 != null) {
                                                i = R.id.changePricePriceTitleText;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView6 != null) {
                                                    i = R.id.changePriceRejectButton;
                                                    SecondaryButton secondaryButton = (SecondaryButton) ViewBindings.findChildViewById(view, i);
                                                    if (secondaryButton != null) {
                                                        i = R.id.changePriceTitleText;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView7 != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null; the cast also requires the bound view
                                                            // itself to be a ConstraintLayout.
                                                            return new ChangePriceBinding((ConstraintLayout) view, primaryButton, imageView, textView, findChildViewById,
                                                                    imageView2, constraintLayout, textView2, textView3, textView4, textView5, textView6, secondaryButton, textView7);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here, and the message carries the resource name
        // of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ChangePriceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params until the caller adds
        // it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChangePriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only so that its layout params are generated for the root;
        // attachToRoot is false, so the returned view is the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.screen_changeprice, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true and a null viewGroup this call throws NullPointerException,
            // so a caller that asks to attach must supply a parent.
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, on the inflated root, so getRoot returns that root
        // whether or not it was attached.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
