/*
 * Wraps either a ready AnnotatedString or a StringResource in one sealed type, so composables can
 * accept both and call getString to always receive an AnnotatedString.
 */
package app.designsystem.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString
import app.architecture.StringResource

@Stable
sealed class AnnotatedStringResource {
    @Stable
    data class FromAnnotatedString(val annotatedString: AnnotatedString) : AnnotatedStringResource()

    @Stable
    data class FromStringResource(val stringResource: StringResource) : AnnotatedStringResource()

    @Composable
    fun getString(): AnnotatedString = when (this) {
        is FromAnnotatedString -> this.annotatedString
        is FromStringResource -> AnnotatedString(this.stringResource.value)
    }
}
