package app.promo

import androidx.compose.runtime.Stable
import app.resource.Resource

/**
 * One section, ready to be drawn. The `content` field is the `Resource` state holder for
 * whichever payload this section carries.
 */
@Stable
data class SectionUiModel(
    val key: String,
    val type: BannerPlacement,
    val spec: LayoutSpec,
    val content: Resource<SectionContent>,
)
