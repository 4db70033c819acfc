/*
 * Builds a themed outlined text field as a full-width column with an optional label above, the
 * field itself and a caption below. The passed TextFieldState drives most of the look: its colors
 * set the text, placeholder, error border, caption and background. Disabled turns input off, and
 * TextFieldError flags the field as errored and shows its message in place of the caption. Small
 * helpers turn nullable strings and icon descriptors into nullable composable slots, so a null
 * input leaves that slot empty in CustomOutlinedTextField. Focus is collected from the same
 * interactionSource handed to the field, so the background follows the field's own focus.
 */
package designsystem.components.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * The textDirection default follows the current layout direction. A null contentPadding drops the
 * outer padding entirely, while innerPadding is always passed on as the field's own content
 * padding.
 */
@Composable
fun GalrotixTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = Dp.Unspecified,
    label: String? = null,
    caption: String? = null,
    state: TextFieldState = TextFieldState.Enabled,
    placeholder: String? = null,
    leadingIcon: TextFieldLeading? = null,
    trailingIcon: TextFieldTrailing? = null,
    readOnly: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = getDefaultTextDirection(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentDescription: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = false,
    contentPadding: PaddingValues? = PaddingValues(
        horizontal = GalrotixTheme.paddings.padding16,
        vertical = GalrotixTheme.paddings.padding12,
    ),
    shape: Shape = GalrotixTheme.shapes.round8,
    textStyle: TextStyle = GalrotixTheme.typography.body.medium,
    borderColor: Color = GalrotixTheme.colors.border.inversePrimary,
    showBackground: Boolean = true,
    innerPadding: PaddingValues = PaddingValues(
        horizontal = GalrotixTheme.paddings.padding14,
        vertical = GalrotixTheme.paddings.padding12,
    ),
) {
    // Width is filled before padding is applied, so the padding insets the content. With the
    // default 16 dp horizontal padding, the label, field and caption end up 32 dp narrower than
    // the column.
    val baseModifier = modifier.fillMaxWidth()
    val finalModifier = if (contentPadding != null) {
        baseModifier.then(Modifier.padding(contentPadding))
    } else {
        baseModifier
    }
    Column(
        modifier = finalModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label doubles as the leading icon's content description
        val leadingContent = getLeadingContent(leadingIcon, label)
        // The state is captured so the trailing descriptor can draw itself differently per state.
        val trailingContent = getTrailingContent(trailingIcon, state)

        val placeHolderContent = getPlaceholder(placeholder, state.colors)

        // Reading the collected State during composition makes this function recompose whenever
        // focus changes, which refreshes the background color.
        val isTextFieldFocused = isFocused(interactionSource.collectIsFocusedAsState())

        LabelContent(label)

        val mergedTextStyle = textStyle.copy(
            color = state.colors.textColor,
            textAlign = textAlign,
            textDirection = textDirection,
        )

        // The Dp.Unspecified height default leaves the height to the content. Only Disabled sets
        // enabled to false, so an errored field still accepts input. Unfocused and disabled
        // borders are transparent, so a border appears only when the field is focused
        // (borderColor) or in error (the state's border color).
        CustomOutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(height = height),
            enabled = state !is TextFieldState.Disabled,
            singleLine = singleLine,
            textStyle = mergedTextStyle,
            placeholder = placeHolderContent,
            leadingIcon = leadingContent,
            trailingIcon = trailingContent,
            isError = state is TextFieldState.TextFieldError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            readOnly = readOnly,
            interactionSource = interactionSource,
            shape = shape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = getBackgroundColor(showBackground, isTextFieldFocused, state),

                cursorColor = GalrotixTheme.colors.surface.accent,
                errorCursorColor = GalrotixTheme.colors.surface.accent,

                focusedBorderColor = borderColor,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = state.colors.borderColor,

                trailingIconColor = getTrailingColor(trailingIcon),

                placeholderColor = state.colors.placeHolderColor,
            ),
            contentDescription = contentDescription,
            contentPadding = innerPadding
        )

        // Caption and error message share one slot below the field.
        CaptionContent(state, state.colors, caption)
    }
}

