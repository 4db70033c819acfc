/*
 * Captures the column scope, sheet state, callbacks, content and two ints so that a later
 * two-argument invoke can run PreviewListContent.ContainerContent with them plus a composer and an
 * Integer. Construction only stores references, nothing is called until invoke, and every invoke
 * reuses the same captured values.
 */
package app.nps.marker;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import preview.NewPreviewBottomSheetContentUpdater;

public final class ContainerContentLambda1 implements Function2 {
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
     * invoke forwards the values in this parameter order, not in field declaration order, so any
     * reordering here must be matched against ContainerContent's signature.
     */
    public ContainerContentLambda1(ColumnScope scope, NewPreviewBottomSheetContentUpdater state, Function1 onExpand, Function2 content, Function1 onCollapse, Function1 onItemClick, Function0 onDragStart, Function0 onDragFinished, Function1 onSelect, Function1 onChange, Function0 onClick, Function0 onDismiss, int topInset, int flags) {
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
        return PreviewListContent.ContainerContent(this.scope, this.state, this.onExpand, this.content, this.onCollapse, this.onItemClick, this.onDragStart, this.onDragFinished, this.onSelect, this.onChange, this.onClick, this.onDismiss, this.topInset, this.flags, (Composer) composer, (Integer) num);
    }
}
