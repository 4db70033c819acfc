/*
 * Captures every argument of a dialog composable call so the call can be replayed: invoke receives
 * a Composer and an Integer and calls ComposableFactory.compose with the stored values plus those
 * two.
 */
package app.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import d40.o_2;

import dialog.Dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class CompositeLambda implements Function2 {
    public final Dialog.State $uiState;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final Function2 $topContent;
    public final Function2 $bottomContent;
    public final Function4 $content;
    public final o_2 $colors;
    public final Modifier $modifier;
    /**
     * $$changed and $$default are passed through unchanged, so each replay sees the same change
     * and default-argument bitmasks as the first call.
     */
    public final int $$changed;
    public final int $$default;

    public CompositeLambda(Dialog.State state, Function0 function0, Function0 function02, Function2 topContent, Function2 bottomContent, Function4 function4, o_2 colors, Modifier modifier, int i, int i2) {
        this.$uiState = state;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$topContent = topContent;
        this.$bottomContent = bottomContent;
        this.$content = function4;
        this.$colors = colors;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require obj to be a Composer and obj2 an Integer; any other type throws
        // ClassCastException.
        return ComposableFactory.compose(this.$uiState, this.$onDismiss, this.$onConfirm, this.$topContent, this.$bottomContent, this.$content, this.$colors, this.$modifier, this.$$changed, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
