/*
 * Captures the twenty arguments of a multi-direction basic text field so that the call can be
 * replayed later as a two-argument function of a composer and a changed value. The constructor
 * stores each argument in a final field. invoke passes them back unchanged, in constructor order,
 * to MultiDirectionTextFieldKt.invokeMultiDirectionTextField and appends the composer and the
 * changed value. Nothing is computed or validated here.
 */
package designsystem.components.textfield;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;

public final class BasicTextFieldLambda implements z30.n {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled, readOnly, singleLine;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * The three padding values are plain ints and reach the callee without any conversion.
     */
    public final int minLines, maxLines, startPadding, endPadding, cursorPadding;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush brush;
    public final z30.o_2 decorationBox;
    public final boolean isPassword;

    public BasicTextFieldLambda(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
                                boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions,
                                KeyboardActions keyboardActions, boolean singleLine, int minLines, int maxLines,
                                VisualTransformation visualTransformation, Function1 onTextLayout,
                                MutableInteractionSource interactionSource, Brush brush, z30.o_2 decorationBox,
                                boolean isPassword, int startPadding, int endPadding, int cursorPadding) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.decorationBox = decorationBox;
        this.isPassword = isPassword;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.cursorPadding = cursorPadding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are matched by position, so adding or reordering a field needs the same change
        // here, in the constructor and in the callee. Swapping two arguments of the same type,
        // such as the booleans or the ints, would still compile.
        return MultiDirectionTextFieldKt.invokeMultiDirectionTextField(
                value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
                keyboardActions, singleLine, minLines, maxLines, visualTransformation,
                onTextLayout, interactionSource, brush, decorationBox, isPassword,
                startPadding, endPadding, cursorPadding, (Composer) composer, (Integer) changed
        );
    }
}
