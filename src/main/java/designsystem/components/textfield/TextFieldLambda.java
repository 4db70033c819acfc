/*
 * Captures the twenty-nine arguments of a text field call so that it can be replayed later as a
 * two-argument function of a composer and a changed value. The constructor stores each argument in
 * a final field. invoke forwards them, in constructor order and followed by the composer and the
 * changed value, to TextFieldKt.forwardTextField. No value is checked or transformed on the way.
 */
package designsystem.components.textfield;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;

public final class TextFieldLambda implements z30.n {
    public final String value, placeholder, label, prefix, contentDescription;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final float height;
    /**
     * The field named leadingIcon holds a TextFieldState, trailingIcon holds a TextFieldLeading
     * and colors holds a TextFieldTrailing. Because they are forwarded by position, the callee's
     * parameter types decide what each one means, not these names.
     */
    public final TextFieldState leadingIcon;
    public final TextFieldLeading trailingIcon;
    public final TextFieldTrailing colors;
    public final boolean enabled, singleLine, readOnly;
    /**
     * Six int settings share one type, so swapping two of them in the constructor or in the call
     * still compiles. Their order must match the callee's parameters.
     */
    public final int minLines, maxLines, iconSize, borderWidth, startOffset, endOffset;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final MutableInteractionSource interactionSource;
    public final PaddingValues contentPadding, innerPadding;
    public final Shape shape;
    public final TextStyle textStyle;
    public final long cursorWidth;

    public TextFieldLambda(String value, Function1 onValueChange, Modifier modifier, float height, String placeholder,
                           String label, TextFieldState leadingIcon, String prefix, TextFieldLeading trailingIcon,
                           TextFieldTrailing colors, boolean enabled, int minLines, int maxLines,
                           VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
                           KeyboardActions keyboardActions, String contentDescription,
                           MutableInteractionSource interactionSource, boolean singleLine,
                           PaddingValues contentPadding, Shape shape, TextStyle textStyle, long cursorWidth,
                           boolean readOnly, PaddingValues innerPadding, int iconSize, int borderWidth,
                           int startOffset, int endOffset) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.height = height;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.prefix = prefix;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.contentDescription = contentDescription;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.textStyle = textStyle;
        this.cursorWidth = cursorWidth;
        this.readOnly = readOnly;
        this.innerPadding = innerPadding;
        this.iconSize = iconSize;
        this.borderWidth = borderWidth;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The order here matches the constructor exactly, from value through endOffset, with the
        // two invoke arguments last.
        return TextFieldKt.forwardTextField(
                value, onValueChange, modifier, height, placeholder, label, leadingIcon,
                prefix, trailingIcon, colors, enabled, minLines, maxLines,
                visualTransformation, keyboardOptions, keyboardActions, contentDescription,
                interactionSource, singleLine, contentPadding, shape, textStyle,
                cursorWidth, readOnly, innerPadding, iconSize, borderWidth,
                startOffset, endOffset, (Composer) composer, (Integer) changed
        );
    }
}
