package app.text3

import androidx.compose.runtime.Stable

/**
 * Kotlin form of EmptyDataState.java, whose INSTANCE Kotlin callers cannot use as a value.
 */
@Stable
data object EmptyDataState : UiState<Nothing>() {
    override val data: Nothing? get() = null
}
