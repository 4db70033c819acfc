/*
 * Holds typed references to the views that one inflated layout must contain, so callers reach them
 * through final fields instead of repeated lookups. Both inflate overloads lead to bind. bind
 * looks up each required child in a fixed order, wraps the urgentLayout child in its own
 * TutorialViewBinding, and passes everything to the constructor. The first absent child stops
 * binding with a NullPointerException that names its id. An instance never changes after
 * construction, and the root ConstraintLayout is exposed twice, as root and as rootLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import taxi.tap30.findingdrivergame.game.view.DriverGameView;
import taxi.tap30.passenger.feature.urgent_ride.ProgressBarImageView;
import taxi.tap30.passenger.ui.widget.LoadableButton;
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton;

/**
 * Implements ViewBinding so that generic code can call getRoot and receive the layout's top
 * ConstraintLayout. Once bind returns, every field is final and non-null.
 */
public final class BrateNorBinding implements ViewBinding
{
    /**
     * Top of the inflated hierarchy. bind stores this same object in rootLayout, so the two fields
     * point at one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextSwitcher bottomViewMessageTextView;

    @NonNull
    public final TextView bottomViewTextView;

    @NonNull
    public final BrateNorCancelButton cancelBtn;

    @NonNull
    public final Guideline cardviewGuideline;

    @NonNull
    public final ConstraintLayout brateNorBottomView;

    @NonNull
    public final ComposeView brateNorFlappyGame;

    @NonNull
    public final DriverGameView brateNorGameView;

    @NonNull
    public final LinearLayout layoutBratenor;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final AppCompatImageView officialPriceIcon;

    @NonNull
    public final ComposeView sollaNiaComposable;

    @NonNull
    public final LoadableButton retryBtn;

    @NonNull
    public final ConstraintLayout retryMessageArea;

    @NonNull
    public final Guideline rightGuideline;

    /**
     * Not found by a child lookup: bind fills it by casting the root itself, so it is identical to
     * root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textviewRetryMessage;

    @NonNull
    public final Guideline upGuideline;

    /**
     * A nested binding, not a view. Its fields reach the children under the urgentLayout view, and
     * its getRoot returns that view cast to BubbleView.
     */
    @NonNull
    public final TutorialViewBinding urgentLayout;

    @NonNull
    public final ProgressBarImageView urgentridebuttonBratenor;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView background1ImageView;

    @NonNull
    public final ImageView background2ImageView;

