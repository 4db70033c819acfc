/*
 * Provides styled text inputs for Compose screens: two outlined-field overloads, where the String
 * one wraps its texts in Text lambdas and hands off to the composable-slot one, which builds
 * error-aware colours for Material OutlinedTextField. RegularTextField wraps BasicTextField with
 * its own rounded, focus-tinted box, an overlaid placeholder and a length filter. Both outlined
 * overloads default to localeDigitsText, so digits are changed only on screen while callers keep
 * receiving the raw typed string.
 */
package app.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.material.LocalTextStyle
import app.android.ext.toLocaleDigits
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonDisable
import app.ui.theme.disabledBackground
import app.ui.theme.inputBody
import app.ui.theme.inputError
import app.ui.theme.subTitle
import app.ui.theme.subtitle2
import app.ui.theme.textInputPlaceholder

/**
 * Takes plain strings and, because label defaults to placeholder, shows the same text in both
 * slots unless a separate label is given. It forwards every other argument unchanged and uses the
 * composable overload's default shape.
 */
@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    trailing: @Composable (() -> Unit)? = null,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    label: String? = placeholder,
    visualTransformation: VisualTransformation = localeDigitsText,
    textStyle: TextStyle = LocalTextStyle.current,
    readOnly: Boolean = false,
    isError: Boolean = false,
) {
    // Both slots always receive a non-null lambda, which composes nothing when its string is null.
    OutlinedLabeledTextField(
        text = text,
        onValueChanges = onValueChanges,
        modifier = modifier,
        placeholder = {
            if (placeholder != null) {
                Text(text = placeholder)
            }
        },
        trailing = trailing,
        options = options,
        actions = actions,
        singleLine = singleLine,
        maxLines = maxLines,
        label = {
            if (label != null) {
                Text(text = label)
            }
        },
        visualTransformation = visualTransformation,
        textStyle = textStyle,
        readOnly = readOnly,
        isError = isError,
    )
}

@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    label: @Composable (() -> Unit)? = placeholder,
    visualTransformation: VisualTransformation = localeDigitsText,
    textStyle: TextStyle = LocalTextStyle.current,
    readOnly: Boolean = false,
    isError: Boolean = false,
    shape: Shape = MaterialTheme.shapes.medium,
) {
    // isError changes only the unfocused colours. Example: with isError true an unfocused field
    // gets an inputError border and label, but once focused it gets a subTitle border and a
    // subtitle2 label like any other field.
    val unFocusedBorderColor = if (isError) {
        MaterialTheme.colors.inputError
    } else {
        MaterialTheme.colors.buttonDisable
    }
    val unFocusedLabelColor = if (isError) {
        MaterialTheme.colors.inputError
    } else {
        MaterialTheme.colors.subtitle2
    }
    val customColors =
        TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = MaterialTheme.colors.subTitle,
            unfocusedBorderColor = unFocusedBorderColor,
            focusedLabelColor = MaterialTheme.colors.subtitle2,
            unfocusedLabelColor = unFocusedLabelColor,
        )
    // isError is not passed on here, so the error look comes only from customColors.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChanges,
        modifier = modifier,
        label = label,
        keyboardOptions = options,
        trailingIcon = trailing,
        readOnly = readOnly,
        singleLine = singleLine,
        textStyle = textStyle,
        keyboardActions = actions,
        visualTransformation = visualTransformation,
        placeholder = placeholder,
        shape = shape,
        maxLines = maxLines,
        colors = customColors
    )
}

/**
 * Holds no text state of its own: the caller owns the TextFieldValue and must pass back the value
 * it receives for edits to appear.
 */
@Composable
fun RegularTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = 100,
    actions: KeyboardActions? = null,
    options: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
) {
    val focusManager = LocalFocusManager.current
    // A caller that passes its own actions replaces this default, so Done then clears focus only
    // if those actions do it.
    val keyboardActions = actions ?: KeyboardActions(onDone = { focusManager.clearFocus() })
    // Remembered so the same source survives recomposition. Its focus state drives the background
    // tint below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState().value
    val textStyle = MaterialTheme.typography.inputBody

    BasicTextField(
        value = value,
        onValueChange = {
            // Edits are only passed on while the text stays within maxLength.
            if (it.text.length <= maxLength) {
                // With the default maxLength of 100, at most 100 characters get through. An edit
                // that would pass the limit, such as a long paste, is dropped whole rather than
                // cut short. If the incoming value is already over the limit, every change
                // is dropped, including cursor moves.
                onValueChange(it)
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = options,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        interactionSource = interactionSource,
        decorationBox = {
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(
                        color = animateColorAsState(
                            if (isFocused) MaterialTheme.colors.disabledBackground else MaterialTheme.colors.backgroundSecondary
                        ).value
                    )
                    .padding(14.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The inner text is drawn first, and the placeholder is then laid over it at the
                // same top-start corner of the Box.
                it()
                // A value of only spaces counts as blank, so the placeholder fades in over it as
                // well as over an empty value.
                AnimatedVisibility(
                    visible = value.text.isBlank() && placeholder != null,
                ) {
                    Text(
                        text = placeholder!!,
                        style = MaterialTheme.typography.textInputPlaceholder
                    )
                }
            }
        },
    )
}

/**
 * Shows a fixed sample value with a no-op callback, so typing into it never changes the displayed
 * text.
 */
@Composable
fun RegularTextFieldPrev() {
    RegularTextField(
        value = TextFieldValue("salam"),
        onValueChange = {},
    )
}

/**
 * Sized for a trailing slot, with a 24dp width and 16dp of end padding. A null contentDescription
 * marks the image as decorative to accessibility services.
 */
@Composable
fun TextFieldImage(
    @DrawableRes image: Int,
) {
    Image(
        modifier = Modifier
            .padding(end = 16.dp)
            .width(24.dp),
        painter = painterResource(id = image),
        contentDescription = null,
    )
}

/** Keeps the leading digits of the string, up to the first non-digit character. */
fun String.digitsOnly(): String = takeWhile { it.isDigit() }

/**
 * Changes only the rendered text and keeps its span and paragraph styles, while onValueChange
 * still gets the untransformed string. OffsetMapping.Identity maps cursor positions correctly only
 * while toLocaleDigits keeps the text length unchanged.
 */
val localeDigitsText = VisualTransformation {
    TransformedText(
        AnnotatedString(
            it.text.toLocaleDigits(),
            it.spanStyles,
            it.paragraphStyles,
        ),
        OffsetMapping.Identity,
    )
}
