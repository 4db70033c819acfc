/*
 * Builds a read-only set of references into one inflated FrameLayout hierarchy. The set holds a
 * toolbar, a nested scroll area, a list, three progress bars, several text views, and four nested
 * bindings for sub-layouts: one ReferralBinding and three RetryBinding instances. inflate creates
 * the hierarchy and passes it to bind. bind casts the root, resolves each required child in a
 * fixed order, and builds the nested bindings from the child views it finds. The first absent
 * child stops binding with a NullPointerException naming its id, and the root appears twice, as
 * root and as driverReferralRootLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ke0.RetryBinding;

/**
 * Every field is final and set once by the constructor. bind is the usual way to get an instance,
 * because it ensures that each argument is a view found in the same hierarchy.
 */
public final class DriverReferralBinding implements ViewBinding
{
    /**
     * When built by bind, this is the same object as driverReferralRootLayout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout driverReferralRootLayout;

    @NonNull
    public final FrameLayout layoutDriverreferralcontroller;

    @NonNull
    public final FrameLayout layoutDriverreferralcontrollerMainloading;

    @NonNull
    public final FrameLayout layoutDriverreferralcontrollerMainretry;

    @NonNull
    public final LinearLayout layoutDriverreferralcontrollerReferreduserlayout;

    @NonNull
    public final NestedScrollView nestedscrollDriverreferral;

    @NonNull
    public final Toolbar pdReferralToolbar;

    @NonNull
    public final ProgressBar progressbarDriverreferralFirstloadingreferredusers;

    @NonNull
    public final ProgressBar progressbarDriverreferralListloadingreferredusers;

    @NonNull
    public final ProgressBar progressbarDriverreferralMainpage;

    @NonNull
    public final RecyclerView recyclerviewDriverreferralcontroller;

    /**
     * A nested binding built from the child view with this id. What it exposes is defined by
     * ReferralBinding, not by this class.
     */
    @NonNull
    public final ReferralBinding referralviewDriverreferralcontroller;

    /**
     * One of three separate RetryBinding instances. Each is bound to the view found under a
     * different id, so each retry area has its own binding.
     */
    @NonNull
    public final RetryBinding tap30retryDriverreferralFirstloadingreferredusers;

    @NonNull
    public final RetryBinding tap30retryDriverreferralListloadingreferredusers;

    @NonNull
    public final RetryBinding tap30retryDriverreferralMainpage;

    @NonNull
    public final TextView textviewDrivereferralcontrollerReferredusers;

    @NonNull
    public final TextView textviewDriverreferralDescription;

    @NonNull
    public final TextView textviewDriverreferralEmptyreferreduser;

