/*
 * Function2 that Compose stores as a text field's restart callback. It captures every argument of
 * one call plus its three flag words. When invoked, it forwards them to restartTextField together
 * with the new composer and flags, so recomposing the scope redraws the field exactly as first
 * called.
 */
package app.ui.textfield;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that redraws the text field with its captured arguments.
 */
public final class TextFieldRestartLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final float height;
    public final String label;
    public final String placeholder;
    public final TextFieldType type;
    public final String helperText;
    public final TextFieldIcon icon;
    public final TextFieldStatus status;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final MutableInteractionSource interactionSource;
    /**
     * The caller's two change-flag words. Two are needed because one int holds the 3-bit flags of
     * only ten parameters, and this call has seventeen.
     */
    public final int changed;
    public final int changed1;
    /**
     * Bit mask of the parameters the caller left at their defaults.
     */
    public final int defaults;

    /**
     * Stores each argument as given, with no copying or checks, so mutable arguments such as the
     * interaction source stay shared with the caller.
     */
    public TextFieldRestartLambda(String value, Function1 onValueChange, Modifier modifier, float height, String label,
            String placeholder, TextFieldType type, String helperText, TextFieldIcon icon, TextFieldStatus status,
            boolean enabled, int maxLines, int minLines, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            MutableInteractionSource interactionSource, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.height = height;
        this.label = label;
        this.placeholder = placeholder;
        this.type = type;
        this.helperText = helperText;
        this.icon = icon;
        this.status = status;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Compose passes the composer and the flag word as plain Objects, and the casts assume a
     * Composer and an Integer.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Returns whatever restartTextField returns. The argument order must match its parameter
        // list exactly: label, placeholder and helperText are all Strings and maxLines and
        // minLines are both ints, so a swap would still compile.
        return TextFieldComposableKt.restartTextField(value, onValueChange, modifier, height, label, placeholder, type,
                helperText, icon, status, enabled, maxLines, minLines, visualTransformation, keyboardOptions,
                keyboardActions, interactionSource, changed, changed1, defaults, (Composer) composer,
                (Integer) changedFlags);
    }
}
