/*
 * Builds an outlined text field from BasicTextField and the outlined decoration box in
 * TextFieldDefaults, rather than from OutlinedTextField, so the inner padding can be chosen.
 * Colours are read per state: background and text by enabled, cursor by isError, and the border
 * box by enabled, isError and the focus state in the shared interaction source.
 */
package designsystem.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Material's outlined text field with two additions: the padding between the border and the text
 * is set by [contentPadding], and [contentDescription], when given, is read out for the field.
 * Text colour, cursor, background and border all come from [colors].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    contentDescription: String? = null,
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(),
) {
    // The style's own colour is replaced by the colour for the current enabled state.
    val mergedTextStyle = textStyle.merge(TextStyle(color = colors.textColor(enabled).value))
    // With no description, a bare Modifier is chained, so the field's semantics stay as
    // BasicTextField sets them.
    val semanticsModifier = if (contentDescription != null) {
        // Sets contentDescription on the field's semantics node, so accessibility services read
        // this string.
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }

    // The same value, visualTransformation, interactionSource and singleLine go to both the field
    // and its decoration box. If they differed, the placeholder, focus border and padding would
    // not match the text actually shown. The decoration box shows the placeholder only while value
    // is empty. The background is drawn behind the decoration with the border's own shape, so
    // their corners line up.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .then(semanticsModifier)
            .background(colors.backgroundColor(enabled).value, shape),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding,
                border = {
                    TextFieldDefaults.BorderBox(enabled, isError, interactionSource, colors, shape)
                },
            )
        },
    )
}
