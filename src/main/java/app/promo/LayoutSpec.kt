package app.promo

import androidx.compose.runtime.Immutable

/**
 * Layout info a section needs to render itself.
 *
 * @property estimatedHeightPx approximate pixel height of this section.
 * @property variant presentation style for this section. Optional.
 */
@Immutable
data class LayoutSpec(
    val estimatedHeightPx: Int,
    val variant: LayoutVariant? = null,
)
