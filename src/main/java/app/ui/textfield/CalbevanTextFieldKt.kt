/*
 * Builds a labeled outlined text field whose colors, enabled flag, error flag and caption all come
 * from one TextFieldState. CalbevanTextField asks helper functions for optional leading, trailing
 * and placeholder slot lambdas. It picks the background from the focus state collected from the
 * shared interactionSource. It then stacks the label, the field and the caption in a full-width
 * Column. The caption shows the error message when the state is TextFieldError and the supporting
 * text otherwise; a null label or caption draws nothing, not even its spacer.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import designsystem.components.textfield.CustomOutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme

/**
 * The same interactionSource is handed to CustomOutlinedTextField and read for focus. The
 * background color therefore follows the field's own focus events; giving the field a different
 * source would leave the background stuck on its unfocused color.
 */
@Composable
fun CalbevanTextField(
	value: String,
	onValueChange: (String) -> Unit,
	modifier: Modifier = Modifier,
	height: Dp = Dp.Unspecified,
	label: String? = null,
	supportingText: String? = null,
	state: TextFieldState = TextFieldState.Enabled,
	placeholder: String? = null,
	leading: TextFieldLeading? = null,
	trailing: TextFieldTrailing? = null,
	singleLine: Boolean = false,
	textAlign: TextAlign = TextAlign.Start,
	textDirection: TextDirection = getDefaultTextDirection(),
	visualTransformation: VisualTransformation = VisualTransformation.None,
	keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
	keyboardActions: KeyboardActions = KeyboardActions.Default,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {

	// The label doubles as the leading icon's content description, and a null label becomes an
	// empty description.
	val leadingContent = getLeadingContent(
		leading = leading,
		contentDescription = label,
	)

	val trailingContent = getTrailingContent(
		trailing = trailing,
		state = state,
	)

	val placeholderContent = getPlaceholder(
		text = placeholder,
		colors = state.getColors(),
	)

	// Reading this State's value during composition makes the function recompose whenever focus
	// changes, which swaps the background color.
	val focusedState = interactionSource.collectIsFocusedAsState()
	val stateColor = state.getColors()
	val bgColor = getBackgroundColor(isFocused(focusedState), state)
	val cursorColor = CalbevanTheme.colors.surface.accent
	val iconColor = getTrailingColor(trailing)

	// Unfocused and disabled borders are transparent. A border is only drawn while the field is
	// focused, using inversePrimary, or in error, using the state's borderColor.
	val colors = TextFieldDefaults.outlinedTextFieldColors(
		backgroundColor = bgColor,
		cursorColor = cursorColor,
		errorCursorColor = cursorColor,
		focusedBorderColor = CalbevanTheme.colors.border.inversePrimary,
		unfocusedBorderColor = Color.Transparent,
		disabledBorderColor = Color.Transparent,
		errorBorderColor = stateColor.borderColor,
		trailingIconColor = iconColor,
		placeholderColor = stateColor.placeHolderColor,
	)


	val textStyle = CalbevanTheme.typography.body.medium.copy(
		color = stateColor.textColor,
		textAlign = textAlign,
		textDirection = textDirection,
	)

	Column(
		modifier = modifier
			.fillMaxWidth(),
	) {

		LabelContent(
			text = label,
		)

		CustomOutlinedTextField(
			value = value,
			onValueChange = onValueChange,
			modifier = Modifier
				.fillMaxWidth()
				.height(height),
			enabled = state !is TextFieldState.Disabled,
			textStyle = textStyle,
			placeholder = placeholderContent,
			leadingIcon = leadingContent,
			trailingIcon = trailingContent,
			isError = state is TextFieldState.TextFieldError,
			visualTransformation = visualTransformation,
			keyboardOptions = keyboardOptions,
			keyboardActions = keyboardActions,
			singleLine = singleLine,
			interactionSource = interactionSource,
			colors = colors,
			shape = CalbevanTheme.shapes.r8,
		)

		CaptionContent(
			state = state,
			colors = stateColor,
			supportingText = supportingText,
		)
	}
}

@Composable
fun CaptionContent(
	state: TextFieldState,
	colors: TextFieldColors,
	supportingText: String?,
) {
	// Both branches use captionColor. For TextFieldError the error message replaces
	// supportingText, so the supporting text is hidden while the error shows.
	if (state is TextFieldState.TextFieldError)
		CaptionSection(
			caption = state.message,
			color = colors.captionColor,
		)
	else CaptionSection(
		caption = supportingText,
		color = colors.captionColor,
	)
}

@Composable
fun CaptionSection(
	caption: String?,
	color: Color,
) {
	// Returning before the Spacer means a null caption adds no 8dp gap under the field.
	if (caption == null) return
	Spacer(modifier = Modifier.size(8.dp))
	Text(
		text = caption,
		color = color,
		style = CalbevanTheme.typography.body.small
	)
}

@Composable
fun getDefaultTextDirection(): TextDirection {
	// The ContentOr directions take direction from the text's first strong character and fall back
	// to the layout direction. For example, "123" in an RTL layout is laid out right to left.
	return if (LocalLayoutDirection.current == LayoutDirection.Rtl) TextDirection.ContentOrRtl
	else TextDirection.ContentOrLtr
}

@Composable
fun LabelContent(
	text: String?,
) {
	// A null label skips the spacer as well, so the field starts at the top of the Column.
	if (text == null) return
	Text(
		text = text,
		style = CalbevanTheme.typography.label.medium,
	)
	Spacer(modifier = Modifier.size(CalbevanTheme.paddings.p8))
}

/**
 * This plain read is called inside composition, so it still subscribes the caller to focus
 * changes.
 */
fun isFocused(
	isFocused: State<Boolean>,
) = isFocused.value

@Composable
fun getBackgroundColor(
	isFocused: Boolean,
	state: TextFieldState,
): Color {
	return if (isFocused) state.getColors().focusedBackgroundColor
	else state.getColors().backgroundColor
}


@Composable
fun getLeadingContent(
	leading: TextFieldLeading?,
	contentDescription: String?,
): (@Composable () -> Unit)? {
	// A null leading gives the field no leading slot at all rather than an empty icon.
	if (leading == null) return null
	return {
		Icon(
			painter = painterResource(leading.icon),
			contentDescription = contentDescription.orEmpty(),
			tint = leading.tint ?: CalbevanTheme.colors.content.primary
		)
	}
}

/**
 * This function is not composable; the lambda it returns reads the theme only when the field
 * invokes it during composition.
 */
fun getPlaceholder(
	text: String?,
	colors: TextFieldColors
): (@Composable () -> Unit)? {
	if (text == null) return null
	return {
		Text(
			text = text,
			style = CalbevanTheme.typography.body.medium.copy(
				color = colors.placeHolderColor
			)
		)
	}
}

@Composable
fun getTrailingColor(
	trailing: TextFieldTrailing?,
): Color {
	// Only the Icon variant carries iconTint. Every other trailing variant, or an Icon with a null
	// tint, falls back to content.primary.
	return if (trailing is TextFieldTrailing.Icon)
		trailing.iconTint ?: CalbevanTheme.colors.content.primary
	else CalbevanTheme.colors.content.primary
}

@Composable
fun getTrailingContent(
	trailing: TextFieldTrailing?,
	state: TextFieldState,
): (@Composable () -> Unit)? {
	// The trailing item draws itself through Content(state), so it can react to error or disabled
	// states.
	return if (trailing == null) null else {
		{
			trailing.Content(state)
		}
	}
}
