/*
 * Binds the stop-time widget's minus and plus icons and its text switcher. Unlike the screen
 * bindings, inflate adds the layout's views straight into a parent that the caller supplies and
 * then binds that parent. The root held here is therefore the parent, not a view produced by the
 * layout.
 */
package ridepreview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.ridepreview.R;

public final class WidgetStopTimeBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView widgetStopTimeMinus;
    @NonNull
    public final AppCompatImageView widgetStopTimePlus;
    @NonNull
    public final TextSwitcher widgetStopTimeTextSwitcher;
    /**
     * Typed as plain View because bind accepts any container that holds the three children, and no
     * cast is applied.
     */
    @NonNull
    public final View rootView;

    public WidgetStopTimeBinding(@NonNull View view, @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2, @NonNull TextSwitcher textSwitcher) {
        this.rootView = view;
        this.widgetStopTimeMinus = appCompatImageView;
        this.widgetStopTimePlus = appCompatImageView2;
        this.widgetStopTimeTextSwitcher = textSwitcher;
    }

    @NonNull
    public static WidgetStopTimeBinding bind(@NonNull View view) {
        // i holds the ID under search, so the exception below names the first of the three
        // children that is not found.
        int i = R.id.widgetStopTimeMinus;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.widgetStopTimePlus;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                i = R.id.widgetStopTimeTextSwitcher;
                TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(view, i);
                if (textSwitcher != null) {
                    return new WidgetStopTimeBinding(view, appCompatImageView, appCompatImageView2, textSwitcher);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WidgetStopTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with a NullPointerException whose message is parent, since the
        // layout has nowhere to be inflated into.
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated views to viewGroup, so viewGroup then
            // holds the children and is the view that bind searches and keeps as its root.
            layoutInflater.inflate(R.layout.widget_stop_time, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
