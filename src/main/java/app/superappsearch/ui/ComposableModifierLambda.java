/*
 * Captures twenty-three values at construction, among them a RideState, an OldCategory, eight
 * callbacks, a Modifier and three ints. On each invoke it passes them, followed by the given
 * Composer and Integer, to CategoryContentKt.categoryContent and returns that result. Construction
 * only stores and invoke only reads, so repeated calls reuse the same captures.
 */
package app.superappsearch.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.model.OldCategory;

import kotlin.jvm.functions.Function2;
import d40.t;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import ride.RideState;

/**
 * Composable lambda that forwards its captured arguments to the category content.
 */
public final class ComposableModifierLambda implements Function2 {
    public final String caption;
    public final t contentState;
    public final boolean enabled;
    public final boolean expanded;
    public final int flags;
    public final String label;
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function1 onChange;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function0 onExpand;
    public final Function1 onSelect;
    public final Function0 onSuccess;
    public final int paddingEnd;
    public final int paddingStart;
    public final RideState rideState;
    public final OldCategory rideInfo;
    public final ImmutableList selectedItem;
    public final String subtitle;
    public final ImmutableList stateFlow;
    public final boolean visible;

    /**
     * Many parameters share a type: four Function1 and four Function0 callbacks, three Strings,
     * three booleans, three ints and two ImmutableList values. Swapping two of them compiles silently, so
     * callers must match this exact order.
     */
    public ComposableModifierLambda(String label, ImmutableList selectedItem, RideState rideState, OldCategory rideInfo, ImmutableList stateFlow, String subtitle, boolean enabled, boolean visible, Function1 onSelect, Function1 onChange, Function1 onConfirm, t contentState, Function1 onDismiss, Function0 onSuccess, Function0 onBack, Function0 onClose, String caption, boolean expanded, Function0 onExpand, Modifier modifier, int paddingEnd, int paddingStart, int flags) {
        this.label = label;
        this.selectedItem = selectedItem;
        this.rideState = rideState;
        this.rideInfo = rideInfo;
        this.stateFlow = stateFlow;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.contentState = contentState;
        this.onDismiss = onDismiss;
        this.onSuccess = onSuccess;
        this.onBack = onBack;
        this.onClose = onClose;
        this.caption = caption;
        this.expanded = expanded;
        this.onExpand = onExpand;
        this.modifier = modifier;
        this.paddingEnd = paddingEnd;
        this.paddingStart = paddingStart;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String label = this.label;
        // Captures go out in constructor order, with paddingEnd, paddingStart and flags last
        // before the Composer. The second invoke argument is cast to Integer and unboxed, so a
        // null or non-Integer value throws here.
        return CategoryContentKt.categoryContent(label, this.selectedItem, this.rideState, this.rideInfo, this.stateFlow, this.subtitle, this.enabled, this.visible, this.onSelect, this.onChange, this.onConfirm, this.contentState, this.onDismiss, this.onSuccess, this.onBack, this.onClose, this.caption, this.expanded, this.onExpand, this.modifier, this.paddingEnd, this.paddingStart, this.flags, (Composer) composer, ((Integer) changed).intValue());
    }
}
