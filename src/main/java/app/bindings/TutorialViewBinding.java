/*
 * Binds the views of a small layout: two image views and two text views found as children, plus
 * the root exposed a second time as urgentToolTip. inflate creates the hierarchy and calls bind,
 * which checks the four children in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.BubbleView;

/**
 * Binding whose root is a BubbleView. BrateNorBinding also builds one from its urgentLayout
 * child.
 */
public final class TutorialViewBinding implements ViewBinding
{
    @NonNull
    public final BubbleView root;

    @NonNull
    public final ImageView imageviewTutorialview;

    @NonNull
    public final ImageView imageviewTutorialviewClose;

    @NonNull
    public final TextView textviewTutorialviewDescription;

    @NonNull
    public final TextView textviewTutorialviewGuide;

    /**
     * Not found by a child lookup: bind fills it with the cast root, so it is the same object as
     * root.
     */
    @NonNull
    public final BubbleView urgentToolTip;

    /**
     * Assigns the six references as given. bind passes the same BubbleView for rootView and for
     * urgentToolTip.
     */
    public TutorialViewBinding(@NonNull BubbleView rootView,
            @NonNull ImageView imageviewTutorialview, @NonNull ImageView imageviewTutorialviewClose,
            @NonNull TextView textviewTutorialviewDescription,
            @NonNull TextView textviewTutorialviewGuide, @NonNull BubbleView urgentToolTip) {
        this.root = rootView;
        this.imageviewTutorialview = imageviewTutorialview;
        this.imageviewTutorialviewClose = imageviewTutorialviewClose;
        this.textviewTutorialviewDescription = textviewTutorialviewDescription;
        this.textviewTutorialviewGuide = textviewTutorialviewGuide;
        this.urgentToolTip = urgentToolTip;
    }

    @Override
    @NonNull
    public BubbleView getRoot() {
        return root;
    }

    @NonNull
    public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates by numeric layout resource ID without letting the inflater attach. Attaching,
        // when requested, needs a non-null parent.
        View root = inflater.inflate(2131558522, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups come before the cast, so a missing child is reported ahead of a wrong root
     * type. A root that has all four children but is not a BubbleView fails at the cast with
     * ClassCastException instead.
     */
    @NonNull
    public static TutorialViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageview_tutorialview;
            ImageView imageviewTutorialview = ViewBindings.findChildViewById(rootView, id);
            if (imageviewTutorialview == null) {
                break missingId;
            }

            id = R.id.imageview_tutorialview_close;
            ImageView imageviewTutorialviewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageviewTutorialviewClose == null) {
                break missingId;
            }

            id = R.id.textview_tutorialview_description;
            TextView textviewTutorialviewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewTutorialviewDescription == null) {
                break missingId;
            }

            id = R.id.textview_tutorialview_guide;
            TextView textviewTutorialviewGuide = ViewBindings.findChildViewById(rootView, id);
            if (textviewTutorialviewGuide == null) {
                break missingId;
            }

            BubbleView urgentToolTip = (BubbleView) rootView;

            return new TutorialViewBinding((BubbleView) rootView, imageviewTutorialview, imageviewTutorialviewClose,
                    textviewTutorialviewDescription, textviewTutorialviewGuide, urgentToolTip);
        }
        // Reached only through a break, so id still holds the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
