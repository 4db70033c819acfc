/*
 * Inflates or binds the origin/destination search layout and holds final references to its eleven
 * required child views: two SearchBoxWidget boxes, three ConstraintLayout Groups and six
 * AppCompatImageViews. inflate adds the layout's views straight into the given parent and then
 * passes that parent to bind, so the parent becomes the binding's root. bind looks up each view by
 * id in a fixed order and calls the constructor only when every one is found. The first absent id
 * stops the lookup and is named in a NullPointerException. Fields are never reassigned after
 * construction.
 */
package search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.search.R;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

/**
 * Every field is public and final, so callers read the views directly instead of calling
 * findViewById again.
 */
public final class OriginDestinationWrapperBinding implements ViewBinding {

    /**
     * This is the view whose children were searched; when the binding comes from inflate, it is
     * the parent that was passed in, not a newly created view.
     */
    @NonNull
    public final View rootView;

    /**
     * A ConstraintLayout Group: changing its visibility applies to the views it references in the
     * layout.
     */
    @NonNull
    public final Group wrapperOriginDestinationWidgetBulletGroup;

    @NonNull
    public final SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox;

    @NonNull
    public final Group wrapperOriginDestinationWidgetDestinationGroup;

    @NonNull
    public final AppCompatImageView wrapperOriginDestinationWidgetDestinationIcon;

    @NonNull
    public final SearchBoxWidget wrapperOriginDestinationWidgetOriginBox;

    /**
     * The four bullets are looked up separately, and each one must exist or bind fails.
     */
    @NonNull
    public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet1;

    @NonNull
    public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet2;

    @NonNull
    public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet3;

    @NonNull
    public final AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet4;

    @NonNull
    public final Group wrapperOriginDestinationWidgetOriginGroup;

    @NonNull
    public final AppCompatImageView wrapperOriginDestinationWidgetOriginIcon;

    /**
     * Stores the arguments without checking them; only bind guarantees that none is null, so a
     * direct caller must pass views it has already found.
     */
    public OriginDestinationWrapperBinding(@NonNull View rootView,
            @NonNull Group wrapperOriginDestinationWidgetBulletGroup,
            @NonNull SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox,
            @NonNull Group wrapperOriginDestinationWidgetDestinationGroup,
            @NonNull AppCompatImageView wrapperOriginDestinationWidgetDestinationIcon,
            @NonNull SearchBoxWidget wrapperOriginDestinationWidgetOriginBox,
            @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet1,
            @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet2,
            @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet3,
            @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet4,
            @NonNull Group wrapperOriginDestinationWidgetOriginGroup,
            @NonNull AppCompatImageView wrapperOriginDestinationWidgetOriginIcon) {
        this.rootView = rootView;
        this.wrapperOriginDestinationWidgetBulletGroup = wrapperOriginDestinationWidgetBulletGroup;
        this.wrapperOriginDestinationWidgetDestinationBox = wrapperOriginDestinationWidgetDestinationBox;
        this.wrapperOriginDestinationWidgetDestinationGroup = wrapperOriginDestinationWidgetDestinationGroup;
        this.wrapperOriginDestinationWidgetDestinationIcon = wrapperOriginDestinationWidgetDestinationIcon;
        this.wrapperOriginDestinationWidgetOriginBox = wrapperOriginDestinationWidgetOriginBox;
        this.wrapperOriginDestinationWidgetOriginDestinationBullet1 = wrapperOriginDestinationWidgetOriginDestinationBullet1;
        this.wrapperOriginDestinationWidgetOriginDestinationBullet2 = wrapperOriginDestinationWidgetOriginDestinationBullet2;
        this.wrapperOriginDestinationWidgetOriginDestinationBullet3 = wrapperOriginDestinationWidgetOriginDestinationBullet3;
        this.wrapperOriginDestinationWidgetOriginDestinationBullet4 = wrapperOriginDestinationWidgetOriginDestinationBullet4;
        this.wrapperOriginDestinationWidgetOriginGroup = wrapperOriginDestinationWidgetOriginGroup;
        this.wrapperOriginDestinationWidgetOriginIcon = wrapperOriginDestinationWidgetOriginIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike an attachToParent variant, this form always attaches, so the returned binding's root
     * is parent itself.
     */
    @NonNull
    public static OriginDestinationWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
        // parent before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the content to parent, which is
        // why its return value is ignored and parent is bound instead.
        inflater.inflate(R.layout.wrapper_origin_destinatin_widget_search_box, parent);
        return bind(parent);
    }

    /**
     * The generic lookup casts each found view to the declared local type, so a view of another
     * class with the right id causes a ClassCastException, not a null.
     */
    @NonNull
    public static OriginDestinationWrapperBinding bind(@NonNull View rootView) {
        // id always holds the identifier being tried, so after a break it names the view that was
        // missing.
        int id;
        // Each break jumps past the return to the error path below; reaching the return means all
        // eleven lookups succeeded.
        missingId: {
            id = R.id.wrapperOriginDestinationWidgetBulletGroup;
            Group wrapperOriginDestinationWidgetBulletGroup = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetBulletGroup == null) {
                break missingId;
            }

            // Example: if the bullet group is found but the destination box is not, id stays
            // R.id.wrapperOriginDestinationWidgetDestinationBox, the message names that view, and
            // the later ids are never tried.
            id = R.id.wrapperOriginDestinationWidgetDestinationBox;
            SearchBoxWidget wrapperOriginDestinationWidgetDestinationBox = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetDestinationBox == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetDestinationGroup;
            Group wrapperOriginDestinationWidgetDestinationGroup = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetDestinationGroup == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetDestinationIcon;
            AppCompatImageView wrapperOriginDestinationWidgetDestinationIcon = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetDestinationIcon == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetOriginBox;
            SearchBoxWidget wrapperOriginDestinationWidgetOriginBox = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetOriginBox == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetOriginDestinationBullet1;
            AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet1 = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetOriginDestinationBullet1 == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetOriginDestinationBullet2;
            AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet2 = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetOriginDestinationBullet2 == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetOriginDestinationBullet3;
            AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet3 = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetOriginDestinationBullet3 == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetOriginDestinationBullet4;
            AppCompatImageView wrapperOriginDestinationWidgetOriginDestinationBullet4 = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetOriginDestinationBullet4 == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetOriginGroup;
            Group wrapperOriginDestinationWidgetOriginGroup = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetOriginGroup == null) {
                break missingId;
            }

            id = R.id.wrapperOriginDestinationWidgetOriginIcon;
            AppCompatImageView wrapperOriginDestinationWidgetOriginIcon = ViewBindings.findChildViewById(rootView, id);
            if (wrapperOriginDestinationWidgetOriginIcon == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; many parameters
            // share a type, so a swapped pair would still compile.
            return new OriginDestinationWrapperBinding(rootView,
                    wrapperOriginDestinationWidgetBulletGroup,
                    wrapperOriginDestinationWidgetDestinationBox,
                    wrapperOriginDestinationWidgetDestinationGroup,
                    wrapperOriginDestinationWidgetDestinationIcon,
                    wrapperOriginDestinationWidgetOriginBox,
                    wrapperOriginDestinationWidgetOriginDestinationBullet1,
                    wrapperOriginDestinationWidgetOriginDestinationBullet2,
                    wrapperOriginDestinationWidgetOriginDestinationBullet3,
                    wrapperOriginDestinationWidgetOriginDestinationBullet4,
                    wrapperOriginDestinationWidgetOriginGroup,
                    wrapperOriginDestinationWidgetOriginIcon);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A failed bind surfaces as this unchecked exception; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
