/*
 * Groups a titled terms section with its terms in an immutable list for display.
 */
package app.ui.preview

import app.architecture.StringResource
import kotlinx.collections.immutable.ImmutableList

data class PrebookTermsAndConditionsUiModel(
    val title: StringResource,
    val terms: ImmutableList<PrebookTermUiModel>
)
