/*
 * Captures nineteen values for MapOverlayComposables.MapOverlay and supplies them, with a composer
 * and an Integer, each time invoke runs. Several names do not match their types:
 * onVisibilityChange holds a MapState, overlayStateInternal holds a Function0 and state holds a
 * Modifier, so check the types before wiring new callers.
 */
package app.nps.marker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import preview.NewPreviewBottomSheetContentUpdater;

import map.MapState;

public final class MapOverlayLambda implements Function2 {
    public final Function2 content;
    /**
     * defaultFlags is declared first but forwarded last; both the constructor and invoke use the
     * order flags, extraFlags, defaultFlags.
     */
    public final int defaultFlags;
    public final int flags;
    public final int extraFlags;
    public final Function0 onBack;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onDragEnd;
    public final Function1 onDragStart;
    public final Function0 onHyperTap;
    public final Function1 onItemClick;
    public final Function0 onLongPress;
    public final Function1 onSelect;
    public final Function1 onStateChange;
    public final Function1 onTap;
    public final MapState onVisibilityChange;
    public final NewPreviewBottomSheetContentUpdater overlayState;
    public final Function0 overlayStateInternal;
    public final Modifier state;

    /**
     * Every argument is stored unchanged with no null checks, so a null value first reaches code
     * only when invoke calls MapOverlay.
     */
    public MapOverlayLambda(NewPreviewBottomSheetContentUpdater overlayState, MapState onVisibilityChange, Function0 onBack, Function1 onTap, Function0 onDismiss, Function1 onStateChange, Function2 content, Function1 onDragStart, Function1 onDragEnd, Function0 onLongPress, Function0 onClick, Function1 onItemClick, Function1 onSelect, Function0 onHyperTap, Function0 overlayStateInternal, Modifier state, int flags, int extraFlags, int defaultFlags) {
        this.overlayState = overlayState;
        this.onVisibilityChange = onVisibilityChange;
        this.onBack = onBack;
        this.onTap = onTap;
        this.onDismiss = onDismiss;
        this.onStateChange = onStateChange;
        this.content = content;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.onSelect = onSelect;
        this.onHyperTap = onHyperTap;
        this.overlayStateInternal = overlayStateInternal;
        this.state = state;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        return MapOverlayComposables.MapOverlay(this.overlayState, this.onVisibilityChange, this.onBack, this.onTap, this.onDismiss, this.onStateChange, this.content, this.onDragStart, this.onDragEnd, this.onLongPress, this.onClick, this.onItemClick, this.onSelect, this.onHyperTap, this.overlayStateInternal, this.state, this.flags, this.extraFlags, this.defaultFlags, (Composer) composer, (Integer) num);
    }
}
