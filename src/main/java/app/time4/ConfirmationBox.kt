/*
 * Renders a five-slot confirmation code entry. A left-to-right row of ConfirmationBoxNumber cells
 * displays the current code, and a BasicTextField with an empty decoration box is stacked over
 * that row at the same measured size to take focus and keyboard input. The row reports its size
 * into shared state, and that size is reused for the text field and for the error text below. The
 * caller owns the code string: edits go out through onCodeUpdated, so the cells change only when
 * the caller passes a new confirmationCode.
 */
package app.time4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.android.ext.getNumericChars
import app.designsystem.extension.testTag
import compose.extension.toDp

/**
 * focusRequester lets the caller move focus into the overlaid field. errorMessage is shown only
 * while isErrorVisible is true, and a null message is shown as empty text.
 */
@Composable
fun ConfirmationBox(
    focusRequester: FocusRequester,
    confirmationCode: String,
    isErrorVisible: Boolean = false,
    errorMessage: String?,
    onCodeUpdated: (String) -> Unit
) {
    // Used by the keyboard action below, so any IME action, including Send, clears focus from the
    // field.
    val focusManager = LocalFocusManager.current
    // Starts at IntSize.Zero, so on the first frame the text field and error text have zero size.
    // They take the row's size only after onGloballyPositioned writes it here and triggers
    // recomposition.
    var intSize by remember { mutableStateOf(IntSize.Zero) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The code digits are always laid out left to right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The Box stacks its children from the top-start corner, so the text field declared
            // after the row is drawn on top of the cells and receives touches over them.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.onGloballyPositioned { intSize = it.size },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    LazyRow {
                        // The slot count of 5 matches the length check in onValueChange. Each cell
                        // gets the character at its index, or null past the end of the code. The
                        // underline marks the next empty slot: with code "12", only index 2 is
                        // underlined. When all five characters are filled, no index equals the
                        // length, so no cell is underlined.
                        items(
                            count = 5,
                            key = { index: Int -> index },
                            itemContent = { index ->
                                val code = confirmationCode.getOrNull(index)
                                if (index > 0)
                                    Spacer(Modifier.size(8.dp))
                                ConfirmationBoxNumber(number = code, showUnderline = index == confirmationCode.length, isError = isErrorVisible)
                            }
                        )
                    }
                }
                // Input field laid over the digit row with the row's size; the digits themselves are drawn by the row
                BasicTextField(
                    value = confirmationCode,
                    onValueChange = { input ->
                        if (input.length <= 5) {
                            // Input longer than 5 characters is dropped whole rather than
                            // truncated: the callback is skipped and the shown value stays the
                            // same. For example, "123456" is ignored, while "12a45" passes the
                            // check and goes through getNumericChars.
                            onCodeUpdated(input.getNumericChars())
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                    modifier = Modifier
                        .size(
                            width = intSize.width.toDp(),
                            height = intSize.height.toDp()
                        )
                        .focusRequester(focusRequester)
                        .testTag("LOGIN_OTP_TEXT_FIELD"),
                    decorationBox = { }
                )
            }
        }

        // The error text is given the measured row width, so long messages wrap within the width
        // of the code row.
        AnimatedVisibility(visible = isErrorVisible) {
            Text(
                text = errorMessage.orEmpty(),
                modifier = Modifier
                    .width(intSize.width.toDp())
                    .padding(start = 2.dp)
                    .align(Alignment.Start),
                color = MaterialTheme.colors.error
            )
        }
    }
}
