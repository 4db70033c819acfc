package app.architecture

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource

/**
 * string representation of a text, which can be obtained directly or by extraction in context
 */
@Stable
sealed class StringResource {
    /**
     * Resolves only inside composition; use getString(context) elsewhere.
     */
    val value: String
        @Composable get() = convertToString()

    @Stable
    data class Text(val text: String) : StringResource()

    /**
     * text resource, associated with an Android resource
     * param args any of args elements can be nested string resources itself
     */
    @Stable
    data class Resource(@StringRes val resId: Int, val args: List<Any> = emptyList()) : StringResource()

    // The names the other callers use for the same two kinds.
    typealias TextStringResource = Text
    typealias ResStringResource = Resource
    typealias PlainStringResource = Text
    typealias IdStringResource = Resource

    @Composable
    private fun convertToString(): String = when (this) {
        is Text -> text
        is Resource -> stringResource(resId, *parseArgs(args))
    }

    /**
     * Nested StringResource args are resolved recursively before formatting; any other arg is
     * passed through unchanged as a format argument.
     */
    @Composable
    private fun parseArgs(args: List<Any>) = args.map { arg ->
        when (arg) {
            is StringResource -> arg.value
            else -> arg
        }
    }.toTypedArray()

    /**
     * Same resolution as the Composable path, but through Context, so it works outside
     * composition.
     */
    fun getString(context: Context): String = when (this) {
        is Text -> text
        is Resource -> context.getString(resId, *resolveArgs(context, args))
    }

    private fun resolveArgs(context: Context, args: List<Any>) = args.map { arg ->
        when (arg) {
            is StringResource -> arg.getString(context)
            else -> arg
        }
    }.toTypedArray()
}
