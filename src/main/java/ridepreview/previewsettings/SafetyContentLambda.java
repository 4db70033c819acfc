/*
 * A Function2 that captures every argument of a showRidePreviewSettings call. When invoked with a
 * Composer and an Integer, it makes that call again with the same captured values, so the screen
 * can be run again later with a fresh composer.
 */
package ridepreview.previewsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import discount.Discount2;

import kotlin.jvm.functions.Function2;

public final class SafetyContentLambda implements Function2 {
    /**
     * All captured fields are final, so each invoke repeats the exact same arguments.
     */
    public final ImmutableList source;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final ToggleableOptionUiModel headerState;
    public final ToggleableOptionUiModel footerState;
    public final Function2 content;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final boolean enabled;
    public final Discount2 colors;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * These three flag ints are never read here; they are only handed on to
     * showRidePreviewSettings.
     */
    public final int changedFlags;
    public final int changed;
    public final int defaultFlags;

    /**
     * The constructor takes changed before changedFlags, which is the reverse of the field order,
     * so keep the two names matched when editing.
     */
    public SafetyContentLambda(ImmutableList source, int selectedIndex, Function1 onSelect, ToggleableOptionUiModel headerState, ToggleableOptionUiModel footerState, Function2 content, Function1 onChange, Function1 onDismiss, Function0 onConfirm, Function0 onCancel, boolean enabled, Discount2 colors, Function0 onClick, Modifier modifier, int changed, int changedFlags, int defaultFlags) {
        this.source = source;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.headerState = headerState;
        this.footerState = footerState;
        this.content = content;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException. The
        // arguments go out in constructor order, with changed before changedFlags.
        return RidePreviewSettingsScreenKt.showRidePreviewSettings(this.source, this.selectedIndex, this.onSelect, this.headerState, this.footerState, this.content, this.onChange, this.onDismiss, this.onConfirm, this.onCancel, this.enabled, this.colors, this.onClick, this.modifier, this.changed, this.changedFlags, this.defaultFlags, (Composer) p1, (Integer) p2);
    }

}
