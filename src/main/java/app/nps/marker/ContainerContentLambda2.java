/*
 * Holds the same fourteen values as ContainerContentLambda1, but when invoked with a composer and
 * an Integer it passes them to PreviewListContent.ContainerContentFallback instead. The values are
 * fixed at construction and shared by every invoke.
 */
package app.nps.marker;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import preview.NewPreviewBottomSheetContentUpdater;

public final class ContainerContentLambda2 implements Function2 {
    public final Function2 content;
    public final int flags;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function1 onCollapse;
    public final Function0 onDismiss;
    public final Function0 onDragFinished;
    public final Function0 onDragStart;
    public final Function1 onExpand;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final ColumnScope scope;
    public final NewPreviewBottomSheetContentUpdater state;
    public final int topInset;

    /**
     * Arguments are stored one to one. topInset and flags are ints copied by value, while the
     * callbacks, content and state are kept as references, not copies.
     */
    public ContainerContentLambda2(ColumnScope scope, NewPreviewBottomSheetContentUpdater state, Function1 onExpand, Function2 content, Function1 onCollapse, Function1 onItemClick, Function0 onDragStart, Function0 onDragFinished, Function1 onSelect, Function1 onChange, Function0 onClick, Function0 onDismiss, int topInset, int flags) {
        this.scope = scope;
        this.state = state;
        this.onExpand = onExpand;
        this.content = content;
        this.onCollapse = onCollapse;
        this.onItemClick = onItemClick;
        this.onDragStart = onDragStart;
        this.onDragFinished = onDragFinished;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.topInset = topInset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        return PreviewListContent.ContainerContentFallback(this.scope, this.state, this.onExpand, this.content, this.onCollapse, this.onItemClick, this.onDragStart, this.onDragFinished, this.onSelect, this.onChange, this.onClick, this.onDismiss, this.topInset, this.flags, (Composer) composer, (Integer) num);
    }
}
