/*
 * Stores every input NpsBottomSheetContent needs except the composer and its Integer. On each
 * invoke it replays them, so the sheet content is always recomposed with the same captured
 * arguments.
 */
package app.image.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.ImmutableList;

public final class ImageSheetLambda implements Function2 {
    public final String title;
    public final String text;
    public final ImmutableList items;
    public final int firstValue;
    public final int secondValue;
    public final Modifier modifier;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onDismiss;
    public final Function0 onClose;
    public final int flags;
    public final int defaultFlags;

    /**
     * Values are kept in argument order and invoke forwards them in exactly this order, so
     * firstValue and secondValue, and flags and defaultFlags, must not be swapped on either side.
     */
    public ImageSheetLambda(String title, String text, ImmutableList items, int firstValue, int secondValue, Modifier modifier, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onDismiss, Function0 onClose, int flags, int defaultFlags) {
        this.title = title;
        this.text = text;
        this.items = items;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.modifier = modifier;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        return PlatformWebViewAndroidKt.NpsBottomSheetContent(this.title, this.text, this.items, this.firstValue, this.secondValue, this.modifier, this.onPrimaryClick, this.onSecondaryClick, this.onDismiss, this.onClose, this.flags, this.defaultFlags, (Composer) composer, (Integer) num);
    }
}