@Composable
private fun CaptionContent(
    state: TextFieldState,
    colors: TextFieldColors2,
    caption: String?,
) {
    // In the error state the state's message replaces the caption argument, which is then ignored.
    if (state is TextFieldState.TextFieldError) {
        CaptionSection(state.message, colors.captionColor)
    } else {
        CaptionSection(caption, colors.captionColor)
    }
}

@Composable
private fun CaptionSection(
    caption: String?,
    captionColor: Color,
) {
    // A null caption draws neither the spacer nor the text, so no gap is left under the field.
    if (caption != null) {
        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = caption,
            color = captionColor,
            style = GalrotixTheme.typography.body.small,
        )
    }
}

@Composable
fun getDefaultTextDirection(): TextDirection {
    // ContentOrRtl picks direction from the text's content and falls back to right-to-left.
    // ContentOrLtr falls back to left-to-right.
    return if (LocalLayoutDirection.current == LayoutDirection.Rtl)
        TextDirection.ContentOrRtl
    else
        TextDirection.ContentOrLtr
}

/**
 * Unwraps the focus State so callers get a plain Boolean.
 */
private fun isFocused(
    isFocused: State<Boolean>,
) = isFocused.value

@Composable
private fun LabelContent(label: String?) {
    // The 8 dp spacer follows the label only when one exists, keeping the field flush to the top
    // otherwise.
    if (label != null) {
        Text(
            text = label,
            style = GalrotixTheme.typography.label.medium,
        )

        Spacer(modifier = Modifier.size(8.dp))
    }
}

@Composable
private fun getBackgroundColor(
    showBackground: Boolean,
    isTextFieldFocused: Boolean,
    state: TextFieldState,
) = if (showBackground)
            /**
             * Example: with showBackground true and the field focused, the result is
             * state.colors.focusedBackgroundColor. With showBackground false, it is transparent
             * whatever the focus or state.
             */
            if (isTextFieldFocused)
                state.colors.focusedBackgroundColor
            else
                state.colors.backgroundColor
        else
            Color.Transparent

/**
 * The label serves as the icon's content description, and a null label becomes an empty string. An
 * icon without its own tint uses the theme's primary content color.
 */
@Composable
private fun getLeadingContent(
    leadingIcon: TextFieldLeading?,
    contentDescription: String?,
): (@Composable () -> Unit)? = if (leadingIcon == null)
            null
        else {
            {
                Icon(
                    painter = rememberVectorPainter(leadingIcon.icon.galrotixIconItem),
                    contentDescription = contentDescription.orEmpty(),
                    tint = leadingIcon.icon.tint ?: GalrotixTheme.colors.content.primary,
                )
            }
        }

/**
 * The returned lambda reads the theme when it is invoked inside composition, which is why this
 * function itself needs no Composable marker. The placeholder always uses body.medium, independent
 * of the field's textStyle.
 */
private fun getPlaceholder(
    placeholder: String?,
    colors: TextFieldColors2,
): (@Composable () -> Unit)? = if (placeholder == null)
            null
        else {
            {
                Text(
                    text = placeholder,
                    style = GalrotixTheme.typography.body.medium.copy(
                        color = colors.placeHolderColor,
                    ),
                )
            }
        }

/**
 * Only the Icon variant can supply a tint. A null trailing descriptor, any other variant, or an
 * Icon with a null tint all fall back to the primary content color.
 */
@Composable
private fun getTrailingColor(
    trailingIcon: TextFieldTrailing?,
) = when (trailingIcon) {
            is TextFieldTrailing.Icon -> trailingIcon.icon.tint
            else -> null
        } ?: GalrotixTheme.colors.content.primary

/**
 * Drawing is delegated entirely to the descriptor's Content, which receives the current state.
 */
@Composable
private fun getTrailingContent(
    trailingIcon: TextFieldTrailing?,
    state: TextFieldState,
): (@Composable () -> Unit)? = if (trailingIcon == null)
            null
        else {
            {
                trailingIcon.Content(state)
            }
        }
