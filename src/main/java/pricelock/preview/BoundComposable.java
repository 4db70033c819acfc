/*
 * Captures seventeen display settings and callbacks at construction and replays them on each call.
 * invoke receives a composer and an Integer, appends them to the captured values, and returns
 * whatever PreviewContentKt.show returns.
 */
package pricelock.preview;

import androidx.compose.runtime.Composer;

import app.resource.Resource;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class BoundComposable implements Function2 {
    /**
     * All fields are final and set only in the constructor, so each instance replays the same
     * values on every invoke.
     */
    public final Resource item;

    public final boolean showIcon;

    public final boolean showTitle;

    public final boolean showSubtitle;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function0 onDismiss;

    public final Function0 onSecondary;

    public final Function0 onTertiary;

    public final Function0 onExpand;

    public final Function0 onCollapse;

    public final boolean expanded;

    public final int count;

    public final int index;

    public final int width;

    public final int height;

    /**
     * Many parameters share a type, so swapping two booleans, ints or Function0 arguments still
     * compiles but binds the wrong value.
     */
    public BoundComposable(final Resource item, final boolean showIcon, final boolean showTitle, final boolean showSubtitle, final boolean enabled, final Function0 onClick, final Function0 onLongClick, final Function0 onDismiss, final Function0 onSecondary, final Function0 onTertiary, final Function0 onExpand, final Function0 onCollapse, final boolean expanded, final int count, final int index, final int width, final int height) {
        this.item = item;
        this.showIcon = showIcon;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.expanded = expanded;
        this.count = count;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The argument order must mirror show's parameter list exactly. o must be a Composer and
        // o2 an Integer, or the casts throw ClassCastException.
        return PreviewContentKt.show(this.item, this.showIcon, this.showTitle, this.showSubtitle, this.enabled, this.onClick, this.onLongClick, this.onDismiss, this.onSecondary, this.onTertiary, this.onExpand, this.onCollapse, this.expanded, this.count, this.index, this.width, this.height, (Composer) o, (Integer) o2);
    }
}
