/*
 * Composable string lookups: each overload wraps a moko string or plurals resource in a StringDesc
 * and resolves it through localized(), so the text comes from the current Android context and
 * recomposes when the configuration changes.
 */
package app.resources.compose

import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Plural
import dev.icerock.moko.resources.desc.PluralFormatted
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.StringDesc

@Composable
fun stringResource(resource: StringResource): String {
    return StringDesc.Resource(resource).localized()
}

@Composable
fun stringResource(
    resource: StringResource,
    vararg args: Any,
): String {
    // The spread operator passes the caller's args through as separate format arguments rather
    // than as one array.
    return StringDesc.ResourceFormatted(resource, *args).localized()
}

@Composable
fun stringResource(resource: PluralsResource, quantity: Int): String {
    return StringDesc.Plural(resource, quantity).localized()
}

/**
 * As above, quantity chooses the plural form, and args are then filled into that form's
 * placeholders.
 */
@Composable
fun stringResource(resource: PluralsResource, quantity: Int, vararg args: Any): String {
    return StringDesc.PluralFormatted(resource, quantity, *args).localized()
}
