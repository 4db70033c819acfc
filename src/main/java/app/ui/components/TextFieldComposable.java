/*
 * Holds a full set of TextField arguments plus their change and default flags, so that one call
 * can be replayed later. invoke passes every stored value, the given Composer and the incoming
 * flag to TextFieldKt.TextField$lambda$0 and returns whatever that call returns. The fields are
 * set once in the constructor and never change, so every replay sees the same arguments.
 */
package app.ui.components;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final String $text;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final Function2 $leadingIcon;
    public final Function2 $trailingIcon;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final boolean $enabled;
    public final int $maxLines;
    public final Function2 $placeholder;
    public final VisualTransformation $visualTransformation;
    public final TextStyle $textStyle;
    public final boolean $isError;
    public final boolean $textAlignCenter;
    public final Shape $shape;
    /**
     * Two change-flag words are stored because fifteen arguments need more flag bits than a single
     * int holds. $default records which arguments the original call left out, so the replay
     * resolves the same defaults.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Stores each reference exactly as given, with no copying and no null checks, so mutable
     * arguments are shared with the caller.
     */
    public TextFieldComposable(String text, Function1 onValueChange, Modifier modifier, Function2 leadingIcon, Function2 trailingIcon, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean enabled, int maxLines, Function2 placeholder, VisualTransformation visualTransformation, TextStyle textStyle, boolean isError, boolean textAlignCenter, Shape shape, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$enabled = enabled;
        this.$maxLines = maxLines;
        this.$placeholder = placeholder;
        this.$visualTransformation = visualTransformation;
        this.$textStyle = textStyle;
        this.$isError = isError;
        this.$textAlignCenter = textAlignCenter;
        this.$shape = shape;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags go through unchanged, and the incoming flag is passed last. Throws
        // ClassCastException if composer is not a Composer or changed is not an Integer.
        return TextFieldKt.TextField$lambda$0($text, $onValueChange, $modifier, $leadingIcon, $trailingIcon, $keyboardOptions, $keyboardActions, $enabled, $maxLines, $placeholder, $visualTransformation, $textStyle, $isError, $textAlignCenter, $shape, $changed, $changed1, $default, (Composer) composer, (Integer) changed);
    }
}