    /**
     * Stores the given references unchanged and checks none of them. The parameter order differs
     * from the field declaration order, so callers must follow this signature, as bind does.
     * Swapping two arguments of the same type, such as two Guidelines, still compiles but binds
     * each field to the other view.
     */
    public BrateNorBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView background1ImageView,
            @NonNull ImageView background2ImageView, @NonNull Guideline bottomGuideline,
            @NonNull TextSwitcher bottomViewMessageTextView, @NonNull TextView bottomViewTextView,
            @NonNull BrateNorCancelButton cancelBtn, @NonNull Guideline cardviewGuideline,
            @NonNull ConstraintLayout brateNorBottomView, @NonNull ComposeView brateNorFlappyGame,
            @NonNull DriverGameView brateNorGameView, @NonNull LinearLayout layoutBratenor,
            @NonNull Guideline leftGuideline, @NonNull AppCompatImageView officialPriceIcon,
            @NonNull ComposeView sollaNiaComposable, @NonNull LoadableButton retryBtn,
            @NonNull ConstraintLayout retryMessageArea, @NonNull Guideline rightGuideline,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView textviewRetryMessage,
            @NonNull Guideline upGuideline, @NonNull TutorialViewBinding urgentLayout,
            @NonNull ProgressBarImageView urgentridebuttonBratenor) {
        this.root = rootView;
        this.animationView = animationView;
        this.background1ImageView = background1ImageView;
        this.background2ImageView = background2ImageView;
        this.bottomGuideline = bottomGuideline;
        this.bottomViewMessageTextView = bottomViewMessageTextView;
        this.bottomViewTextView = bottomViewTextView;
        this.cancelBtn = cancelBtn;
        this.cardviewGuideline = cardviewGuideline;
        this.brateNorBottomView = brateNorBottomView;
        this.brateNorFlappyGame = brateNorFlappyGame;
        this.brateNorGameView = brateNorGameView;
        this.layoutBratenor = layoutBratenor;
        this.leftGuideline = leftGuideline;
        this.officialPriceIcon = officialPriceIcon;
        this.sollaNiaComposable = sollaNiaComposable;
        this.retryBtn = retryBtn;
        this.retryMessageArea = retryMessageArea;
        this.rightGuideline = rightGuideline;
        this.rootLayout = rootLayout;
        this.textviewRetryMessage = textviewRetryMessage;
        this.upGuideline = upGuideline;
        this.urgentLayout = urgentLayout;
        this.urgentridebuttonBratenor = urgentridebuttonBratenor;
    }

    /**
     * Declared to return ConstraintLayout rather than View, a covariant override of the
     * ViewBinding method, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is left
     * detached for the caller to add.
     */
    @NonNull
    public static BrateNorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false for attaching, so parent only supplies layout params for
     * the root. Attaching, when asked for, happens afterwards through addView. parent must be
     * non-null whenever attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static BrateNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is chosen by its numeric resource ID, so the view hierarchy this call
        // produces is the one bind checks.
        View root = inflater.inflate(2131558464, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required child is absent the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Each lookup writes its id into the shared id variable before searching. When a check fails
     * and breaks out of the labelled block, id still names the view that was not found. Lookups
     * run from top to bottom and stop at the first miss: if both cancel_btn and retry_btn were
     * absent, the error would report cancel_btn only, because it is searched first.
     */
    @NonNull
    public static BrateNorBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives the break and reaches the
        // error message.
        int id;
        missingId: {
            id = R.id.animationView;
            // The generic result type is inferred from the declared variable. A view that has this
            // id but a different class fails here with ClassCastException instead of producing
            // null.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.background1ImageView;
            ImageView background1ImageView = ViewBindings.findChildViewById(rootView, id);
            if (background1ImageView == null) {
                break missingId;
            }

            id = R.id.background2ImageView;
            ImageView background2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (background2ImageView == null) {
                break missingId;
            }

            id = R.id.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.bottomViewMessageTextView;
            TextSwitcher bottomViewMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewMessageTextView == null) {
                break missingId;
            }

            id = R.id.bottomViewTextView;
            TextView bottomViewTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewTextView == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            BrateNorCancelButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cardview_guideline;
            Guideline cardviewGuideline = ViewBindings.findChildViewById(rootView, id);
            if (cardviewGuideline == null) {
                break missingId;
            }

            id = R.id.brateNorBottomView;
            ConstraintLayout brateNorBottomView = ViewBindings.findChildViewById(rootView, id);
            if (brateNorBottomView == null) {
                break missingId;
            }

            id = R.id.brateNorFlappyGame;
            ComposeView brateNorFlappyGame = ViewBindings.findChildViewById(rootView, id);
            if (brateNorFlappyGame == null) {
                break missingId;
            }

            id = R.id.brateNorGameView;
            DriverGameView brateNorGameView = ViewBindings.findChildViewById(rootView, id);
            if (brateNorGameView == null) {
                break missingId;
            }

            id = R.id.layout_bratenor;
            LinearLayout layoutBratenor = ViewBindings.findChildViewById(rootView, id);
            if (layoutBratenor == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.official_price_icon;
            AppCompatImageView officialPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (officialPriceIcon == null) {
                break missingId;
            }

            id = R.id.sollaNiaComposable;
            ComposeView sollaNiaComposable = ViewBindings.findChildViewById(rootView, id);
            if (sollaNiaComposable == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            LoadableButton retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_message_area;
            ConstraintLayout retryMessageArea = ViewBindings.findChildViewById(rootView, id);
            if (retryMessageArea == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            // The root is cast rather than looked up. The cast runs only after all earlier lookups
            // have succeeded. A root that is not a ConstraintLayout therefore throws
            // ClassCastException here instead of a missing-view error, and the lookups below never
            // run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.textviewRetryMessage;
            TextView textviewRetryMessage = ViewBindings.findChildViewById(rootView, id);
            if (textviewRetryMessage == null) {
                break missingId;
            }

            id = R.id.upGuideline;
            Guideline upGuideline = ViewBindings.findChildViewById(rootView, id);
            if (upGuideline == null) {
                break missingId;
            }

            id = R.id.urgentLayout;
            // Fetched as a plain View because it is handed to another binder rather than stored
            // directly.
            View urgentLayout = ViewBindings.findChildViewById(rootView, id);
            if (urgentLayout == null) {
                break missingId;
            }
            // TutorialViewBinding.bind casts this view to BubbleView and requires four children of
            // its own. If that fails, its exception names the inner missing id and propagates from
            // here before urgentridebutton_bratenor is checked.
            TutorialViewBinding binding_urgentLayout = TutorialViewBinding.bind(urgentLayout);

            id = R.id.urgentridebutton_bratenor;
            ProgressBarImageView urgentridebuttonBratenor = ViewBindings.findChildViewById(rootView, id);
            if (urgentridebuttonBratenor == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. rootView is cast again here, and
            // rootLayout is that same object, so two constructor slots receive one view.
            return new BrateNorBinding((ConstraintLayout) rootView, animationView, background1ImageView,
                    background2ImageView, bottomGuideline, bottomViewMessageTextView, bottomViewTextView, cancelBtn,
                    cardviewGuideline, brateNorBottomView, brateNorFlappyGame, brateNorGameView,
                    layoutBratenor, leftGuideline, officialPriceIcon, sollaNiaComposable, retryBtn,
                    retryMessageArea, rightGuideline, rootLayout, textviewRetryMessage, upGuideline, binding_urgentLayout,
                    urgentridebuttonBratenor);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // the integer into its full name in package:type/entry form, so the message names the
        // layout child instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The absence is reported as a NullPointerException, so a caller that catches only other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
