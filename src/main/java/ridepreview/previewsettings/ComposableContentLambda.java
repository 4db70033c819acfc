/*
 * Captures every argument of one screen-host composable call so that
 * ScreenHostKt.recomposeScreenHost can be run again later with the same inputs. All seventeen
 * values are final and set once in the constructor, so each restart repeats the original call
 * unchanged. Only the Composer and the changed integer supplied to invoke differ between runs.
 */
package ridepreview.previewsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import uiaction.ScreenAction;

// Restarts the screen host composable with the captured arguments.
public final class ComposableContentLambda implements Function2 {
    public final ImmutableList content;
    public final int flags;
    public final Function1 onAction;
    public final ContentSlot firstArg;
    public final ContentSlot secondArg;
    public final Function2 slot;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final boolean enabled;
    public final ScreenAction action;
    public final Function0 onLoad;
    public final Modifier modifier;
    /**
     * These three integers are forwarded positionally, so the constructor order and the call order
     * must keep them in the same slots.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public ComposableContentLambda(ImmutableList content, int flags, Function1 onAction, ContentSlot firstArg, ContentSlot secondArg, Function2 slot, Function1 onChange, Function1 onDismiss, Function0 onConfirm, Function0 onCancel, boolean enabled, ScreenAction action, Function0 onLoad, Modifier modifier, int changedFlags, int changedFlags1, int defaultFlags) {
        this.content = content;
        this.flags = flags;
        this.onAction = onAction;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.slot = slot;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.action = action;
        this.onLoad = onLoad;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Argument order must match recomposeScreenHost exactly: several parameters share the
        // types Function1 or Function0, so a swap would still compile but wire the wrong
        // callbacks. The casts throw ClassCastException if invoke receives anything other than a
        // Composer and an Integer.
        return ScreenHostKt.recomposeScreenHost(this.content, this.flags, this.onAction, this.firstArg, this.secondArg, this.slot, this.onChange, this.onDismiss, this.onConfirm, this.onCancel, this.enabled, this.action, this.onLoad, this.modifier, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, (Integer) changed);
    }
}
