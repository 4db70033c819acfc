package discovery.ui.viewmodel

import discovery.domain.model.DiscoverySectionData
import discovery.ui.SectionContent
import discovery.ui.toUiModel

/**
 * Maps [DiscoverySectionData] objects to their UI representation, [SectionContent].
 */
internal object SectionContentMapper : (DiscoverySectionData) -> SectionContent {
    /**
     * Maps a [DiscoverySectionData] object to a [SectionContent] object suitable for UI display.
     *
     * @param value The [DiscoverySectionData] object to be mapped.
     * @return A [SectionContent] object representing the original data in a UI-friendly format.
     */
    override fun invoke(value: DiscoverySectionData): SectionContent = value.toUiModel()
}