    public DriverReferralBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout driverReferralRootLayout,
            @NonNull FrameLayout layoutDriverreferralcontroller,
            @NonNull FrameLayout layoutDriverreferralcontrollerMainloading,
            @NonNull FrameLayout layoutDriverreferralcontrollerMainretry,
            @NonNull LinearLayout layoutDriverreferralcontrollerReferreduserlayout,
            @NonNull NestedScrollView nestedscrollDriverreferral, @NonNull Toolbar pdReferralToolbar,
            @NonNull ProgressBar progressbarDriverreferralFirstloadingreferredusers,
            @NonNull ProgressBar progressbarDriverreferralListloadingreferredusers,
            @NonNull ProgressBar progressbarDriverreferralMainpage,
            @NonNull RecyclerView recyclerviewDriverreferralcontroller,
            @NonNull ReferralBinding referralviewDriverreferralcontroller,
            @NonNull RetryBinding tap30retryDriverreferralFirstloadingreferredusers,
            @NonNull RetryBinding tap30retryDriverreferralListloadingreferredusers,
            @NonNull RetryBinding tap30retryDriverreferralMainpage,
            @NonNull TextView textviewDrivereferralcontrollerReferredusers,
            @NonNull TextView textviewDriverreferralDescription,
            @NonNull TextView textviewDriverreferralEmptyreferreduser) {
        this.root = rootView;
        this.driverReferralRootLayout = driverReferralRootLayout;
        this.layoutDriverreferralcontroller = layoutDriverreferralcontroller;
        this.layoutDriverreferralcontrollerMainloading = layoutDriverreferralcontrollerMainloading;
        this.layoutDriverreferralcontrollerMainretry = layoutDriverreferralcontrollerMainretry;
        this.layoutDriverreferralcontrollerReferreduserlayout = layoutDriverreferralcontrollerReferreduserlayout;
        this.nestedscrollDriverreferral = nestedscrollDriverreferral;
        this.pdReferralToolbar = pdReferralToolbar;
        this.progressbarDriverreferralFirstloadingreferredusers = progressbarDriverreferralFirstloadingreferredusers;
        this.progressbarDriverreferralListloadingreferredusers = progressbarDriverreferralListloadingreferredusers;
        this.progressbarDriverreferralMainpage = progressbarDriverreferralMainpage;
        this.recyclerviewDriverreferralcontroller = recyclerviewDriverreferralcontroller;
        this.referralviewDriverreferralcontroller = referralviewDriverreferralcontroller;
        this.tap30retryDriverreferralFirstloadingreferredusers =
                tap30retryDriverreferralFirstloadingreferredusers;
        this.tap30retryDriverreferralListloadingreferredusers = tap30retryDriverreferralListloadingreferredusers;
        this.tap30retryDriverreferralMainpage = tap30retryDriverreferralMainpage;
        this.textviewDrivereferralcontrollerReferredusers = textviewDrivereferralcontrollerReferredusers;
        this.textviewDriverreferralDescription = textviewDriverreferralDescription;
        this.textviewDriverreferralEmptyreferreduser = textviewDriverreferralEmptyreferreduser;
    }

    /**
     * Declared to return FrameLayout, which narrows the View type of the ViewBinding method so
     * callers need no cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent: the root gets no parent-derived layout params and stays detached.
     */
    @NonNull
    public static DriverReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds, so the caller either gets a complete binding or
     * receives the missing-view exception.
     */
    @NonNull
    public static DriverReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never allowed to attach here. parent, when given, is used only to build
        // the root's layout params.
        View root = inflater.inflate(2131558463, parent, false);
        // parent must be non-null whenever attachToParent is true. With null, addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after any attaching, so a binding failure leaves the root already added
        // to parent.
        return bind(root);
    }

    /**
     * Unlike the lookups below, the root cast runs before the labelled block. A root that is not a
     * FrameLayout fails at once with ClassCastException, and no child is searched. Children are
     * then checked in a fixed order. For example, if both pd_referral_toolbar and
     * recyclerview_driverreferralcontroller were missing, the error would name
     * pd_referral_toolbar, because it is searched first.
     */
    @NonNull
    public static DriverReferralBinding bind(@NonNull View rootView) {
        // The root view itself serves as the root layout
        FrameLayout driverReferralRootLayout = (FrameLayout) rootView;
        // Holds the id being searched. Its value at the moment of a break identifies the missing
        // child for the message below.
        int id;
        // Each break leaves this labelled block and falls through to the error path. The only
        // normal exit is the return at the end of the block.
        missingId: {
            id = R.id.layout_driverreferralcontroller;
            // The result type comes from the declared variable. A child with this id but a
            // different view class throws ClassCastException here rather than being treated as
            // missing.
            FrameLayout layoutDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriverreferralcontroller == null) {
                break missingId;
            }

            id = R.id.layout_driverreferralcontroller_mainloading;
            FrameLayout layoutDriverreferralcontrollerMainloading = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriverreferralcontrollerMainloading == null) {
                break missingId;
            }

            id = R.id.layout_driverreferralcontroller_mainretry;
            FrameLayout layoutDriverreferralcontrollerMainretry = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriverreferralcontrollerMainretry == null) {
                break missingId;
            }

            id = R.id.layout_driverreferralcontroller_referreduserlayout;
            LinearLayout layoutDriverreferralcontrollerReferreduserlayout = ViewBindings.findChildViewById(rootView, id);
            if (layoutDriverreferralcontrollerReferreduserlayout == null) {
                break missingId;
            }

            id = R.id.nestedscroll_driverreferral;
            NestedScrollView nestedscrollDriverreferral = ViewBindings.findChildViewById(rootView, id);
            if (nestedscrollDriverreferral == null) {
                break missingId;
            }

            id = R.id.pd_referral_toolbar;
            Toolbar pdReferralToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pdReferralToolbar == null) {
                break missingId;
            }

            id = R.id.progressbar_driverreferral_firstloadingreferredusers;
            ProgressBar progressbarDriverreferralFirstloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
            if (progressbarDriverreferralFirstloadingreferredusers == null) {
                break missingId;
            }

            id = R.id.progressbar_driverreferral_listloadingreferredusers;
            ProgressBar progressbarDriverreferralListloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
            if (progressbarDriverreferralListloadingreferredusers == null) {
                break missingId;
            }

            id = R.id.progressbar_driverreferral_mainpage;
            ProgressBar progressbarDriverreferralMainpage = ViewBindings.findChildViewById(rootView, id);
            if (progressbarDriverreferralMainpage == null) {
                break missingId;
            }

            id = R.id.recyclerview_driverreferralcontroller;
            RecyclerView recyclerviewDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewDriverreferralcontroller == null) {
                break missingId;
            }

            id = R.id.referralview_driverreferralcontroller;
            // Looked up as a plain View because it is passed to ReferralBinding.bind rather than
            // stored. Only its presence is checked here.
            View referralviewDriverreferralcontroller = ViewBindings.findChildViewById(rootView, id);
            if (referralviewDriverreferralcontroller == null) {
                break missingId;
            }
            // Any exception thrown by ReferralBinding.bind propagates out of this method
            // unchanged, and the remaining lookups are skipped.
            ReferralBinding binding_referralviewDriverreferralcontroller =
                    ReferralBinding.bind(referralviewDriverreferralcontroller);

            id = R.id.tap30retry_driverreferral_firstloadingreferredusers;
            // The three retry views are each found and bound in turn, and each is required on its
            // own. One missing retry child stops binding even when the other two are present.
            View tap30retryDriverreferralFirstloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
            if (tap30retryDriverreferralFirstloadingreferredusers == null) {
                break missingId;
            }
            // Each RetryBinding is created from the view found under its own id.
            RetryBinding binding_tap30retryDriverreferralFirstloadingreferredusers =
                    RetryBinding.bind(tap30retryDriverreferralFirstloadingreferredusers);

            id = R.id.tap30retry_driverreferral_listloadingreferredusers;
            View tap30retryDriverreferralListloadingreferredusers = ViewBindings.findChildViewById(rootView, id);
            if (tap30retryDriverreferralListloadingreferredusers == null) {
                break missingId;
            }
            RetryBinding binding_tap30retryDriverreferralListloadingreferredusers =
                    RetryBinding.bind(tap30retryDriverreferralListloadingreferredusers);

            id = R.id.tap30retry_driverreferral_mainpage;
            View tap30retryDriverreferralMainpage = ViewBindings.findChildViewById(rootView, id);
            if (tap30retryDriverreferralMainpage == null) {
                break missingId;
            }
            RetryBinding binding_tap30retryDriverreferralMainpage =
                    RetryBinding.bind(tap30retryDriverreferralMainpage);

            id = R.id.textview_drivereferralcontroller_referredusers;
            TextView textviewDrivereferralcontrollerReferredusers = ViewBindings.findChildViewById(rootView, id);
            if (textviewDrivereferralcontrollerReferredusers == null) {
                break missingId;
            }

            id = R.id.textview_driverreferral_description;
            TextView textviewDriverreferralDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewDriverreferralDescription == null) {
                break missingId;
            }

            id = R.id.textview_driverreferral_emptyreferreduser;
            TextView textviewDriverreferralEmptyreferreduser = ViewBindings.findChildViewById(rootView, id);
            if (textviewDriverreferralEmptyreferreduser == null) {
                break missingId;
            }

            // The same cast root fills both of the first two constructor slots, which is why root
            // and driverReferralRootLayout are identical.
            return new DriverReferralBinding(driverReferralRootLayout, driverReferralRootLayout,
                    layoutDriverreferralcontroller, layoutDriverreferralcontrollerMainloading,
                    layoutDriverreferralcontrollerMainretry, layoutDriverreferralcontrollerReferreduserlayout,
                    nestedscrollDriverreferral, pdReferralToolbar, progressbarDriverreferralFirstloadingreferredusers,
                    progressbarDriverreferralListloadingreferredusers, progressbarDriverreferralMainpage,
                    recyclerviewDriverreferralcontroller, binding_referralviewDriverreferralcontroller,
                    binding_tap30retryDriverreferralFirstloadingreferredusers,
                    binding_tap30retryDriverreferralListloadingreferredusers, binding_tap30retryDriverreferralMainpage,
                    textviewDrivereferralcontrollerReferredusers, textviewDriverreferralDescription,
                    textviewDriverreferralEmptyreferreduser);
        }
        // Reached only through a break. getResourceName converts the failing integer id into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so a missing view surfaces as that type, not as a
        // layout-specific exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
