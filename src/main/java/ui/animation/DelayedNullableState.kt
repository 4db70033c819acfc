package ui.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/**
 * Returns a [State] that represents a pair of [T] and a [Boolean].
 *
 * When [value] changes, the [Boolean] is set right away to the result of
 * [shouldShow] for the new value. The [T] is set to the new value right away
 * when it is not null, and only [delayMillis] milliseconds later when it is
 * null.
 *
 * @param value the value whose state will be followed.
 * @param delayMillis a delay for showing null values. (defaults to zero)
 * @param shouldShow a rule which indicates whether current value
 *  should be rendered.
 */
@Composable
fun <T> delayedNullableState(
    value: T,
    delayMillis: Long = 0,
    shouldShow: (T) -> Boolean,
): State<Pair<T?, Boolean>> {
    // first value might not be null
    val delayedState: MutableState<Pair<T?, Boolean>> =
        remember {
            // The first value is shown at once, even when it is null.
            mutableStateOf(value to shouldShow(value))
        }

    LaunchedEffect(value) {
        // Equality, not identity, decides this. An equal value still brings the Boolean up to date. A
        // newer key cancels a pending delay, so a quick null-then-value never shows null.
        if (value == delayedState.value.first && delayedState.value.second == shouldShow(value)) return@LaunchedEffect

        // The flag changes before the delay, so content can start hiding while the old value is
        // still rendered.
        delayedState.value =
            delayedState.value.copy(
                second = shouldShow(value),
            )

        // delay for showing 'null'. ignores non-null values
        if (value == null) delay(delayMillis)

        // With delayMillis 300 and a change to null, the Boolean turns false at 0 ms and the value
        // becomes null at 300 ms.
        delayedState.value =
            delayedState.value.copy(
                first = value,
            )
    }

    return delayedState
}
